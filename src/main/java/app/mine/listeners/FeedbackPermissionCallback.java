/*
 * Reacts to permission outcomes on the feedback screen. A denial shows a toast sending the user to
 * the system settings. A camera request first clears every file in the picture library's cache
 * directory, and a skipped request does nothing.
 */
package app.mine.listeners;

import com.luck.picture.lib.tools.PictureFileUtils;
import com.obvetor.changshua.merchants.ui.activity.mine.FeedbackActivity;

import app.listener.PermissionCallback;
import app.util.ToastUtils2;

/**
 * Handles camera/gallery permission states for the feedback activity.
 */
public class FeedbackPermissionCallback implements PermissionCallback {
    public final FeedbackActivity activity;

    public FeedbackPermissionCallback(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionDenied() {
        ToastUtils2.show(activity, "请前往设置开启相应权限");
    }

    @Override
    public void onCameraRequested() {
        PictureFileUtils.deleteAllCacheDirFile(activity);
    }

    @Override
    public void onPermissionSkipped() {
    }
}
