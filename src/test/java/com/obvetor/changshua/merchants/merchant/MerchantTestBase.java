package com.obvetor.changshua.merchants.merchant;

import android.content.Intent;
import android.view.View;

import com.contrarywind.view.WheelView;

import com.obvetor.changshua.merchants.onboarding.OnboardingTestBase;
import com.obvetor.changshua.merchants.ui.activity.MainActivity;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.common.AppUtils;
import start.AppDriver;

/** The merchant info and card screens, reached from the home screen's tiles as a logged-in merchant. */
public abstract class MerchantTestBase extends OnboardingTestBase {

    /** Logs in as {@code phone} and opens the main screen as the login screen does. */
    public void home(String phone) throws Exception {
        loggedInAs(phone);
        AppUtils.putBoolean("noticeShow", true);
        driver.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class), -1);
        driver.settle(1500);
    }

    /** The home screen of {@code phone}, its notice put away, then the tile {@code tile}. */
    public void tile(String phone, String tile) throws Exception {
        home(phone);
        driver.click("@btn_close");
        driver.click(tile);
    }

    /** Turns the first wheel of the picker on screen to {@code index}. */
    public void wheel(int index) {
        List<View> views = new ArrayList<>();
        for (View root : driver.screen()) {
            AppDriver.all(root, views);
        }
        views.stream().filter(v -> v instanceof WheelView).map(v -> (WheelView) v).findFirst().get().setCurrentItem(index);
    }

    /** Ends the screens a test left open, so that none stays registered with the EventBus for the next test. */
    @After
    public void closeScreens() {
        if (!driver.stack.isEmpty()) {
            driver.stack.get(driver.stack.size() - 1).pause().stop();
        }
        for (int i = driver.stack.size() - 1; i >= 0; i--) driver.stack.get(i).destroy();
        driver.stack.clear();
    }
}
