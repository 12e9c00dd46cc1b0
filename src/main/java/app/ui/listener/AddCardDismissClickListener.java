/*
 * Click handler that only dismisses the dialog it was built with, leaving every other piece of
 * state untouched.
 */
package app.ui.listener;

import android.app.Dialog;
import android.view.View;

public final class AddCardDismissClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public AddCardDismissClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
