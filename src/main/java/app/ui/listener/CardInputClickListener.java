/*
 * Gives the add-card dialog's number field keyboard focus on click, opens the soft keyboard for it
 * and places the cursor after the last character.
 */
package app.ui.listener;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.obvetor.changshua.merchants.ui.activity.AddtradingCardActivity;

public final class CardInputClickListener implements View.OnClickListener {
    public final AddtradingCardActivity activity;

    public CardInputClickListener(AddtradingCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // 触发输入框获取焦点
        activity.dialogCardNum.setFocusable(true);
        // Both focus flags are set first, since requestFocus has no effect in touch mode on a view
        // that is not focusable in touch mode.
        activity.dialogCardNum.setFocusableInTouchMode(true);
        activity.dialogCardNum.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity
                .dialogCardNum.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(activity.dialogCardNum, 0);
        // 将光标移动到文本末尾
        activity.dialogCardNum.setSelection(activity.dialogCardNum.getText().toString().length());
    }
}
