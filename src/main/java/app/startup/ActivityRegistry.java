/*
 * Keeps one static, mutable activity list shared across the whole process.
 */
package app.startup;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class ActivityRegistry {
    public static List<Activity> activities = new ArrayList();
}
