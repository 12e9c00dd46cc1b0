/*
 * Handles the buttons of the home fragment's tip dialog: positive does nothing, and negative
 * closes the dialog and posts the string "exit" on the default EventBus.
 */
package app.ui.listeners;

import android.view.View;

import app.ui.dialog.ConfirmDialog;

import com.obvetor.changshua.merchants.ui.fragment.HomeFragment;

import org.greenrobot.eventbus.EventBus;

public class TipDialogClickListener implements ConfirmDialog.DualButtonListener {

    public final HomeFragment fragment;

    public TipDialogClickListener(HomeFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onPositive(View view) {
         //这个方法用户什么都不用做
    }

    @Override
    public void onNegative(View view) {

        fragment.tipDialog.dialog.dismiss();
        // Any subscriber for String events on the default bus receives this value.
        EventBus.getDefault().post("exit");

    }

}
