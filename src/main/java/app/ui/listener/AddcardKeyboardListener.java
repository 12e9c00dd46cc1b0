package app.ui.listener;

import com.obvetor.changshua.merchants.ui.activity.AddcardActivity;

import app.utils.keyboard.InputCallback;

public class AddcardKeyboardListener implements InputCallback {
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
