/*
 * Closes the given dialog whenever the view it is attached to is clicked; the dialog is fixed at
 * construction.
 */
package app.wallet.listener;

import android.app.Dialog;
import android.view.View;

public final class DialogCancelListener implements View.OnClickListener {

    public final Dialog dialog;

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }

    public DialogCancelListener(Dialog dialog) {
        this.dialog = dialog;
    }
}
