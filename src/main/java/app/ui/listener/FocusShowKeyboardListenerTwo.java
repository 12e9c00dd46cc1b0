/*
 * Does the same as FocusShowKeyboardListener: it makes the EditText focusable, focuses it and
 * shows the keyboard.
 */
package app.ui.listener;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public final class FocusShowKeyboardListenerTwo implements View.OnClickListener {
    public final EditText editText;

    public FocusShowKeyboardListenerTwo(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void onClick(View v) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editText, 0);
        // The cursor is placed after the existing text, so with an empty field the selection is 0.
        editText.setSelection(editText.getText().toString().length());
    }
}
