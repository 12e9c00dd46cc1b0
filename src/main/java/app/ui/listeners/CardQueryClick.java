package app.ui.listeners;

import android.view.View;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.ui.fragment.CardManageFragment;

import api.merchant.BaseModelResponseConvert;
import api.merchant.MerchantApi;
import app.common.AppUtils;
import app.torredor.presenter.IBaseModelObserver;
import app.torredor.presenter.MerchantPresenter;
import app.helper.StringUtils;
import f.i.a.j.a_2;

import java.util.Objects;

public class CardQueryClick extends BaseActivity.BaseClickListener {
    public final CardManageFragment cardManageFragment;

    public CardQueryClick(CardManageFragment cardManageFragment) {
        this.cardManageFragment = cardManageFragment;
    }
    @Override
    public void onSingleClick(View v) {
        MerchantPresenter presenter = (MerchantPresenter) cardManageFragment.presenter;
        Objects.requireNonNull(presenter);
        String url = MerchantApi.settleTypeSendSmsUrl;
        ((g.a.c_2) StringUtils.adaptGet((a_2) ((a_2) new a_2<>(url).headers("cookie", AppUtils.getString("cookie")))
                .converter(new BaseModelResponseConvert()))).b(RxSchedulersHelper.io_main())
                .a(new IBaseModelObserver(presenter));
    }
}
