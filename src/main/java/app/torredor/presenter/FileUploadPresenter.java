package app.torredor.presenter;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.pojo.UploadImageBean;

import java.io.File;

import api.merchant.MerchantApi;
import api.merchant.UploadImageConvert;
import app.common.AppUtils;
import app.torredor.base.BasePresenter;
import app.merchant.client.common.mvp.view.UploadView;
import app.support.StringUtils;

public class FileUploadPresenter extends BasePresenter<UploadView> {


    public void uploadFile(String filePath) {
        StringUtils.postObservable(new f.i.a.j.b_2<UploadImageBean>(MerchantApi.UPLOAD_FILE).params_2("file", new File(filePath)).headers("cookie", AppUtils.getValue("cookie")).converter(new UploadImageConvert()))
                .b(RxSchedulersHelper.io_main()).b(RxResultHelper.handleResult())
                .a(new RxObserver<UploadImageBean>() {
                    @Override
                    public void _onSubscribe(g.a.j.b_2 disposable) {
                        getView().showLoading("上传中...");
                    }

                    @Override
                    public void _onError(String message) {
                        getView().onFileUploadError(message);
                    }

                    @Override
                    public void _onComplete() {
                        getView().hideLoading();
                    }

                    @Override
                    public void _onNext(UploadImageBean model) {
                        getView().onFileUploadResult(model);
                    }
                });
    }
}
