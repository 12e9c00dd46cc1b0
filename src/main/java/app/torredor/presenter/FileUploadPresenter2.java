/*
 * Uploads identity files and certificates for a CodeErrorCallbackView and returns each result as
 * tagged JSON text. uploadFile posts the file and its type as form parameters, and
 * uploadCertificate uses MerchantApi.uploadImage. Neither stream goes through handleResult, so
 * whatever arrives is serialized with fastjson and passed to showCodeError. Results are tagged 1
 * for a file and 2 for a certificate, which lets the view tell them apart.
 */
package app.torredor.presenter;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.request.PostRequest;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;

import java.io.File;

import app.common.AppUtils;
import api.merchant.MerchantApi;
import api.merchant.PlainResponseConvert;
import app.util.text.StringUtils;
import app.ui.base.BasePresenter;
import app.merchant.client.common.mvp.view.CodeErrorCallbackView;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class FileUploadPresenter2 extends BasePresenter<CodeErrorCallbackView> {
    public void uploadFile(String filePath, int type){
        String url = MerchantApi.uploadShandeIdentityUrl;
        ((Observable) StringUtils.toObservable(
                        new PostRequest<>(url)
                                .params("type",type)
                                .params("file",new File(filePath))
                                .headers("cookie", AppUtils.getString("cookie"))
                                .converter(new PlainResponseConvert()))).compose(RxSchedulersHelper.io_main()).subscribe(new RxObserver<Object>() {
            @Override
            public void _onComplete() {
                getView().hideLoading();
            }

            @Override
            public void _onError(String msg) {
                // Hides the loader before reporting, as a stream that fails calls this instead of
                // _onComplete.
                getView().hideLoading();
                getView().onError(msg);
            }

            @Override
            public void _onNext(Object t) {
                // The view receives code 1 with the response re-encoded as JSON. For example, a
                // result object with a url field arrives as a JSON string containing that field.
                getView().showCodeError(1, JSON.toJSONString(t));
            }

            @Override
            public void _onSubscribe(Disposable d) {
                getView().showLoading("上传中");
            }
        });
    }
    public void uploadCertificate(String certificatePath){
        // Code 2 marks a certificate result, so the shared showCodeError callback can tell it from
        // a file upload.
        MerchantApi.uploadImage(certificatePath).compose(RxSchedulersHelper.io_main()).subscribe(new RxObserver<Object>() {
            @Override
            public void _onComplete() {
                getView().hideLoading();
            }

            @Override
            public void _onError(String msg) {
                getView().hideLoading();
                getView().onError(msg);
            }

            @Override
            public void _onNext(Object t) {
                getView().showCodeError(2, JSON.toJSONString(t));
            }

            @Override
            public void _onSubscribe(Disposable d) {
                getView().showLoading("上传中");
            }
        });
    }
}
