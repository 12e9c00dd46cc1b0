/*
 * Click handler that only dismisses the dialog passed to its constructor; one instance serves
 * exactly one dialog.
 */
package app.ui.listener;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogDismissClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
