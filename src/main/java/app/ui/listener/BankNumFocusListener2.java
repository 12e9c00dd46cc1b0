/*
 * When the card number field loses focus, this checks the number's length and then asks the server
 * for the card's bank location, with the response handled through the merchant data presenter.
 * Empty input is ignored without a message. Input under 16 characters gets an error toast and no
 * request.
 */
package app.ui.listener;

import android.view.View;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.ui.activity.AddcardActivity;

import api.merchant.MerchantApi;
import app.torredor.presenter.MerchantDataPresenter;
import app.torredor.presenter.StatusRecordObserver;
import app.util.ToastUtils2;
import app.util.text.StringUtils;

public class BankNumFocusListener2 implements View.OnFocusChangeListener {
    public final AddcardActivity activity;

    public BankNumFocusListener2(AddcardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            activity.bank_num.clearFocus();
            if (StringUtils.getLength(activity.bank_num) == 0) {
                return;
            }
            if (StringUtils.getLength(activity.bank_num) < 16) {
                ToastUtils2.show(activity.activity, "请输入正确的卡号！");
                return;
            }
            // pendingAction becomes 1 only when a request is about to be sent. The empty and
            // too-short paths leave it unchanged.
            activity.pendingAction = 1;
            MerchantDataPresenter presenter = (MerchantDataPresenter) activity.presenter;
            // Spaces are stripped before sending, so "1234 5678 9012 3456" is sent as
            // "1234567890123456".
            String cardNo = activity.bank_num.getText().toString().replace(" ", "");
            MerchantApi.queryBankLocation(cardNo).compose(RxSchedulersHelper.io_main()).subscribe(new StatusRecordObserver(presenter));
        }
    }
}
