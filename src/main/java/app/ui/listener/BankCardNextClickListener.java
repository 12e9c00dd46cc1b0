/*
 * Checks the bank card number typed in AddcardActivity's dialog and, when it passes, asks the
 * server for the card's bank location. An empty field or one shorter than 16 characters shows a
 * toast and stops. Otherwise pendingAction is set to 2, spaces are removed, and
 * MerchantApi.queryBankLocation runs on io_main schedulers. A StatusRecordObserver reports the
 * result to the activity's presenter.
 */
package app.ui.listener;

import android.view.View;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.ui.activity.AddcardActivity;

import java.util.Objects;

import api.merchant.MerchantApi;
import app.torredor.presenter.MerchantDataPresenter;
import app.torredor.presenter.StatusRecordObserver;
import app.util.text.StringUtils;
import app.util.ToastUtils2;

public final class BankCardNextClickListener implements View.OnClickListener {
    public final AddcardActivity activity;

    public BankCardNextClickListener(AddcardActivity addcardActivity) {
        this.activity = addcardActivity;
    }

    @Override
    public final void onClick(View view) {
        AddcardActivity addcardActivity = this.activity;
        // The empty check comes first, so an empty field gets its own message rather than the
        // wrong-number message.
        if (StringUtils.textEquals(addcardActivity.dialogBankNumEdit, "")) {
            ToastUtils2.show(addcardActivity, "请输入银行卡号");
        } else if (StringUtils.getLength(addcardActivity.dialogBankNumEdit) < 16) {
            ToastUtils2.show(addcardActivity, "请输入正确的银行卡号");
        } else {
            addcardActivity.pendingAction = 2;
            MerchantDataPresenter addcardPresenter = (MerchantDataPresenter) addcardActivity.presenter;
            // Example: "6222 0212 3456 7890" becomes "6222021234567890" before it is sent.
            String replace = addcardActivity.dialogBankNumEdit.getText().toString().replace(" ", "");
            Objects.requireNonNull(addcardPresenter);
            // The cast above expects the presenter to be a MerchantDataPresenter, or it throws
            // ClassCastException.
            MerchantApi.queryBankLocation(replace).compose(RxSchedulersHelper.io_main()).subscribe(new StatusRecordObserver(addcardPresenter));
        }
    }
}
