/*
 * Closes the given CouponDialog when the attached view is tapped and does nothing else.
 */
package app.ui.dialog;

import android.view.View;

public final class CouponDialogDismissListener implements View.OnClickListener {
    public final CouponDialog dialog;

    public CouponDialogDismissListener(CouponDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
