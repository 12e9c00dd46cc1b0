/*
 * Closes the given MessageDialog when the attached view is tapped and does nothing else.
 */
package app.ui.dialog;

import android.view.View;

public final class MessageDialogDismissListener implements View.OnClickListener {
    public final MessageDialog dialog;

    public MessageDialogDismissListener(MessageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
