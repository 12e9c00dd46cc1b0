/*
 * Handles the storage permission result before an APK update download. Denial shows a toast
 * pointing to settings, and a skip does nothing. A grant configures the shared ApkDownloadHelper
 * with the fragment's APK address, placeholder text and refresh helper, then starts it.
 */
package app.ui.listeners;

import app.listener.PermissionCallback;
import app.util.ToastUtils2;

import com.obvetor.changshua.merchants.ui.fragment.HomeFragment;

import lib.download.ApkDownloadHelper;

public class ApkPermissionListener implements PermissionCallback {

    /**
     * 包含的HomeFragment对象
     */
    public final HomeFragment fragment;

    /**
     * 构造器
     *
     * @param context 对应的HomeFragment对象
     */
    public ApkPermissionListener(HomeFragment context) {

        fragment = context;
    }

    @Override
    public void onPermissionDenied() {

        // 提示必须开启存储访问权限
        ToastUtils2.show(fragment.getActivity(), "请前往设置开启相应权限");
    }

    @Override
    public void onPermissionSkipped() {

    }

    @Override
    public void onCameraRequested() {

        // The helper keeps context, instance and requester as static fields. Only the application
        // context is stored, not the activity itself.
        ApkDownloadHelper.context = fragment.getActivity().getApplicationContext();
        if (ApkDownloadHelper.instance == null) {
            ApkDownloadHelper.instance = new ApkDownloadHelper();
        }
        ApkDownloadHelper helper = ApkDownloadHelper.instance;
        HomeFragment homeFragment = fragment;
        helper.url = homeFragment.apkPath;
        helper.placeholder = homeFragment.placeholderText;
        // Every setting is applied before start(), so the download uses the current URL and
        // reports its events to this fragment's refresh helper.
        ApkDownloadHelper.requester = homeFragment.refreshHelper;
        ApkDownloadHelper.instance.start();
    }
}
