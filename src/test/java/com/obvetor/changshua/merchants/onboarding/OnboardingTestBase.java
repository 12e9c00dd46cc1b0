package com.obvetor.changshua.merchants.onboarding;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.obvetor.changshua.merchants.AppTestBase;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/** The onboarding screens: permissions granted as a user would, pictures put where the camera stand-in takes them. */
public abstract class OnboardingTestBase extends AppTestBase {
    public File gallery;

    @Before
    public void device() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        gallery = Files.createTempDirectory("gallery").toFile();
        System.setProperty("picture.gallery.dir", gallery.getPath());
    }

    @After
    public void putAway() {
        System.clearProperty("picture.gallery.dir");
    }

    /** Puts a sample picture (under onboarding/ on the class path) in front of the camera: the newest of the gallery. */
    public void aim(String sample) throws IOException {
        try (InputStream in = getClass().getResourceAsStream("/onboarding/" + sample)) {
            File file = new File(gallery, System.nanoTime() + "-" + new File(sample).getName());
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            file.setLastModified(System.currentTimeMillis() + gallery.list().length * 1000L);
        }
    }

    /** Taps {@code tile} (then {@code takeButton} of the photo dialog, if any), takes the picture, waits for the upload. */
    public void photograph(String tile, String sample, String takeButton) throws IOException {
        aim(sample);
        driver.click(tile);
        if (takeButton != null) {
            driver.click(takeButton);
        }
        driver.click("@photoGraph");
        await();
    }

    /** Lets the app work until the top screen's loading dialog is gone and no request is in flight. */
    public void await() {
        long end = System.currentTimeMillis() + 10000;
        do {
            driver.settle(100);
        } while (System.currentTimeMillis() < end && (OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() > 0
                || driver.top() instanceof BaseActivity && ((BaseActivity<?, ?>) driver.top()).loadingDialog != null));
    }

    public Activity open(Class<? extends Activity> screen) throws ClassNotFoundException {
        return driver.start(new Intent(RuntimeEnvironment.getApplication(), screen), -1);
    }

    public JSONObject info(String phone) {
        return server.state.merchants.get(phone).info;
    }

    public String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public String screen() {
        return String.join(" | ", driver.texts());
    }
}
