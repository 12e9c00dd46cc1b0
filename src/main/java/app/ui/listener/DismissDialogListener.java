/*
 * Closes the given CustomDialog2 when the view is clicked, so one dialog can be shut from any of
 * its views.
 */
package app.ui.listener;

import android.view.View;

import app.ui.dialog.CustomDialog2;

public final class DismissDialogListener implements View.OnClickListener {
    public final CustomDialog2 dialog;

    public DismissDialogListener(CustomDialog2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
