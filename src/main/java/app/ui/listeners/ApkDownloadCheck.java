/*
 * Handles the yes button of the update dialog by checking the fragment's apk path before any
 * download starts. An empty path, or one without "http" in it, only shows a toast; otherwise
 * storage permissions are requested and ApkPermissionCallback takes over.
 */
package app.ui.listeners;

import android.text.TextUtils;

import com.obvetor.changshua.merchants.ui.fragment.UserFragment;

import app.ui.dialog.UpdateDialog;
import app.ui.helper.PermissionUtils;
import app.util.ToastUtils2;

public final class ApkDownloadCheck implements UpdateDialog.UpdateYesListener {
    public final UserFragment fragment;

    public ApkDownloadCheck(UserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onUpdate() {
        UserFragment fragment = this.fragment;
        String apkPath = fragment.apkPath;

        if (TextUtils.isEmpty(apkPath)) {
            ToastUtils2.show(fragment.getActivity(), "apk地址不能为空！");
        } else if (fragment.apkPath.contains("http")) {
            PermissionUtils.requestPermissions(fragment.getActivity(), new ApkPermissionCallback(fragment), "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        } else {
            ToastUtils2.show(fragment.getActivity(), "apk地址错误！");
        }

    }
}
