/*
 * Click handler that closes the dialog passed to its constructor. The same dialog is dismissed on
 * every click, so it must not be null.
 */
package app.ui.listener;

import android.app.Dialog;
import android.view.View;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissDialogClickListener(Dialog dialog2) {
        this.dialog = dialog2;
    }

    @Override // android.view.View$OnClickListener
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
