/*
 * Drives the update dialog from ApkDownloadHelper's download events. Start sets progress to 0, and
 * each progress event updates it as a percentage. Success closes the dialog and hands the file to
 * the installer with an ApkInstallListener. Cancel or failure closes the dialog and informs the
 * user.
 */
package app.ui.listeners;

import com.obvetor.changshua.merchants.ui.fragment.HomeFragment;

import app.util.ToastUtils2;

import lib.download.ApkDownloadHelper;

public class HomeRefreshHelper implements ApkDownloadHelper.PermissionRequester {

    public final HomeFragment fragment;

    public HomeRefreshHelper(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {

        fragment.updateDialog.updateProgress(0);
    }

    @Override
    public void onProgress(long contentLength, long progress) {

        // For example, 512 of 1024 bytes gives 0.5, shown as 50. Once the ratio reaches 100
        // percent, the dialog is closed and ApkDownloadHelper.reset() is called instead of
        // updating the progress.
        float speed = progress * 1.0f / contentLength;
        float result = speed * 100;

        if (result >= 100) {

            if (fragment.updateDialog != null) {
                fragment.updateDialog.dismiss();
            }

            ApkDownloadHelper.reset();
            return;
        }

        fragment.updateDialog.updateProgress(result);
    }

    @Override
    public void onSuccess(String filename) {

        if (fragment.updateDialog != null) {
            fragment.updateDialog.dismiss();
        }

        ApkDownloadHelper.install(fragment.getActivity(), filename, new ApkInstallListener(fragment));

        fragment.updateDialog.updateProgress(100);

    }

    @Override
    public void onCancel() {

        if (fragment.updateDialog != null) {
            fragment.updateDialog.dismiss();
        }

        // 下载取消
        ToastUtils2.show(fragment.getActivity(), "下载取消");
    }

    @Override
    public void onFailure(Exception e) {

        if (fragment.updateDialog != null) {
            fragment.updateDialog.dismiss();
        }

        // 下载失败,请重启APP后再次尝试！
        HomeFragment.showTipDialog(fragment, "下载失败,请重启APP后再次尝试！");
    }

}
