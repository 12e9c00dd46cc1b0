/*
 * Loads one page of withdrawal records into a WithdrawalView. loadWithdrawals builds a GET that
 * carries the cookie, the page number and the page size, and WithdrawalConverter parses the reply.
 * It applies the schedulers and result helpers and subscribes an inline observer. The observer
 * shows loading at subscription when asked, hands each result to showWithdrawal, and hides loading
 * when the stream completes or fails.
 */
package app.merchant.client.common.mvp.presenter.wallet;

import api.merchant.ApiUrls;
import api.merchant.WithdrawalConverter;
import app.ui.base.BasePresenter;
import app.merchant.client.common.mvp.view.WithdrawalView;
import app.util.text.StringUtils;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.wallet.GWithDrawalModel;
import app.common.AppUtils;
import com.lzy.okgo.request.GetRequest;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class WithdrawalPresenter extends BasePresenter<WithdrawalView> {

    public void loadWithdrawals(int pageNum, int pageSize, boolean isPrompt) {
        // Nothing is cached between calls, so every page, such as pageNum 1 with pageSize 20, is a
        // fresh request.
        GetRequest converter = (GetRequest) ((GetRequest)((GetRequest)((GetRequest)(new GetRequest(ApiUrls.withdrawalListUrl)).headers("cookie", AppUtils.getString("cookie"))).params("pageNum", pageNum, new boolean[0])).params("pageSize", pageSize, new boolean[0])).converter(new WithdrawalConverter());
        ((Observable) StringUtils.toObservable(converter)).compose(RxSchedulersHelper.io_main()).compose(RxResultHelper.handleResult()).subscribe(new RxObserver<GWithDrawalModel>() {

            public void _onError(String paramString) {
                getView().hideLoading();
                getView().showError(paramString);

            }

            public void _onNext(GWithDrawalModel data) {
                getView().showWithdrawal(data);

            }

            public void _onSubscribe(Disposable d) {
                // isPrompt controls only whether loading is shown. The hide calls run regardless,
                // so the view must accept hideLoading when nothing is showing.
                if(isPrompt){
                    getView().showLoading("正在加载...");
                }
            }



            public void _onComplete() {
                getView().hideLoading();

            }
        });


    }



}
