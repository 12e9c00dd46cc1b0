/*
 * When the bank number field loses focus, this checks the typed number and queries which bank it
 * belongs to. Empty text is ignored silently, and fewer than 16 characters shows a toast.
 * Otherwise type is set to 1 and the number, with spaces removed, is sent to the bank-location
 * query. Its result goes to a CouponDetailObserver on the activity's RegisterPresenter.
 */
package app.ui.listener;

import android.view.View;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.ui.activity.BilingInformationActivtiy;
import app.torredor.presenter.CouponDetailObserver;
import app.torredor.presenter.RegisterPresenter;
import api.merchant.MerchantApi;
import app.util.ToastUtils2;

import java.util.Objects;

public class BankNumFocusListener implements View.OnFocusChangeListener {
    public final BilingInformationActivtiy activity;

    public BankNumFocusListener(BilingInformationActivtiy activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            activity.bank_num.clearFocus();
            String number = activity.bank_num.getText().toString();
            if (number.length() == 0) {
                return;
            }
            // Spaces count toward the length, so 13 digits written as '1234 5678 9012 3' (16
            // characters) pass, and 13 digits are sent.
            if (activity.bank_num.getText().toString().length() < 16) {
                ToastUtils2.show(activity.activity, "请输入正确的卡号！");
                return;
            }
            activity.type = 1;
            RegisterPresenter presenter = (RegisterPresenter) activity.presenter;
            String cardNo = activity.bank_num.getText().toString().replace(" ", "");
            Objects.requireNonNull(presenter);
            MerchantApi.queryBankLocation(cardNo)
                    .compose(RxSchedulersHelper.io_main())
                    .subscribe(new CouponDetailObserver(presenter));
        }
    }
}
