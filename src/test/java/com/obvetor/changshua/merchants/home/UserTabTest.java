package com.obvetor.changshua.merchants.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.PictureSelectorHostActivity;
import com.obvetor.changshua.merchants.ui.activity.AgreementH5Activity;
import com.obvetor.changshua.merchants.ui.activity.mine.AboutUsActivity;
import com.obvetor.changshua.merchants.ui.activity.mine.AgreementActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;


/** The "mine" tab: the avatar, the service call, the signed agreement and the about screen. */
public class UserTabTest extends MainScreenTestBase {

    public void userTab(String phone) throws Exception {
        home(phone);
        driver.click("@btn_close");
        driver.click("我的");
    }

    @After
    public void defaultGallery() {
        System.clearProperty("picture.gallery.dir");
    }

    @Test
    public void avatarIsPickedUploadedAndSaved() throws Exception {
        File gallery = Files.createTempDirectory("gallery").toFile();
        System.setProperty("picture.gallery.dir", gallery.getPath());
        Bitmap picture = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(200, 80, 40));
        try (FileOutputStream out = new FileOutputStream(new File(gallery, "shop.jpg"))) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        userTab("13800000001");

        driver.click("@head_img");
        assertTrue(screen(), screen().contains("拍照 | 从相册选择 | 取消"));
        driver.click("从相册选择");
        assertTrue(driver.top() instanceof PictureSelectorHostActivity);
        View row = (View) driver.find("shop.jpg").getParent();
        ListView list = (ListView) row.getParent();
        list.performItemClick(row, 0, 0);
        driver.settle(300);
        // the picture came back: compressed, uploaded and saved as the avatar
        driver.settle(1500);

        JSONObject info = server.state.merchants.get("13800000001").info;
        String headIcon = info.getString("headIcon");
        assertTrue(headIcon, headIcon.startsWith(server.url() + "/mapi/resource/file/"));
        byte[] uploaded = server.state.files.get(headIcon.substring(headIcon.lastIndexOf('/') + 1));
        assertTrue(uploaded.length > 0 && (uploaded[0] & 0xff) == 0xFF && (uploaded[1] & 0xff) == 0xD8);
        assertEquals("修改成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void callingTheServiceDialsTheHotline() throws Exception {
        userTab("13800000001");
        driver.click("联系客服");
        assertTrue(screen(), screen().contains("400-000-0000 | 取消 | 立即拨打"));
        driver.click("立即拨打");
        Intent dial = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
    }

    @Test
    public void menuOpensTheSignedAgreementAndAbout() throws Exception {
        userTab("13800000001");
        driver.click("我的协议");
        assertTrue(driver.top() instanceof AgreementActivity);
        assertTrue(screen(), screen().contains("商户服务协议 | 签署时间：2024-03-01 10:20:00"));
        driver.click("商户服务协议");
        assertTrue(driver.top() instanceof AgreementH5Activity);
        assertEquals(server.state.merchants.get("13800000001").info.getString("signUrl"),
                driver.top().getIntent().getStringExtra("signUrl"));
        driver.back();
        driver.back();
        driver.click("关于我们");
        assertTrue(driver.top() instanceof AboutUsActivity);
        assertTrue(screen(), screen().contains("关于我们 | 返回 | 商户 V1.0 | 客服热线：400-000-0000"));
        driver.click("返回");

        // a merchant who has not signed yet sees no agreement
        server.state.merchants.get("13800000001").info.put("signed", 0);
        driver.click("我的协议");
        assertTrue(screen(), screen().contains("暂无已签署的协议"));
        assertTrue(!screen().contains("商户服务协议"));
    }
}
