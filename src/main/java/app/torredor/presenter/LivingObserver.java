/*
 * Reports a submission that returns a LivingBean to the HomePresenter's view, showing a submitting
 * message until it completes or fails.
 */
package app.torredor.presenter;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.model.pojo.LivingBean;

import io.reactivex.disposables.Disposable;

public class LivingObserver extends RxObserver {
    private final HomePresenter presenter;

    public LivingObserver(HomePresenter homePresenter) {
        super();
        this.presenter = homePresenter;
    }

    public void _onSubscribe(Disposable d) {
        this.presenter.getView().showLoading("提交中...");
    }

    public void _onNext(Object t) {
        // The emitted item must be a LivingBean, or this cast fails.
        LivingBean livingBean = (LivingBean) t;
        this.presenter.getView().showLiving(livingBean);
    }

    /**
     * Shows the error through showMessage, not the showIntoMessage used by the other HomePresenter
     * observers.
     */
    public void _onError(String msg) {
        this.presenter.getView().hideLoading();
        this.presenter.getView().showMessage(msg);
    }

    public void _onComplete() {
        this.presenter.getView().hideLoading();
    }
}
