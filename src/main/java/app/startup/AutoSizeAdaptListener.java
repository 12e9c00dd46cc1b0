/*
 * Logs through AutoSizeLog the target's class name before and after each adaptation;
 * Locale.ENGLISH keeps the message format independent of the device locale.
 */
package app.startup;

import android.app.Activity;

import com.obvetor.changshua.merchants.app.App;

import java.util.Locale;

import me.jessyan.autosize.onAdaptListener;
import me.jessyan.autosize.utils.AutoSizeLog;

public class AutoSizeAdaptListener implements onAdaptListener {

    /**
     * The App argument is accepted but not stored.
     */
    public AutoSizeAdaptListener(App app) {
    }

    @Override
    public void onAdaptBefore(Object target, Activity activity) {
        AutoSizeLog.d(String.format(Locale.ENGLISH, "%s onAdaptBefore!", target.getClass().getName()));
    }

    @Override
    public void onAdaptAfter(Object target, Activity activity) {
        AutoSizeLog.d(String.format(Locale.ENGLISH, "%s onAdaptAfter!", target.getClass().getName()));
    }
}
