/*
 * After a permission grant, replaces any existing photo-pick dialog on the user fragment with a
 * new PhotoPickDialog wired to UserFragmentCallback and shows it. A denial shows a toast pointing
 * to settings, and a skip does nothing.
 */
package app.ui.listeners;

import com.obvetor.changshua.merchants.ui.fragment.UserFragment;

import app.listener.PermissionCallback;
import app.ui.dialog.PhotoPickDialog;
import app.util.ToastUtils2;

public class PermissionDialogCallback implements PermissionCallback {
    public final UserFragment fragment;
    public PermissionDialogCallback(UserFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onCameraRequested() {

        // The old dialog is dismissed before the field is overwritten, so a repeated grant does
        // not leave the earlier dialog showing.
        if (fragment.photoDialog != null) {
            fragment.photoDialog.dialog.dismiss();
        }
        fragment.photoDialog = new PhotoPickDialog(fragment.getActivity());
        fragment.photoDialog.setOnBtnOnClickListener(new UserFragmentCallback(this));
        fragment.photoDialog.dialog.show();
    }
    @Override
    public void onPermissionDenied() {
        ToastUtils2.show(fragment.getActivity(), "请前往设置开启相应权限");
    }
    @Override
    public void onPermissionSkipped() {
    }
}
