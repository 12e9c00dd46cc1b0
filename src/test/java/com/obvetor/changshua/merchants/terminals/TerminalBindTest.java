package com.obvetor.changshua.merchants.terminals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.obvetor.changshua.merchants.ui.activity.AddTerminalActivity;
import com.obvetor.changshua.merchants.ui.activity.MachineInformationActivity;
import com.obvetor.changshua.merchants.ui.activity.MainActivity;
import com.obvetor.changshua.merchants.ui.activity.TerminalActivity;

import com.dalvavex.sdk.live.widget.LiveActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Binding a POS terminal by its SN, scanned or typed, from the home tab and from the registration. */
public class TerminalBindTest extends TerminalsTestBase {

    @Test
    public void aScannedTerminalIsBoundFromTheHomeTab() throws Exception {
        point("scanner.image", "terminals/sn-qr.png");
        startAs("13800000801");
        driver.click("@btn_close");
        driver.click("终端管理");
        assertTrue(driver.top() instanceof AddTerminalActivity);
        driver.click("扫码绑定");
        driver.allow();
        assertTrue(screen(), screen().contains("SN号 | SN20240103 | SN20240103 | 查询终端"));
        driver.click("查询终端");
        assertTrue(screen(), screen().contains("联迪 | (A8) | TUSN | TU1000000103 | 确认绑定"));
        // a terminal that asks for no check (verify status 1) is bound right away
        driver.click("确认绑定");
        assertTrue(ShadowToast.showedToast("绑定成功！"));
        assertTrue(driver.top() instanceof MainActivity);
        assertEquals("13800000801", terminal("SN20240103").getString("boundTo"));
        assertEquals(1, info("13800000801").getIntValue("terminalStatus"));

        driver.click("终端管理");
        assertTrue(driver.top() instanceof TerminalActivity);
        assertTrue(screen(), screen().contains("SN号 | SN20240103"));
    }

    @Test
    public void aCameraRefusedForGoodPointsToTheSettings() throws Exception {
        startAs("13800000801");
        driver.click("@btn_close");
        driver.click("终端管理");
        driver.click("扫码绑定");
        Activity screen = driver.top();
        ShadowActivity.PermissionsRequest request = Shadows.shadowOf(screen).getLastRequestedPermission();
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        driver.settle(800);
        assertTrue(screen(), screen().contains("请前往设置-应用中开启相机权限，以确保功能正常使用！"));
    }

    @Test
    public void theRegistrationAsksForTheLivenessCheckBeforeBinding() throws Exception {
        point("face.image", "terminals/face");
        startAs("13800000801");
        // as the settlement account step hands over the identity just registered
        driver.start(new Intent(RuntimeEnvironment.getApplication(), MachineInformationActivity.class)
                .putExtra("cardNo", "310104198907150036").putExtra("cardName", "王五")
                .putExtra("idCardFrontUrl", "https://mapi.example/mapi/resource/file/seed-801-front.png"), -1);
        driver.click("手动输入SN");
        driver.type("@mEdtMachineNum", "SN20240101");
        driver.click("查询终端");
        // verify status 6: the liveness check comes before the binding
        driver.click("确认绑定");
        assertTrue(screen(), screen().contains("请点击‘确认’根据引导完成活体认证。"));
        driver.click("确认");
        assertTrue(driver.top() instanceof LiveActivity);
        driver.click("开始检测");
        // the engine's licence check stays in force and refuses: the check fails and nothing is bound
        until(() -> !(driver.top() instanceof LiveActivity));
        assertEquals("检测失败,请重新活体认证", ShadowToast.getTextOfLatestToast());
        assertNull(terminal("SN20240101").getString("boundTo"));
    }

    @Test
    public void anEmptyUnknownOrBoundSnIsRefused() throws Exception {
        startAs("13800000801");
        lookUp("SN99999999");
        assertEquals("终端不存在，请核对SN", ShadowToast.getTextOfLatestToast());
        assertFalse(screen(), screen().contains("确认绑定"));
        driver.type("@edt_machine_num", "");
        assertFalse(screen(), screen().contains("查询终端"));

        driver.type("@edt_machine_num", "SN20240001");
        driver.click("查询终端");
        assertEquals("该终端已被绑定", ShadowToast.getTextOfLatestToast());

        // a terminal bound by someone else between the look-up and the binding stays theirs
        driver.type("@edt_machine_num", "SN20240103");
        driver.click("查询终端");
        terminal("SN20240103").put("boundTo", "13800000006");
        driver.click("确认绑定");
        assertEquals("该终端已被绑定", ShadowToast.getTextOfLatestToast());
        assertEquals(0, info("13800000801").getIntValue("terminalStatus"));
        assertTrue(driver.top() instanceof AddTerminalActivity);

        // an SN changed after its look-up is looked up again before it can be bound
        driver.type("@edt_machine_num", "SN20240101");
        assertFalse(driver.find("@btn_submit").isEnabled());
    }
}
