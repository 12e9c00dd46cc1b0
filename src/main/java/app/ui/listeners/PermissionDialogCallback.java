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

        if (fragment.loadingDialog != null) {
            fragment.loadingDialog.dialog.dismiss();
        }
        fragment.loadingDialog = new PhotoPickDialog(fragment.getActivity());
        fragment.loadingDialog.setOnBtnOnClickListener(new PhotoPickDialog.PhotoPickListener() {});
        fragment.loadingDialog.dialog.show();
    }
    @Override
    public void onPermissionDenied() {
        ToastUtils2.show(fragment.getActivity(), "请前往设置开启相应权限");
    }
    @Override
    public void onPermissionSkipped() {
    }
}
