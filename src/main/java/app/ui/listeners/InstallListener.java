/*
 * Reports the result of an APK install request on the user fragment: a failure shows a tip dialog
 * asking for an app restart and a retry, and a success shows an installing toast.
 */
package app.ui.listeners;

import com.obvetor.changshua.merchants.ui.fragment.UserFragment;

import lib.download.ApkDownloadHelper;
import app.util.ToastUtils2;

public class InstallListener implements ApkDownloadHelper.InstallCallback {
    public final UserFragment fragment;
    public InstallListener(UserFragment fragment) {

        this.fragment = fragment;
    }
    @Override
    public void onFailure(Exception e) {
        UserFragment.showTipDialog(fragment, "安装失败,请重启APP后再次尝试！");
    }

    @Override
    public void onSuccess() {
        ToastUtils2.show(fragment.getActivity(), "正在安装程序");
    }
}
