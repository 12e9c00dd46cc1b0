/*
 * Handles the two buttons of a confirm dialog shown from SettingsActivity. One button may open the
 * phone dialer with a fixed service number, and both buttons close the activity's serviceDialog.
 */
package app.mine.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.ui.dialog.ConfirmDialog;
import com.obvetor.changshua.merchants.ui.activity.mine.SettingsActivity;

public class CallConfirmListener implements ConfirmDialog.DualButtonListener{
    public final boolean skipDial;
    public final SettingsActivity activity;

    public CallConfirmListener(SettingsActivity activity, boolean skipDial) {
        this.activity = activity;
        this.skipDial = skipDial;
    }

    @Override
    public void onNegative(View v) {
        // When skipDial is true the dialer is not opened. ACTION_DIAL only pre-fills the number in
        // the dialer, so the user still has to place the call.
        if (!skipDial) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:4000000000"));
            activity.startActivity(intent);
        }
        // The dialog is dismissed whether or not the dialer was opened.
        activity.serviceDialog.dialog.dismiss();
    }

    @Override
    public void onPositive(View v) {
        activity.serviceDialog.dialog.dismiss();
    }
}
