package app.torredor.presenter;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.pojo.UploadImageBean;

import java.io.File;

import api.merchant.ImageUploadConverter;
import api.merchant.MerchantApi;
import app.common.AppUtils;
import app.torredor.base.BasePresenter;
import app.merchant.client.common.mvp.view.ImageUploadView;
import app.support.StringUtils;

public class ImageUploadPresenter extends BasePresenter<ImageUploadView> {


    public void uploadImage(String filePath, int type) {

        StringUtils.postObservable(new f.i.a.j.b_2<UploadImageBean>(MerchantApi.UPLOAD_IMAGE)
                .params("type", type).params_2("file", new File(filePath))
                .headers("cookie", AppUtils.getValue("cookie"))
                .converter(new ImageUploadConverter()))
                .b(RxSchedulersHelper.io_main())
                .b(RxResultHelper.handleResult())
                .a(new RxObserver<UploadImageBean>() {
                    @Override
                    public void _onSubscribe(g.a.j.b_2 disposable) {
                        getView().showLoading("正在上传...");
                    }

                    @Override
                    public void _onError(String message) {
                        getView().onUploadError(message);
                    }

                    @Override
                    public void _onComplete() {
                        getView().hideLoading();
                    }

                    @Override
                    public void _onNext(UploadImageBean model) {
                        getView().onUploadImageResult(model, type);
                    }
                });

    }


}
