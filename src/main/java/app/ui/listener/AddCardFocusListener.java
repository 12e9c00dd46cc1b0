/*
 * Moves focus to the activity's dialogBankNumEdit field and opens the soft keyboard for it, with
 * the cursor at the end of the text.
 */
package app.ui.listener;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.obvetor.changshua.merchants.ui.activity.AddcardActivity;

public final class AddCardFocusListener implements View.OnClickListener {

    public final AddcardActivity activity;

    public AddCardFocusListener(AddcardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Focusable flags come before requestFocus, which has no effect on a view that cannot take
        // focus. The keyboard is then shown explicitly. The selection is placed after the last
        // character, so with 16 digits already typed the cursor goes to index 16.
        activity.dialogBankNumEdit.setFocusable(true);
        activity.dialogBankNumEdit.setFocusableInTouchMode(true);
        activity.dialogBankNumEdit.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) activity.dialogBankNumEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(activity.dialogBankNumEdit, 0);
        activity.dialogBankNumEdit.setSelection(activity.dialogBankNumEdit.getText().toString().length());
    }
}
