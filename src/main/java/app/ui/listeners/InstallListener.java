package app.ui.listeners;

import com.obvetor.changshua.merchants.ui.fragment.UserFragment;

import app.download.ApkDownloader;
import app.util.ToastUtils2;

public class InstallListener implements ApkDownloader.InstallCallback {
    public final UserFragment fragment;
    public InstallListener(UserFragment fragment) {

        this.fragment = fragment;
    }
    @Override
    public void onError(Exception e) {
        UserFragment.showConfirmDialog(fragment, "安装失败,请重启APP后再次尝试！");
    }

    @Override
    public void onSuccess() {
        ToastUtils2.show(fragment.getActivity(), "正在安装程序");
    }
}
