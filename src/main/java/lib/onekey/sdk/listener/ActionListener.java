package lib.onekey.sdk.listener;

/** 一键登录授权页上的操作回调（type：操作类型，code：结果码）。 */
public interface ActionListener {
    void onActionResult(int type, int code, String message);
}
