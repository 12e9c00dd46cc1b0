/* Stand-in for the action listener wrapper inside the carrier "one-click login" SDK (obfuscated as app.login.task.k in
 * the app), which Maven Central does not serve: installed as f.c.a.d_2.o, it passes each auth page action on to the
 * listener that the controller holds at that moment. */
package app.login.task;

import android.util.Log;

import lib.onekey.sdk.listener.ActionListener;

public class k implements ActionListener {
    private final h_2 controller;

    public k(h_2 controller) {
        this.controller = controller;
    }

    @Override
    public void onActionResult(int type, int code, String message) {
        ActionListener listener = controller.g;
        if (f.c.a.d_2.d) {
            Log.d("OneKeyLogin", "action type=" + type + " code=" + code + " message=" + message);
        }
        if (listener != null) {
            listener.onActionResult(type, code, message);
        }
    }
}
