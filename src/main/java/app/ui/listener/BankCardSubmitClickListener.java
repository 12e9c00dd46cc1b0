/*
 * Validates the card number typed in the add-card dialog and, if it passes, asks the server which
 * bank issued it. The reply goes to a ShopJsonType4Observer over the activity's ShopPresenter.
 * resultType is set to 2 before the request starts.
 */
package app.ui.listener;

import android.view.View;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.ui.activity.AddtradingCardActivity;
import app.torredor.presenter.ShopJsonType4Observer;
import app.torredor.presenter.ShopPresenter;
import api.merchant.MerchantApi;
import app.util.ToastUtils2;

import java.util.Objects;

public final class BankCardSubmitClickListener implements View.OnClickListener {
    public final AddtradingCardActivity activity;

    public BankCardSubmitClickListener(AddtradingCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (activity.dialogCardNum.getText().toString().equals("")) {
            ToastUtils2.show(activity, "请输入银行卡号");
            return;
        }

        // Length is checked on the raw text with spaces included, so a 15-digit number shown as
        // '1234 5678 9012 345' (18 characters) passes here and is sent with 15 digits.
        if (activity.dialogCardNum.getText().toString().length() < 16) {
            ToastUtils2.show(activity, "请输入正确的银行卡号");
            return;
        }

        activity.resultType = 2;
        ShopPresenter presenter = (ShopPresenter) activity.presenter;
        String cardNo = activity.dialogCardNum.getText().toString().replace(" ", "");
        Objects.requireNonNull(presenter);
        MerchantApi.queryBankLocation(cardNo)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new ShopJsonType4Observer(presenter));
    }
}
