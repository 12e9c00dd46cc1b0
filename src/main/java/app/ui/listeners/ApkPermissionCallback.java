/*
 * Once storage permission is granted, fills the shared static ApkDownloadHelper state from the
 * fragment's apk path, apk name and load callback, then starts the download. A denial shows a
 * toast pointing to settings, and a skip does nothing.
 */
package app.ui.listeners;

import com.obvetor.changshua.merchants.ui.fragment.UserFragment;

import lib.download.ApkDownloadHelper;
import app.listener.PermissionCallback;
import app.util.ToastUtils2;

public class ApkPermissionCallback implements PermissionCallback {
    public final UserFragment fragment;

    public ApkPermissionCallback(UserFragment fragment) {

        this.fragment = fragment;
    }
    @Override
    public void onCameraRequested() {
        ApkDownloadHelper.context = fragment.getActivity().getApplicationContext();
        // The helper instance is created once and reused, so each grant overwrites url,
        // placeholder and requester on the same object before start() runs.
        if (ApkDownloadHelper.instance == null) {
            ApkDownloadHelper.instance = new ApkDownloadHelper();
        }
        ApkDownloadHelper.instance.url = fragment.apkPath;
        ApkDownloadHelper.instance.placeholder = fragment.apkName;
        ApkDownloadHelper.requester = fragment.loadCallback;
        ApkDownloadHelper.instance.start();
    }
    @Override
    public void onPermissionDenied() {
        ToastUtils2.show(fragment.getActivity(), "请前往设置开启相应权限");
    }
    @Override
    public void onPermissionSkipped() {
    }
}
