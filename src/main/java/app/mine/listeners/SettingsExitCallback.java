/*
 * Ends the settings screen once a phone number prefetch answers, whatever the code. It logs the
 * result, closes the progress dialog and posts the string exit on the default event bus. It then
 * opens the splash screen and finishes the settings activity.
 */
package app.mine.listeners;

import com.obvetor.changshua.merchants.ui.activity.SpalshActivity;
import com.obvetor.changshua.merchants.ui.activity.mine.SettingsActivity;

import app.ui.helper.IntentBuilder;
import app.ui.helper.LogUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * After the phone number prefetch, broadcasts the exit event and returns to the splash screen.
 */
public final class SettingsExitCallback implements f.c.a.g.d_2 {
    public final SettingsActivity activity;

    public SettingsExitCallback(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(int code, String result) {
        SettingsActivity settingsActivity = this.activity;
        LogUtils.debug("预取号： code==" + code + "   result==" + result);
        settingsActivity.dismissCustomDialog();
        // Subscribers get the event before the splash screen starts, and the activity is finished
        // last, after starting it.
        EventBus.getDefault().post("exit");
        IntentBuilder builder = IntentBuilder.from(settingsActivity);
        builder.targetClass = SpalshActivity.class;
        builder.start();
        settingsActivity.finish();
    }
}
