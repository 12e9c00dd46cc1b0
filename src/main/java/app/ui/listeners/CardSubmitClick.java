package app.ui.listeners;

import android.view.View;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.ui.fragment.CardManageFragment;

import api.merchant.BaseModelBodyConvert;
import api.merchant.MerchantApi;
import app.common.AppUtils;
import app.torredor.presenter.IKBaseModelObserver;
import app.torredor.presenter.MerchantPresenter;
import app.helper.StringUtils;
import app.utils.ToastUtils2;
import f.i.a.j.b_2;

import java.util.Objects;

public class CardSubmitClick extends BaseActivity.BaseClickListener {
    public final CardManageFragment cardManageFragment;

    public CardSubmitClick(CardManageFragment cardManageFragment) {
        this.cardManageFragment = cardManageFragment;
    }
    @Override
    public void onSingleClick(View v) {
        if (StringUtils.isEmpty(cardManageFragment.verifyCodeEdit)) {
            ToastUtils2.showToast(cardManageFragment.getActivity(), "请输入验证码");
            return;
        }
        MerchantPresenter presenter = (MerchantPresenter) cardManageFragment.presenter;
        Objects.requireNonNull(presenter);
        String code = cardManageFragment.verifyCodeEdit.getText().toString();
        int type = cardManageFragment.operateType;
        String baseUrl = MerchantApi.baseUrl;
        f.a.a.e_2 params = new f.a.a.e_2();
        params.put("code", code);
        params.put("transSettleType", Integer.valueOf(type));
        String url = MerchantApi.transSettleTypeUrl;
        ((g.a.c_2) StringUtils.adaptPost((b_2) ((b_2) ((b_2) new b_2<>(url).upJson_2(params.toJSONString()))
                .headers("cookie", AppUtils.getString("cookie"))).converter(new BaseModelBodyConvert())))
                .b(RxSchedulersHelper.io_main())
                .a(new IKBaseModelObserver(presenter));
    }
}
