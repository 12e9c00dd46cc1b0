/*
 * Handles permission outcomes for AddtradingCardActivity. A denial shows a toast that asks the
 * user to enable the permission in settings. A camera request opens CameraCardActivity for a
 * result, and a skip does nothing.
 */
package app.ui.listener;

import com.obvetor.changshua.merchants.ui.activity.AddtradingCardActivity;
import com.obvetor.changshua.merchants.ui.activity.CameraCardActivity;

import app.listener.PermissionCallback;
import app.ui.helper.IntentBuilder;
import app.util.ToastUtils2;

public class AddCardPermissionCallback implements PermissionCallback {
    public final AddtradingCardActivity activity;

    public AddCardPermissionCallback(AddtradingCardActivity addtradingCardActivity) {
        this.activity = addtradingCardActivity;
    }

    @Override // app.listener.PermissionCallback
    public void onPermissionDenied() {
        ToastUtils2.show(this.activity, "请前往设置开启相应权限");
    }

    @Override // app.listener.PermissionCallback
    public void onCameraRequested() {
        IntentBuilder builder = IntentBuilder.from(this.activity);
        builder.targetClass = CameraCardActivity.class;
        // Request code 101 comes back to the activity's onActivityResult, so the activity's result
        // handler has to check for that same value.
        builder.getExtras().putString("type", "4");
        builder.requestCode = 101;
        builder.start();
    }

    @Override // app.listener.PermissionCallback
    public void onPermissionSkipped() {
    }
}
