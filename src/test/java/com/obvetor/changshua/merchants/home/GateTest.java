package com.obvetor.changshua.merchants.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.obvetor.changshua.merchants.ui.activity.BasicDataActivity;
import com.obvetor.changshua.merchants.ui.activity.SupplementInformationActivity;
import com.obvetor.changshua.merchants.ui.activity.VerifiedActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The bound-state gate of the home tab: what each account state (BoundBean.type) leads to. */
public class GateTest extends MainScreenTestBase {

    @Test
    public void bindingToTheSalesmanMakesTheMerchantBound() throws Exception {
        // a code the server does not know is refused and the dialog stays
        server.state.merchants.get("13800000004").info.put("dmCode", "DM9999");
        home("13800000004");
        assertTrue(screen(), screen().contains("绑定商户 | 商户名称： | 示例花店 | 业务员编号： | DM9999 | 取消 | 确认绑定"));
        driver.click("确认绑定");
        assertEquals("业务员编号不存在", ShadowToast.getTextOfLatestToast());
        assertTrue(screen().contains("确认绑定"));
        assertEquals(4, server.state.merchants.get("13800000004").info.getIntValue("type"));
        closeActivities();

        server.state.merchants.get("13800000004").info.put("dmCode", "DM1002");
        home("13800000004");
        assertTrue(screen(), screen().contains("示例花店 | 业务员编号： | DM1002"));
        driver.click("确认绑定");
        JSONObject info = server.state.merchants.get("13800000004").info;
        assertEquals(1, info.getIntValue("type"));
        assertEquals("DM1002", info.getString("dmCode"));
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertFalse(screen(), screen().contains("确认绑定"));
    }

    @Test
    public void eachAccountStateShowsItsDialogLeadingToItsScreen() throws Exception {
        String[][] cases = {
                {"13800000003", "您还未实名认证，请先实名认证", "去认证", VerifiedActivity.class.getName()},
                {"13800000005", "未注册商户", "去注册", BasicDataActivity.class.getName()},
                {"13800000006", "尊敬的商户，为了更好的体验app功能，请进行信息完善！", "立即完善", SupplementInformationActivity.class.getName()},
        };
        for (String[] c : cases) {
            home(c[0]);
            assertTrue(c[0] + ": " + screen(), screen().contains(c[1] + " | 取消 | " + c[2]));
            tap(c[2]);
            Intent started = startedWithin(1000);
            assertEquals(c[3], started.getComponent().getClassName());
            if (c[0].equals("13800000006")) {
                assertEquals("DM1001", started.getStringExtra("dmCode"));
                assertEquals("示例茶馆", started.getStringExtra("businessName"));
                assertEquals("李四", started.getStringExtra("commissary"));
            }
            closeActivities();
        }

        // a merchant who puts off completing the info goes on to the notices
        home("13800000006");
        driver.click("取消");
        assertTrue(screen(), screen().contains("系统升级公告"));
    }

    @Test
    public void theUserTabOffersTheStepEachStateNeeds() throws Exception {
        String[][] cases = {{"13800000004", "绑定商户"}, {"13800000005", "商户注册"}, {"13800000003", "去认证"}};
        for (String[] c : cases) {
            home(c[0]);
            tap("取消");
            driver.click("我的");
            assertTrue(c[0] + ": " + screen(), screen().contains(c[1]));
            closeActivities();
        }
        // the bind dialog of the user tab binds through the home tab
        home("13800000004");
        tap("取消");
        driver.click("我的");
        driver.click("绑定商户");
        driver.click("确认绑定");
        assertEquals(1, server.state.merchants.get("13800000004").info.getIntValue("type"));
    }
}
