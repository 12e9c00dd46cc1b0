/*
 * Handles push registration. A failure is only logged under the "MainActivity" tag; a success
 * uploads the device token through the home fragment's presenter.
 */
package app.ui.listeners;

import android.util.Log;

import com.obvetor.changshua.merchants.ui.fragment.HomeFragment;
import com.umeng.message.api.UPushRegisterCallback;

import app.torredor.presenter.HomePresenter2;
import lib.thread.MainHandler;

public class PushRegisterCallback implements UPushRegisterCallback {

    /**
     * 对应的HomeFragment对象
     */
    public final HomeFragment fragment;

    public PushRegisterCallback(HomeFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onFailure(String code, String msg) {

        Log.d("MainActivity", "code:" + code + " msg:" + msg);
    }

    @Override
    public void onSuccess(final String deviceToken) {

        // The upload is posted to the handler held by MainHandler.instance rather than run on the
        // callback's thread. The presenter must be a HomePresenter2 for the cast to hold.
        Runnable transaction = new Runnable() {

            @Override
            public void run() {

                ((HomePresenter2) fragment.presenter).uploadDeviceToken(deviceToken);
            }
        };
        MainHandler.instance.handler.post(transaction);
    }
}
