/*
 * Reports an upload made for an UploadPresenter. It shows an uploading indicator on subscribe and
 * hides it on completion or error, and it shows the error text through showMessage.
 */
package app.torredor.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;

import io.reactivex.disposables.Disposable;

public class UploadResultObserver3 extends RxObserver<Object> {
    public final UploadPresenter presenter;

    public UploadResultObserver3(UploadPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onNext(Object o) {
        // No cast is made, so any emitted type is accepted. The view receives the item's fastjson
        // text along with the value 1, not the object itself.
        presenter.getView().showResult(1, JSON.toJSONString(o));

    }

    @Override
    public void _onSubscribe(Disposable disposable) {
        presenter.getView().showLoading("上传中");
    }

    @Override
    public void _onError(String s) {
        presenter.getView().hideLoading();
        presenter.getView().showMessage(s);
    }

    @Override
    public void _onComplete() {
        presenter.getView().hideLoading();
    }
}
