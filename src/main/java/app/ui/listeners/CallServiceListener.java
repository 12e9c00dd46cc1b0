/*
 * Button handler for the fragment's confirm dialog. The positive button only closes the dialog,
 * while the negative button opens the phone dialer with a fixed number, unless skipDial is set,
 * and then closes the dialog.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.obvetor.changshua.merchants.ui.fragment.UserFragment;

import app.ui.dialog.ConfirmDialog;

import java.util.Objects;

public class CallServiceListener implements ConfirmDialog.DualButtonListener {
    public final UserFragment fragment;
    public final boolean skipDial;
    public CallServiceListener(UserFragment fragment, boolean skipDial) {
        this.fragment = fragment;
        this.skipDial = skipDial;
    }
    @Override
    public void onPositive(View v) {
        fragment.confirmDialog.dialog.dismiss();
    }

    @Override
    public void onNegative(View v) {
        if (!skipDial) {
            Fragment fragment = this.fragment;
            Objects.requireNonNull(fragment);
            // ACTION_DIAL only fills in the dialer, and the user still has to place the call.
            Intent intent = new Intent("android.intent.action.DIAL");
            intent.setData(Uri.parse("tel:4000000000"));
            fragment.startActivity(intent);
        }

        // Dismissal comes after the dialer starts and happens whether skipDial is true or false.
        fragment.confirmDialog.dialog.dismiss();
    }
}
