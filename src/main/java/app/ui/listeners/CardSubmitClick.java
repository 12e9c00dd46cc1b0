/*
 * Submits the code typed in the card-manage fragment, with the fragment's operateType as
 * transSettleType, as a JSON POST carrying the stored cookie. The response is converted by
 * BaseModelBodyConvert and delivered to MerchantPresenter through MerchantKBaseModelObserver. An
 * empty code field stops the submit with a toast before anything is sent.
 */
package app.ui.listeners;

import com.alibaba.fastjson.JSONObject;
import io.reactivex.Observable;
import android.view.View;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.ui.fragment.CardManageFragment;

import api.merchant.BaseModelBodyConvert;
import api.merchant.MerchantApi;
import app.common.AppUtils;
import app.torredor.presenter.MerchantKBaseModelObserver;
import app.torredor.presenter.MerchantPresenter;
import app.util.text.StringUtils;
import app.util.ToastUtils2;
import com.lzy.okgo.request.PostRequest;

import java.util.Objects;

public class CardSubmitClick extends BaseActivity.BaseClickListener {
    public final CardManageFragment cardManageFragment;

    public CardSubmitClick(CardManageFragment cardManageFragment) {
        this.cardManageFragment = cardManageFragment;
    }
    @Override
    public void onSingleClick(View v) {
        // This guard runs first, so an empty field causes no presenter lookup and no request.
        if (StringUtils.isEmpty(cardManageFragment.verifyCodeEdit)) {
            ToastUtils2.show(cardManageFragment.getActivity(), "请输入验证码");
            return;
        }
        MerchantPresenter presenter = (MerchantPresenter) cardManageFragment.presenter;
        Objects.requireNonNull(presenter);
        String code = cardManageFragment.verifyCodeEdit.getText().toString();
        int type = cardManageFragment.operateType;
        String baseUrl = MerchantApi.baseUrl;
        // Example: code "123456" with operateType 1 gives a body with fields code "123456" and
        // transSettleType 1. The type is boxed, so it is written as a JSON number, not a string.
        JSONObject params = new JSONObject();
        params.put("code", code);
        params.put("transSettleType", Integer.valueOf(type));
        String url = MerchantApi.transSettleTypeUrl;
        ((Observable) StringUtils.toObservable((PostRequest) ((PostRequest) ((PostRequest) new PostRequest<>(url).upJson(params.toJSONString()))
                .headers("cookie", AppUtils.getString("cookie"))).converter(new BaseModelBodyConvert())))
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new MerchantKBaseModelObserver(presenter));
    }
}
