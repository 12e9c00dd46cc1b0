/*
 * Keyboard callback for the billing-information screen: showing the keyboard does nothing, while
 * hiding it clears focus from the bank number field, which lets that field's focus listener react
 * to the loss.
 */
package app.ui.listener;

import com.obvetor.changshua.merchants.ui.activity.BilingInformationActivtiy;
import app.merchants.module.common.util.KeyboardHelper;

public class BankKeyboardVisibilityListener implements KeyboardHelper.InputCallback {
    public final BilingInformationActivtiy activity;

    public BankKeyboardVisibilityListener(BilingInformationActivtiy activity) {
        this.activity = activity;
    }

    @Override
    public void onKeyboardShow() {

    }

    @Override
    public void onKeyboardHide() {
        activity.bank_num.clearFocus();
    }
}
