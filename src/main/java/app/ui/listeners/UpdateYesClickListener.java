/*
 * Handles the confirm button of the update dialog by checking the fragment's APK address. When the
 * check passes, it asks for storage read and write permissions with an ApkPermissionListener,
 * which starts the download once permission is granted.
 */
package app.ui.listeners;

import android.Manifest;
import android.text.TextUtils;

import app.ui.dialog.UpdateDialog;
import app.ui.helper.PermissionUtils;
import app.util.ToastUtils2;

import com.obvetor.changshua.merchants.ui.fragment.HomeFragment;

public final class UpdateYesClickListener implements UpdateDialog.UpdateYesListener {

    public final HomeFragment fragment;

    public UpdateYesClickListener(HomeFragment context) {

        fragment = context;
    }

    @Override
    public void onUpdate() {

        if (TextUtils.isEmpty(fragment.apkPath)) {
            ToastUtils2.show(fragment.getActivity(), "apk地址不能为空！");

        } else if (!fragment.apkPath.contains("http")) {

            ToastUtils2.show(fragment.getActivity(), "apk地址错误！");

        } else {

            PermissionUtils.requestPermissions(fragment.getActivity(), new ApkPermissionListener(fragment),
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);

        }
    }
}
