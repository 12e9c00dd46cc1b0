/*
 * Makes the bank card field of BilingInformationActivtiy take focus on a tap, opens the soft
 * keyboard for it and puts the cursor after the last character.
 */
package app.ui.listener;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.obvetor.changshua.merchants.ui.activity.BilingInformationActivtiy;

/**
 * 银行卡号输入框的点击处理类：
 *   bank_card_edit setFocusable(true) → setFocusableInTouchMode(true) → requestFocus()
 *     → 通过 InputMethodManager 显示软键盘 → 光标移到文本末尾。
 */
public final class BankCardFocusListener implements View.OnClickListener {
    private final BilingInformationActivtiy activity;

    public BankCardFocusListener(BilingInformationActivtiy activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Both focusable flags are set before requestFocus, because a view that is not focusable
        // in touch mode will not take focus from this call and the keyboard would have no target.
        activity.bankCardEdit.setFocusable(true);
        activity.bankCardEdit.setFocusableInTouchMode(true);
        activity.bankCardEdit.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.bankCardEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(activity.bankCardEdit, 0);
        // The cursor goes to the text length, so for "1234 5678 9012 3456" the selection is 19 and
        // new input appends.
        activity.bankCardEdit.setSelection(activity.bankCardEdit.getText().toString().length());
    }
}
