/*
 * Keyboard callback for the add-card screen: when the soft keyboard hides, the bank card number
 * field loses focus, and showing the keyboard does nothing.
 */
package app.ui.listener;

import com.obvetor.changshua.merchants.ui.activity.AddcardActivity;

import app.merchants.module.common.util.KeyboardHelper;

public class AddcardKeyboardListener implements KeyboardHelper.InputCallback {
    public final AddcardActivity activity;

    public AddcardKeyboardListener(AddcardActivity activity) {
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
