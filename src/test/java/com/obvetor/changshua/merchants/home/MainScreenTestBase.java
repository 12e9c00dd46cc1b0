package com.obvetor.changshua.merchants.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import com.obvetor.changshua.merchants.AppTestBase;
import com.obvetor.changshua.merchants.ui.activity.MainActivity;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import app.common.AppUtils;

/** The main screen as the login screen leaves it: a session, the user name and the notice flag of a new login. */
public abstract class MainScreenTestBase extends AppTestBase {

    /** Logs in as {@code phone} and opens the main screen as the login screen does. */
    public MainActivity home(String phone) throws Exception {
        loggedInAs(phone);
        AppUtils.putBoolean("noticeShow", true);
        driver.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class), -1);
        driver.settle(1500);
        return (MainActivity) driver.top();
    }

    /** Clicks the clickable view that shows {@code what} (or holds it) without following what it starts. */
    public void tap(String what) {
        View view = driver.find(what);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** Runs the main looper until the app starts an activity (returned, not started) or {@code millis} pass. */
    public Intent startedWithin(long millis) throws InterruptedException {
        Activity top = driver.top();
        long end = System.currentTimeMillis() + millis;
        do {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Intent next = Shadows.shadowOf(top).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
        return null;
    }

    public String screen() {
        return String.join(" | ", driver.texts());
    }

    /**
     * Ends the activities left open, so that their event subscriptions do not reach into the next test; runs what
     * is queued first (ButterKnife's click debouncing re-enables clicks from a queued task of the main looper).
     */
    @After
    public void closeActivities() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        WindowManager windows = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        for (View window : driver.screen().subList(driver.top() == null ? 0 : 1, driver.screen().size())) {
            windows.removeViewImmediate(window);
        }
        for (int i = driver.stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = driver.stack.get(i);
            if (i == driver.stack.size() - 1) {
                controller.pause().stop();
            }
            controller.destroy();
        }
        driver.stack.clear();
        driver.requestCodes.clear();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }
}
