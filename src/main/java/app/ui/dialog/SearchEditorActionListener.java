/*
 * Runs BankFilialSelectDialog's search when the keyboard's search action fires, or when a key
 * event arrives with IME_NULL, such as Enter. It returns true to consume those actions and false
 * for any other action, so default handling continues.
 */
package app.ui.dialog;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final BankFilialSelectDialog dialog;

    public SearchEditorActionListener(BankFilialSelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH || (actionId == EditorInfo.IME_NULL && event != null)) {
            dialog.search();
            return true;
        }
        return false;
    }
}
