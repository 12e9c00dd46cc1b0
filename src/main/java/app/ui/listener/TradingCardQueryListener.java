/*
 * Sends the unbind request for one card when the bound view is clicked. It makes an OkGo GET to
 * the trading card unbind URL with the card number and the stored cookie, converted with
 * BaseModelConvert and wrapped as an Observable. The result passes through the io_main schedulers
 * and is delivered to RecordUnbindObserver with the page's presenter.
 */
package app.ui.listener;

import io.reactivex.Observable;
import com.lzy.okgo.request.GetRequest;
import android.view.View;

import api.merchant.BaseModelConvert;
import api.merchant.MerchantApi;
import app.torredor.presenter.RecordListPresenter;
import app.torredor.presenter.RecordUnbindObserver;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.ui.activity.TradingCardpageActivity;

import app.util.text.StringUtils;
import app.common.AppUtils;

public final class TradingCardQueryListener implements View.OnClickListener {
    public final TradingCardpageActivity activity;
    /**
     * Fixed at construction, so each listener acts on exactly one card.
     */
    public final String cardNumber;

    public TradingCardQueryListener(TradingCardpageActivity activity, String str) {
        this.activity = activity;
        this.cardNumber = str;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) { // 查询按钮点击回调
        RecordListPresenter presenter = (RecordListPresenter) activity.presenter;
        // The casts below restore the GetRequest type after each chained call so that params,
        // headers and converter can follow one another.
        String url = MerchantApi.tradingCardUnbindUrl;
        // 携带卡号与 cookie 发起解绑请求
        ((Observable) StringUtils.toObservable((GetRequest) ((GetRequest) ((GetRequest) new GetRequest<>(url)
                .params("cardNumber", cardNumber, new boolean[0])).headers("cookie", AppUtils.getString("cookie")))
                .converter(new BaseModelConvert()))).compose(RxSchedulersHelper.io_main()).subscribe(new RecordUnbindObserver(presenter));
    }
}
