/*
 * On click, makes the given EditText focusable, focuses it, asks the input method to show the
 * keyboard for it and moves the cursor to the end of its text.
 */
package app.ui.listener;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public final class EditTextFocusClickListener implements View.OnClickListener {
    public final EditText editText;

    public EditTextFocusClickListener(EditText editText) {
        this.editText = editText;
    }

    @Override
    public final void onClick(View view) {
        // 触发输入框获取焦点
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // This is called after requestFocus, so the keyboard opens for the field that already
        // holds focus.
        imm.showSoftInput(editText, 0);
        // 将光标移动到文本末尾
        editText.setSelection(editText.getText().toString().length());
    }
}
