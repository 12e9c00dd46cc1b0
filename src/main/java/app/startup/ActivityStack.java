package app.startup;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** The screens of the merchant registration chain, so that leaving or finishing it closes them all. */
public class ActivityStack {
    public static List<Activity> activities = new ArrayList<>();

    /** Finishes every screen of the chain that is still open and forgets them. */
    public static void finishAll() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
