/*
 * Handles the exit confirm dialog. The positive button does nothing. The negative button closes
 * the dialog and posts the plain string "exit" to the default EventBus, which reaches subscribers
 * that accept a String.
 */
package app.ui.listeners;

import android.view.View;

import com.obvetor.changshua.merchants.ui.fragment.UserFragment;

import app.ui.dialog.ConfirmDialog;
import org.greenrobot.eventbus.EventBus;

public class UserExitDialogListener implements ConfirmDialog.DualButtonListener {
    public final UserFragment fragment;
    public UserExitDialogListener(UserFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onPositive(View v) {
    }

    @Override
    public void onNegative(View v) {
        fragment.confirmDialog.dialog.dismiss();
        EventBus.getDefault().post("exit");
    }
}
