package app.ui.listeners;

import com.obvetor.changshua.merchants.ui.fragment.UserFragment;

import app.download.ApkDownloader;
import app.listener.PermissionCallback;
import app.util.ToastUtils2;

public class ApkPermissionCallback implements PermissionCallback {
    public final UserFragment fragment;

    public ApkPermissionCallback(UserFragment fragment) {

        this.fragment = fragment;
    }
    @Override
    public void onCameraRequested() {
        ApkDownloader.context = fragment.getActivity().getApplicationContext();
        if (ApkDownloader.instance == null) {
            ApkDownloader.instance = new ApkDownloader();
        }
        ApkDownloader.instance.downloadUrl = fragment.apkPath;
        ApkDownloader.instance.fileName = fragment.placeholderText;
        ApkDownloader.callback = fragment.loadCallback;
        ApkDownloader.instance.startDownload();
    }
    @Override
    public void onPermissionDenied() {
        ToastUtils2.show(fragment.getActivity(), "请前往设置开启相应权限");
    }
    @Override
    public void onPermissionSkipped() {
    }
}
