package app.merchant.client.common.mvp.presenter.wallet;

import api.merchant.ApiUrls;
import api.merchant.UnfreezeListConvert;
import app.merchant.client.common.mvp.base.BasePresenter;
import app.merchant.client.common.mvp.view.UnfreezeListView;
import app.support.util.rx.StringUtils;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.wallet.GUnFreezeListModel;
import common.support.util.store.AppUtils;
import f.i.a.j.a_2;
import g.a.c_2;
import g.a.j.b_2;

public class UnfreezeListPresenter extends BasePresenter<UnfreezeListView> {

    public void loadUnfreezeList(int pageNum, int pageSize, boolean isPrompt) {
        a_2 converter = (a_2) ((a_2)((a_2)((a_2)(new a_2(ApiUrls.unfreezeListUrl)).headers("cookie", AppUtils.getValue("cookie"))).params("pageNum", pageNum, new boolean[0])).params("pageSize", pageSize, new boolean[0])).converter(new UnfreezeListConvert());
        ((c_2) StringUtils.toObservable(converter)).b(RxSchedulersHelper.io_main()).b(RxResultHelper.handleResult()).a(new RxObserver<GUnFreezeListModel>() {
            public void _onSubscribe(b_2 d) {
                if (isPrompt) {
                    UnfreezeListPresenter.this.getView().showLoading("正在加载...");
                }

            }



            public void _onError(String paramString) {
                getView().showError(paramString);

            }

            public void _onNext(GUnFreezeListModel data) {

                getView().showUnfreezeList(data);

            }

            public void _onComplete() {

                getView().hideLoading();
            }
        });
    }

}
