package com.obvetor.changshua.merchants.home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.obvetor.changshua.merchants.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import lib.download.ApkDownloadHelper;
import merchant.server.HomeRoutes;

/** The app update: the version check at start and by hand, the download of the package and its install. */
public class UpdateTest extends MainScreenTestBase {

    @Before
    public void storageAllowed() throws Exception {
        // FileProvider keeps the folders of the first application it served; each test has its own
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Publishes version 1.1 (versionNo 2) of the app with the given update type. */
    public JSONObject publish(int updateType) {
        JSONObject version = new JSONObject();
        version.put("id", "V2");
        version.put("os", 0);
        version.put("appType", 2);
        version.put("versionNo", 2);
        version.put("versionName", "1.1");
        version.put("versionDescription", "修复已知问题&优化收款体验");
        version.put("updateType", updateType);
        version.put("path", "https://mapi.example/mapi/resource/update/files/merchant-1.1.apk");
        server.state.seed.getJSONArray("appVersions").add(version);
        return version;
    }

    /** Waits for the installer the app opens; checks the package it hands over is the one the server serves. */
    public void assertInstalls(JSONObject version) throws Exception {
        Intent install = null;
        for (int i = 0; i < 100 && install == null; i++) {
            driver.settle(50);
            install = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull(screen() + " " + ShadowToast.getTextOfLatestToast(), install);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File saved = new File(ApkDownloadHelper.downloadDir(), "merchant-1.1.apk");
        assertTrue(install.getData().toString().endsWith("merchant-1.1.apk"));
        assertArrayEquals(HomeRoutes.packageBytes(version), Files.readAllBytes(saved.toPath()));
        assertEquals("正在安装程序", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void updateAtStartDownloadsThePackageAndOpensTheInstaller() throws Exception {
        JSONObject version = publish(1);
        home("13800000001");
        assertTrue(screen(), screen().contains("发现新版本 | (1.1) | 修复已知问题 | 优化收款体验 | 立即更新 | 暂不更新"));
        driver.click("立即更新");
        assertInstalls(version);
    }

    @Test
    public void forcedUpdateCannotBeDismissedWhileAnOptionalOneCanBeSkipped() throws Exception {
        JSONObject version = publish(2);
        MainActivity main = home("13800000001");
        assertTrue(screen(), screen().contains("(1.1)"));
        assertFalse(screen().contains("暂不更新"));
        main.homeFragment.updateDialog.onBackPressed();
        driver.settle(300);
        assertTrue(main.homeFragment.updateDialog.isShowing());
        // the gate and the notices wait behind it
        assertFalse(screen().contains("系统升级公告"));
        driver.click("立即更新");
        assertTrue(screen(), screen().contains("正在下载中...") || !main.homeFragment.updateDialog.isShowing());
        assertInstalls(version);
        closeActivities();

        version.put("updateType", 1);
        home("13800000001");
        driver.click("暂不更新");
        assertFalse(screen().contains("(1.1)"));
        assertTrue(screen(), screen().contains("系统升级公告"));
    }

    @Test
    public void manualCheckSaysUpToDateOrOffersTheNewVersion() throws Exception {
        MainActivity main = home("13800000001");
        driver.click("@btn_close");
        driver.click("我的");
        driver.click("检查更新");
        assertEquals("当前已是最新版本!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, main.userFragment.canItBeUpdated.getVisibility());

        JSONObject version = publish(1);
        driver.click("检查更新");
        assertTrue(screen(), screen().contains("有新版本"));
        assertTrue(screen(), screen().contains("发现新版本 | (1.1) | 修复已知问题 | 优化收款体验 | 立即更新 | 暂不更新"));
        driver.click("立即更新");
        assertInstalls(version);
    }
}
