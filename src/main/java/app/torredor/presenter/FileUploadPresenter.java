/*
 * Uploads one local file as the form field named file to MerchantApi.imageUploadUrl, sending the
 * stored cookie, and reports progress and the resulting UploadImageBean to an UploadView.
 */
package app.torredor.presenter;

import io.reactivex.disposables.Disposable;
import com.lzy.okgo.request.PostRequest;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.ResponseData;
import com.obvetor.changshua.merchants.model.pojo.UploadImageBean;

import java.io.File;

import api.merchant.MerchantApi;
import api.merchant.UploadImageConvert;
import app.common.AppUtils;
import app.ui.base.BasePresenter;
import app.merchant.client.common.mvp.view.UploadView;
import app.util.text.StringUtils;

public class FileUploadPresenter extends BasePresenter<UploadView> {


    /**
     * The path is wrapped in a File as given; UploadImageConvert builds a
     * ResponseData<UploadImageBean>, and handleResult reduces it to the UploadImageBean that
     * reaches _onNext.
     */
    public void uploadFile(String filePath) {
        StringUtils.toObservable(new PostRequest<ResponseData<UploadImageBean>>(MerchantApi.imageUploadUrl).params("file", new File(filePath)).headers("cookie", AppUtils.getString("cookie")).converter(new UploadImageConvert()))
                .compose(RxSchedulersHelper.io_main()).compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<UploadImageBean>() {
                    @Override
                    public void _onSubscribe(Disposable disposable) {
                        getView().showLoading("上传中...");
                    }

                    // Both error and completion hide the loading indicator shown on subscribe;
                    // errors then pass their message to showFailure.
                    @Override
                    public void _onError(String message) {
                        getView().hideLoading();
                        getView().showFailure(message);
                    }

                    @Override
                    public void _onComplete() {
                        getView().hideLoading();
                    }

                    @Override
                    public void _onNext(UploadImageBean model) {
                        getView().showUploadBean(model);
                    }
                });
    }
}
