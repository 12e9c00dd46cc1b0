/*
 * Receives download events from ApkDownloadHelper for the user fragment. Start and progress events
 * drive the update-progress display. Success, failure and cancel each close the update dialog if
 * it exists, and success also hands the file to ApkDownloadHelper.install with an InstallListener.
 */
package app.ui.listeners;

import com.obvetor.changshua.merchants.ui.fragment.UserFragment;

import lib.download.ApkDownloadHelper;
import app.util.ToastUtils2;

public class DownloadCallback implements ApkDownloadHelper.PermissionRequester {

    public final UserFragment fragment;

    public DownloadCallback(UserFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onFailure(Exception e) {
        if (fragment.updateDialog != null) {
            fragment.updateDialog.dismiss();
        }
        UserFragment.showTipDialog(fragment, "下载失败,请重启APP后再次尝试！");
    }
    @Override
    public void onCancel() {
        if (fragment.updateDialog != null) {
            fragment.updateDialog.dismiss();
        }
        ToastUtils2.show(fragment.getActivity(), "下载取消");
    }
    @Override
    public void onSuccess(String filePath) {
        if (fragment.updateDialog != null) {
            fragment.updateDialog.dismiss();
        }
        ApkDownloadHelper.install(fragment.getActivity(), filePath,
                new InstallListener(fragment));

        // The full 100 is shown here after install is requested, because onProgress returns at 100
        // without showing it.
        fragment.showUpdateProgress(100f);
    }
    @Override
    public void onProgress(long total, long current) {
        // Float percentage: total 2000 and current 500 give 500 / 2000 * 100 = 25.0.
        float progress = current * 1.0f / total * 100f;
        // at 100% the progress dialog is closed and the download is finished
        if (progress >= 100f) {
            if (fragment.updateDialog != null) {
                fragment.updateDialog.dismiss();
            }
            // The helper is reset before returning, so showUpdateProgress is not reached for this
            // event.
            ApkDownloadHelper.reset();
            return;
        }
        fragment.showUpdateProgress(progress);
    }
    @Override
    public void onStart() {
        fragment.showUpdateProgress(0f);
    }
}
