/*
 * On click, sends a GET to the settle-type SMS URL with the stored cookie as a header and converts
 * the response with BaseModelResponseConvert. The result goes to the card fragment's
 * MerchantPresenter through MerchantBaseModelObserver, with the network call on IO and the result
 * delivered on main.
 */
package app.ui.listeners;

import io.reactivex.Observable;
import android.view.View;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.ui.fragment.CardManageFragment;

import api.merchant.BaseModelResponseConvert;
import api.merchant.MerchantApi;
import app.common.AppUtils;
import app.torredor.presenter.MerchantBaseModelObserver;
import app.torredor.presenter.MerchantPresenter;
import app.util.text.StringUtils;
import com.lzy.okgo.request.GetRequest;

import java.util.Objects;

public class CardQueryClick extends BaseActivity.BaseClickListener {
    public final CardManageFragment cardManageFragment;

    public CardQueryClick(CardManageFragment cardManageFragment) {
        this.cardManageFragment = cardManageFragment;
    }
    @Override
    public void onSingleClick(View v) {
        // The presenter is cast and null-checked before the request is built, so a missing
        // presenter fails before any network call.
        MerchantPresenter presenter = (MerchantPresenter) cardManageFragment.presenter;
        Objects.requireNonNull(presenter);
        String url = MerchantApi.settleTypeSendSmsUrl;
        ((Observable) StringUtils.toObservable((GetRequest) ((GetRequest) new GetRequest<>(url).headers("cookie", AppUtils.getString("cookie")))
                .converter(new BaseModelResponseConvert()))).compose(RxSchedulersHelper.io_main())
                .subscribe(new MerchantBaseModelObserver(presenter));
    }
}
