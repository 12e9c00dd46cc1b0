/*
 * Requests a set of runtime permissions, tallies each result in static fields shared with
 * PermissionResultConsumer, and once all results are in reports one of three callbacks; when any
 * permission was denied with no further prompting, it also shows a dialog naming those permissions
 * that can open the app settings.
 */
package app.ui.helper;

import android.Manifest;
import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import app.common.AppUtils;

import app.listener.PermissionCallback;
import app.ui.dialog.ConfirmDialog2;
import app.util.text.StringUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;

public class PermissionUtils {
    public static ArrayList<Permission> deniedPermissions = new ArrayList<>();
    public static int pendingRequests;
    public static int rationaleRequests;
    public static ConfirmDialog2 permissionDialog;

    @SuppressLint("CheckResult")
    public static void requestPermissions(
            @NonNull FragmentActivity activity,
            @NonNull PermissionCallback callback,
                                          @NonNull String... permissions) {
        // The shared tallies are reset first so counts from an earlier request cannot make
        // handleResults fire early or report stale denials.
        PermissionUtils.deniedPermissions.clear();
        PermissionUtils.pendingRequests = 0;
        PermissionUtils.rationaleRequests = 0;

        // The number of permissions doubles as the count handleResults waits for, e.g. two
        // permissions mean it acts only when pendingRequests reaches 2.
        int requestCode = permissions.length;
        new RxPermissions(activity)
                .requestEach(permissions)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PermissionResultConsumer(activity,requestCode, callback));
    }

    public static void handleResults(
            @NonNull FragmentActivity activity, int requestCode, @NonNull PermissionCallback callback) {
        if (requestCode != PermissionUtils.pendingRequests) {
            return;
        }

        // All granted gives onCameraRequested; denials that can still be asked again, with none
        // permanent, give onPermissionSkipped; any permanent denial gives onPermissionDenied plus
        // the dialog.
        if (PermissionUtils.rationaleRequests == 0 && PermissionUtils.deniedPermissions.size() == 0) {
            callback.onCameraRequested();
            return;
        }

        if (PermissionUtils.deniedPermissions.size() == 0) {
            callback.onPermissionSkipped();
            return;
        }

        callback.onPermissionDenied();

        String nameStr = "相关";
        if (PermissionUtils.deniedPermissions != null&& PermissionUtils.deniedPermissions.size() != 0) {
            StringBuilder name = new StringBuilder();
            // Each recognised permission appends its label and a "、" separator; other names add
            // nothing, and if none match, the text stays "相关".
            for(Permission permission:deniedPermissions){
                switch (permission.name){
                    case Manifest.permission.CALL_PHONE:
                        name.append("电话").append("、");
                        break;
                    case Manifest.permission.CAMERA:
                        name.append("相机").append("、");
                        break;
                    case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                        name.append("存储").append("、");
                        break;
                    case Manifest.permission.REQUEST_INSTALL_PACKAGES:
                        name.append("应用内安装其他应用").append("、");
                        break;
                    case Manifest.permission.RECORD_AUDIO:
                        name.append("麦克风").append("、");
                        break;
                }
            }
            // Drops the trailing separator, e.g. denied CAMERA and RECORD_AUDIO build "相机、麦克风、",
            // which becomes "相机、麦克风".
            if (!TextUtils.isEmpty(name.toString())) {
                nameStr = name.toString().substring(0, name.toString().length() - 1);
            }
        }
        String exceptionStr = StringUtils.concatThreeStrings("请前往设置-应用中开启", nameStr, "权限，以确保功能正常使用！");
        permissionDialog = new ConfirmDialog2(activity, exceptionStr);

        // Confirming opens the app's settings page through AppUtils; cancelling does nothing.
        permissionDialog.setOnBtnOnClickListener(new ConfirmDialog2.ConfirmListener() {
            @Override
            public void onConfirm(View v) {
                AppUtils.openAppSettings(activity);
            }

            @Override
            public void onCancel(View v) {

            }
        });
        permissionDialog.dialog.show();
    }
}
