/*
 * Reacts to the outcome of a permission request on the update screen. If the camera is allowed, it
 * opens CameraActivity for a result. If permission is denied, it shows a toast sending the user to
 * settings.
 */
package app.ui.listener;

import android.content.Intent;

import com.obvetor.changshua.merchants.ui.activity.CameraActivity;
import com.obvetor.changshua.merchants.ui.activity.UpdateVerifiedActivity;

import app.listener.PermissionCallback;
import app.util.ToastUtils2;

public class UpdateVerifiedPermissionCallback implements PermissionCallback {

    public final UpdateVerifiedActivity activity;
    public final String type;

    public UpdateVerifiedPermissionCallback(UpdateVerifiedActivity activity, String type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onCameraRequested() {
        Intent intent = new Intent(activity, CameraActivity.class);
        // The "type" extra is the value given to the constructor. Request code 101 is what the
        // activity matches in onActivityResult.
        intent.putExtra("code", 101);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, 101);
    }

    @Override
    public void onPermissionDenied() {
        ToastUtils2.show(activity, "请前往设置开启相应权限");
    }

    /**
     * A skipped request does nothing: no camera and no message.
     */
    @Override
    public void onPermissionSkipped() {
        // Do nothing
    }

}
