/*
 * Handles a request whose items are LivingBean objects for the home view, using the same loading
 * show and hide and showMessageV error path as the other home observers. Before each bean is
 * passed to showLiving, it is serialized with fastjson and written to the debug log.
 */
package app.torredor.presenter;

import app.util.text.StringUtils;
import app.ui.helper.LogUtils;
import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.model.pojo.LivingBean;
import io.reactivex.disposables.Disposable;

public class HomeLivingObserver extends RxObserver {
    public final HomePresenter2 presenter;

    public HomeLivingObserver(HomePresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onError(String message) {
        presenter.getView().hideLoading();
        presenter.getView().showMessageV(message);
    }

    @Override
    public void _onSubscribe(Disposable d) {
        presenter.getView().showLoading("");
    }

    @Override
    public void _onComplete() {
        presenter.getView().hideLoading();
    }

    @Override
    public void _onNext(Object t) {
        LivingBean livingBean = (LivingBean) t;

        // The log text is "getLiving " followed by the bean's JSON. The string is built before
        // LogUtils.debug is called, so the serialization runs for every item whatever the logger
        // then does with it.
        LogUtils.debug(StringUtils.createBuilder("getLiving ").append(JSON.toJSONString(livingBean)).toString());
        presenter.getView().showLiving(livingBean);
    }
}
