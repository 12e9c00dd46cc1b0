package app.login.task;

import lib.app.base.core.util.LogUtil;
import lib.onekey.sdk.listener.ActionListener;
import app.common.AppUtils;

public class AuthActionListener implements ActionListener {
    public final AuthController owner;

    @Override
    public void onActionResult(int type, int code, String message) {
        if (owner.pageListener != null) {
            LogUtil.log("setActionListener code=" + code + " type=" + type);
        }
        AppUtils.logDebug("ProcessShanYanLogger", "setAuthPageActionListener type", type, "code", code, "message", message);
    }

    public AuthActionListener(AuthController owner) {
        this.owner = owner;
    }

}
