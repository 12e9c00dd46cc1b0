/*
 * Handles agreement in the splash screen's privacy dialog. It saves the consent flag and starts
 * flashlight utilities, push registration, the ad SDK and JYManager. It then clears several debug
 * flags and hands the application context and a SplashLoginCallback to f.c.a.a_2. Finally it
 * closes the dialog, marks the first-entry flag false and calls showAuthorityPage.
 */
package app.ui.listener;

import android.view.View;

import com.veldevia.so.JYManager;
import com.luck.picture.lib.tools.SPUtils;
import com.qq.e.comm.managers.GDTAdSdk;
import com.sdk.base.module.manager.SDKManager;
import com.obvetor.changshua.merchants.ui.activity.SpalshActivity;
import com.umeng.message.PushAgent;
import com.unikuwei.mianmi.account.shield.UniAccountHelper;

import app.storage.PreferenceHelper;
import app.util.FlashlightUtils;

public final class PrivacyAgreeClickListener implements View.OnClickListener {
    public final SpalshActivity activity;

    public PrivacyAgreeClickListener(SpalshActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Consent is saved before any SDK is started; apply writes it to disk in the background.
        PreferenceHelper.getInstance(activity).preferences.edit().putBoolean("privacy_agreement", true).apply();
        FlashlightUtils.init(activity);
        PushAgent.getInstance(activity).register(new PushRegisterCallback(activity));
        GDTAdSdk.init(activity, "YOUR_GDT_APP_ID");
        JYManager.initialize(activity, "YOUR_JY_LICENSE_KEY");
        f.c.a.a_2.b();
        // turns off the one-key login SDK's debug output
        f.c.a.d_2.d = false;
        SDKManager.setDebug(false);
        UniAccountHelper.getInstance().setLogEnable(false);
        com.cmic.gen.sdk.auth.c_2.setDebugMode(false);
        f.c.a.a_2.b().d(activity.getApplicationContext(), "YOUR_APP_ID", new SplashLoginCallback(activity));
        activity.privacyDialog.dismiss();
        // SplashExitClickListener writes true to this key when the user declines instead.
        SPUtils.getInstance().put("SP_IS_FIRST_ENTER_APP", false);
        activity.showAuthorityPage();
    }
}
