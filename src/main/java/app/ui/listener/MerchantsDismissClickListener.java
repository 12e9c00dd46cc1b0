/*
 * Click handler that closes the AlertDialog it was given; no other state is read or changed.
 */
package app.ui.listener;

import android.app.AlertDialog;
import android.view.View;

public final class MerchantsDismissClickListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public MerchantsDismissClickListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
