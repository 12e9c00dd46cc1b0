/*
 * Like UploadObserver, but results are tagged with code 4. Any emitted object is serialized by
 * fastjson and handed to showCodeError, and errors reach onError after the loader is hidden.
 */
package app.torredor.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;

import io.reactivex.disposables.Disposable;

public class UploadResultObserver2 extends RxObserver<Object> {
    private final FileUploadPresenter2 presenter;

    public UploadResultObserver2(FileUploadPresenter2 fileUploadPresenter2) {
        super();
        this.presenter = fileUploadPresenter2;
    }

    public void _onSubscribe(Disposable d) {
        this.presenter.getView().showLoading("");
    }

    public void _onNext(Object t) {
        // The view sees code 4 for this result. ResultObserver uses the same code, but on a
        // HomePresenter's view.
        this.presenter.getView().showCodeError(4, JSON.toJSONString(t));
    }

    public void _onError(String msg) {
        this.presenter.getView().hideLoading();
        this.presenter.getView().onError(msg);
    }

    public void _onComplete() {
        this.presenter.getView().hideLoading();
    }
}
