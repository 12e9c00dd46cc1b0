/*
 * Click handler that dismisses the CustomDialog2 it holds and does nothing more.
 */
package app.ui.listener;

import android.view.View;

import app.ui.dialog.CustomDialog2;

public final class PopupDismissClickListener implements View.OnClickListener {
    public final CustomDialog2 dialog;

    public PopupDismissClickListener(CustomDialog2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
