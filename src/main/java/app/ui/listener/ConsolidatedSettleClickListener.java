/*
 * Click handler for the settle button of one row in ConsolidatedListActivity, implementing
 * onSingleClick of BaseActivity.BaseClickListener. If the row has a settle key, it posts merId and
 * settleKey as a JSON body with the saved cookie as a header. The response is converted with
 * ResponseObjectConverter and, after io_main scheduling, handed to an OrderSubmitDetailObserver on
 * the activity's OrderSubmitPresenter.
 */
package app.ui.listener;

import com.lzy.okgo.request.PostRequest;
import com.alibaba.fastjson.JSON;
import io.reactivex.Observable;
import android.text.TextUtils;
import android.view.View;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.OverSettleModel;
import com.obvetor.changshua.merchants.ui.activity.ConsolidatedListActivity;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import api.merchant.MerchantApi;
import api.merchant.ResponseObjectConverter;
import app.torredor.presenter.OrderSubmitDetailObserver;
import app.torredor.presenter.OrderSubmitPresenter;
import app.common.AppUtils;
import app.util.text.StringUtils;
import app.util.ToastUtils2;

/**
 * 合并结算列表项"结算"按钮的单击处理类。
 *   1) settleKey 为空时弹错误提示，不再请求；
 *   2) 否则把 merId + settleKey 以 JSON 提交（带 cookie 头），结果交给 OrderSubmitDetailObserver 处理。
 */
public class ConsolidatedSettleClickListener extends BaseActivity.BaseClickListener {
    private final ConsolidatedListActivity activity;
    /**
     * The row the button belongs to. Its settle key is read on each click, not at construction.
     */
    private final OverSettleModel model;

    public ConsolidatedSettleClickListener(ConsolidatedListActivity activity, OverSettleModel model) {
        this.activity = activity;
        this.model = model;
    }

    @Override
    public void onSingleClick(View view) {
        // TextUtils.isEmpty treats null and "" alike, so a missing key only shows the toast and
        // sends no request.
        if (TextUtils.isEmpty(model.getSettleKey())) {
            ToastUtils2.show(activity, "获取结算标识为空");
        } else {
            // activity.presenter must be an OrderSubmitPresenter for this cast, and merId is read
            // from the activity at click time.
            OrderSubmitPresenter presenter = (OrderSubmitPresenter) activity.presenter;
            String merId = activity.merId;
            String settleKey = model.getSettleKey();
            JSON params = StringUtils.jsonOf("merId", merId, "settleKey", settleKey);
            // In the chain below, upJson sets the body, headers adds the value stored under
            // "cookie", and converter sets how the response is parsed. toObservable then wraps the
            // request. The casts restore types that the raw PostRequest chain drops.
            String url = MerchantApi.submitSettleUrl;
            ((Observable) StringUtils.toObservable((PostRequest) ((PostRequest) ((PostRequest) new PostRequest<>(url)
                    .upJson(params.toJSONString())).headers("cookie", AppUtils.getString("cookie")))
                    .converter(new ResponseObjectConverter())))
                    .compose(RxSchedulersHelper.io_main()).subscribe(new OrderSubmitDetailObserver(presenter));
        }
    }
}
