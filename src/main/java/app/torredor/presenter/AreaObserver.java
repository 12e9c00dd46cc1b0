/*
 * Routes the events of one area request to a HomePresenter's view. While subscribed it shows a
 * loading message, on success it shows the AreaBeanVO, and on failure it hides the loader and
 * shows a message.
 */
package app.torredor.presenter;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.model.pojoVO.AreaBeanVO;

import io.reactivex.disposables.Disposable;

public class AreaObserver extends RxObserver {
    private final HomePresenter presenter;

    public AreaObserver(HomePresenter homePresenter) {
        super();
        this.presenter = homePresenter;
    }

    @Override
    public void _onError(String msg) {
        this.presenter.getView().hideLoading();
        this.presenter.getView().showIntoMessage(msg);
    }

    @Override
    public void _onSubscribe(Disposable d) {
        this.presenter.getView().showLoading("获取中...");
    }

    @Override
    public void _onNext(Object t) {
        // Each emitted item must be an AreaBeanVO, or this cast fails.
        AreaBeanVO bean = (AreaBeanVO) t;
        this.presenter.getView().showArea(bean);
    }

    @Override
    public void _onComplete() {
        this.presenter.getView().hideLoading();
    }
}
