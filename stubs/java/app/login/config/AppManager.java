/* Stand-in for the activity stack manager (app.login.config.AppManager) that the decompiled app imports but whose
 * class is missing from the sources: it works on the open activities that the app itself keeps in App.activities
 * (every BaseActivity adds itself there), finishing them all on request. */
package app.login.config;

import android.app.Activity;

import com.obvetor.changshua.merchants.app.App;

import java.util.ArrayList;

public class AppManager {
    private static final AppManager INSTANCE = new AppManager();

    public static AppManager getInstance() {
        return INSTANCE;
    }

    /** Finishes every open activity that the app keeps and forgets them. */
    public void finishAllActivities() {
        for (Activity activity : new ArrayList<>(App.activities)) {
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        App.activities.clear();
    }

    /** Leaves the app: finishes all its activities (the process is left to the system, as Android expects). */
    public void exitApp() {
        finishAllActivities();
    }
}
