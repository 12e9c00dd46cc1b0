/*
 * Clears focus from the card-number field when the soft keyboard hides; showing the keyboard needs
 * no action.
 */
package app.ui.listener;

import com.obvetor.changshua.merchants.ui.activity.AddtradingCardActivity;

import app.merchants.module.common.util.KeyboardHelper;

public class AddtradingCardInputListener implements KeyboardHelper.InputCallback {
    public final AddtradingCardActivity activity;

    public AddtradingCardInputListener(AddtradingCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onKeyboardShow() {
    }

    @Override
    public void onKeyboardHide() { // 输入框失去焦点
        // Losing focus here calls any focus-change listener on bank_num with hasFocus false, which
        // is where the card lookup in AddtradingCardNumberFocusListener runs when it is attached.
        activity.bank_num.clearFocus();
    }
}
