/*
 * Uploads one identity image with a numeric type tag to MerchantApi.uploadIdentityUrl and returns
 * the server's UploadImageBean to an ImageUploadView together with that same tag.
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

import api.merchant.UploadImageConverter;
import api.merchant.MerchantApi;
import app.common.AppUtils;
import app.ui.base.BasePresenter;
import app.merchant.client.common.mvp.view.ImageUploadView;
import app.util.text.StringUtils;

public class ImageUploadPresenter extends BasePresenter<ImageUploadView> {


    /**
     * type is sent as a form parameter and is also captured by this call's observer, so
     * showUploadResult receives exactly the value passed in, e.g. a call with type 2 reports back
     * with 2 even when several uploads overlap.
     */
    public void uploadImage(String filePath, int type) {

        // The cookie header is the value stored under cookie in AppUtils; UploadImageConverter
        // builds a ResponseData<UploadImageBean>, which handleResult unwraps for _onNext.
        StringUtils.toObservable(new PostRequest<ResponseData<UploadImageBean>>(MerchantApi.uploadIdentityUrl)
                .params("type", type).params("file", new File(filePath))
                .headers("cookie", AppUtils.getString("cookie"))
                .converter(new UploadImageConverter()))
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<UploadImageBean>() {
                    @Override
                    public void _onSubscribe(Disposable disposable) {
                        getView().showLoading("正在上传...");
                    }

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
                        getView().showUploadResult(model, type);
                    }
                });

    }


}
