/*
 * Permission handler for the magnetic screen that matches AddcardPermissionCallback. A denial
 * shows a settings toast. A granted camera request opens card capture with type "4" under request
 * code 101.
 */
package app.ui.listener;

import com.obvetor.changshua.merchants.ui.activity.CameraCardActivity;
import com.obvetor.changshua.merchants.ui.activity.MagneticActivity;

import app.listener.PermissionCallback;
import app.ui.helper.IntentBuilder;
import app.util.ToastUtils2;

public class MagneticPermissionCallback implements PermissionCallback {
    public final MagneticActivity activity;

    public MagneticPermissionCallback(MagneticActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionDenied() {
        ToastUtils2.show(activity, "请前往设置开启相应权限");
    }

    @Override
    public void onCameraRequested() {
        IntentBuilder builder = IntentBuilder.from(activity);
        builder.targetClass = CameraCardActivity.class;
        builder.getExtras().putString("type", "4");
        // Unlike MagneticCameraPermissionCallback, the type here is fixed at "4", and 101 is the
        // request code rather than an extra.
        builder.requestCode = 101;
        builder.start();
    }

    @Override
    public void onPermissionSkipped() {
    }
}
