/*
 * Passes a stored code and message to the owner's completion callback, then clears that field so
 * later runs find null and do nothing. If onResult throws, the field is left set.
 */
package app.login.task;

import lib.onekey.sdk.listener.CompletionListener;

public class ClearCallbackTask implements Runnable {
    public final h_2 owner;
    public final int code;
    public final String message;

    @Override
    public void run() {
        CompletionListener responseCallback = owner.responseCallback;
        if (responseCallback != null) {
            responseCallback.onResult(code, message);
            // 只回调一次
            owner.responseCallback = null;
        }
    }

    public ClearCallbackTask(h_2 owner, int code, String message) {
        this.owner = owner;
        this.code = code;
        this.message = message;
    }

}
