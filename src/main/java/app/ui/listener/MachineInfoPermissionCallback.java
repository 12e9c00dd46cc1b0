/*
 * Camera-permission callback for MachineInformationActivity. A denial shows a tip dialog pointing
 * to the app settings, a grant opens QrCodeActivity for a result, and a skip does nothing.
 */
package app.ui.listener;

import android.content.Intent;

import com.obvetor.changshua.merchants.ui.activity.MachineInformationActivity;
import com.obvetor.changshua.merchants.ui.activity.QrCodeActivity;
import app.listener.PermissionCallback;

/**
 * MachineInformationActivity 的相机权限回调：拒绝时提示到设置中开启，获准后打开扫码页（requestCode 200）。
 */
public class MachineInfoPermissionCallback implements PermissionCallback {
    private final MachineInformationActivity activity;

    public MachineInfoPermissionCallback(MachineInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionDenied() {
        // The tip dialog is the only feedback for a denial; no retry is made here.
        activity.showTipDialog("在设置-应用中开启相机应用权限，以确保功能的正常使用！");
    }

    @Override
    public void onCameraRequested() {
        Intent intent = new Intent(activity, QrCodeActivity.class);
        // The scan result returns through the activity's onActivityResult under request code 200.
        activity.startActivityForResult(intent, 200);
    }

    @Override
    public void onPermissionSkipped() {
    }
}
