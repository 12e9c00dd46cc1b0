/*
 * Receives one RxPermissions result per requested permission and records it in PermissionUtils'
 * shared counters and denied list, then asks PermissionUtils.handleResults to check whether every
 * result has arrived.
 */
package app.ui.helper;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import app.listener.PermissionCallback;

import com.tbruyelle.rxpermissions2.Permission;

import io.reactivex.functions.Consumer;

public final class PermissionResultConsumer implements Consumer<Permission> {
    public final FragmentActivity activity;
    public final int requestCode;
    public final PermissionCallback callback;
    public PermissionResultConsumer(FragmentActivity activity, int requestCode, PermissionCallback callback) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.callback = callback;
    }

    @Override
    public void accept(@NonNull Permission permission) {
        // Every branch increments pendingRequests before calling handleResults, so only the call
        // made for the final permission passes its count check; the branches differ only in which
        // extra record they update.
        if (permission.granted) {
            // `permission.name` is granted.
            ++PermissionUtils.pendingRequests;
            PermissionUtils.handleResults(activity, requestCode, callback);
        } else if (permission.shouldShowRequestPermissionRationale) {
            // Denied, but the permission may still be asked again.
            ++PermissionUtils.pendingRequests;
            ++PermissionUtils.rationaleRequests;
            PermissionUtils.handleResults(activity, requestCode, callback);
        } else {
            // Denied with "never ask again".
            ++PermissionUtils.pendingRequests;
            PermissionUtils.deniedPermissions.add(permission);
            PermissionUtils.handleResults(activity, requestCode, callback);
        }
    }
}
