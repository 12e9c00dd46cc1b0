/*
 * Reports the outcome of the APK install step back to the home fragment: a toast when installation
 * starts, or a tip dialog on failure.
 */
package app.ui.listeners;

import app.util.ToastUtils2;

import com.obvetor.changshua.merchants.ui.fragment.HomeFragment;

import lib.download.ApkDownloadHelper;

public class ApkInstallListener implements ApkDownloadHelper.InstallCallback {

    public final HomeFragment fragment;

    public ApkInstallListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess() {

        // 正在安装程序
        ToastUtils2.show(fragment.getActivity(), "正在安装程序");
    }

    /**
     * The exception is neither shown nor logged; the user only sees the fixed message.
     */
    @Override
    public void onFailure(Exception e) {

        // 安装失败,请重启APP后再次尝试！
        HomeFragment.showTipDialog(fragment, "安装失败,请重启APP后再次尝试！");
    }
}
