/*
 * Click handler that dismisses the dialog passed to its constructor. The same dialog is dismissed
 * on every click.
 */
package app.ui.listener;

import android.app.Dialog;
import android.view.View;

public final class UpdateVerifiedDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public UpdateVerifiedDismissListener(Dialog dialog2) {
        this.dialog = dialog2;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
