/*
 * Click listener that dismisses the dialog given to its constructor each time its view is clicked.
 */
package app.ui.helper;

import android.app.Dialog;
import android.view.View;

public final class DismissDialogClick implements View.OnClickListener {
    public final Dialog dialog;
    public DismissDialogClick(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
