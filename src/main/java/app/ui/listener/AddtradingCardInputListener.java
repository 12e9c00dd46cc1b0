package app.ui.listener;

import com.obvetor.changshua.merchants.ui.activity.AddtradingCardActivity;

import app.util.KeyboardHelper;

public class AddtradingCardInputListener implements KeyboardHelper.InputCallback {
    public final AddtradingCardActivity activity;

    public AddtradingCardInputListener(AddtradingCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInputShown() {
    }

    @Override
    public void onInputFocusLost() { // 输入框失去焦点
        activity.bank_num.clearFocus();
    }
}
