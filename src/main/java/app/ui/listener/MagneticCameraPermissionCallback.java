/*
 * Permission handler for the magnetic screen. Once the camera is allowed, it opens the camera
 * screen with the type given at construction and waits for a result. A denial shows a settings
 * toast, and a skip does nothing.
 */
package app.ui.listener;

import android.content.Intent;

import com.obvetor.changshua.merchants.ui.activity.CameraActivity;
import com.obvetor.changshua.merchants.ui.activity.MagneticActivity;

import app.listener.PermissionCallback;
import app.util.ToastUtils2;

public class MagneticCameraPermissionCallback implements PermissionCallback {
    public final MagneticActivity activity;
    public final String type;

    public MagneticCameraPermissionCallback(MagneticActivity activity, String type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onPermissionDenied() {
        ToastUtils2.show(activity, "请前往设置开启相应权限");
    }

    @Override
    public void onCameraRequested() {
        Intent intent = new Intent(activity, CameraActivity.class);
        intent.putExtra("code", 101);
        intent.putExtra("type", type);
        // Two numbers are used here: 101 travels in the "code" extra, while 102 is the request
        // code returned to the magnetic activity's onActivityResult.
        activity.startActivityForResult(intent, 102);
    }

    @Override
    public void onPermissionSkipped() {
    }
}
