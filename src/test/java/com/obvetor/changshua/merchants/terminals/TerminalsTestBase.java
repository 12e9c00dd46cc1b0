package com.obvetor.changshua.merchants.terminals;

import com.alibaba.fastjson.JSONObject;
import com.obvetor.changshua.merchants.home.MainScreenTestBase;

import org.junit.After;

import java.util.function.BooleanSupplier;

/**
 * The terminal and verification screens from the app's start (privacy agreed, which starts the liveness engine, then
 * the password login), with what the scanner, the camera of the checks and the photo camera are pointed at.
 */
public abstract class TerminalsTestBase extends MainScreenTestBase {
    public static final String[] DEVICES = {"scanner.image", "face.image", "picture.gallery.dir"};

    @After
    public void putAwayDevices() {
        for (String device : DEVICES) {
            System.clearProperty(device);
        }
    }

    /** Points a device (scanner.image, face.image, picture.gallery.dir) at a sample under the test resources. */
    public void point(String device, String sample) {
        System.setProperty(device, getClass().getResource("/" + sample).getPath());
    }

    /** Starts the app, agrees to the privacy terms and logs in as {@code phone}. */
    public void startAs(String phone) throws Exception {
        driver.launch();
        driver.click("同意");
        driver.type("@login_phone", phone);
        driver.type("@login_pass", server.state.merchants.get(phone).password);
        driver.click("@login");
        driver.settle(1500);
    }

    /** From the home tab, opens the terminal binding, types {@code sn} and looks it up. */
    public void lookUp(String sn) {
        driver.click("@btn_close");
        driver.click("终端管理");
        driver.click("手动输入SN");
        driver.type("@edt_machine_num", sn);
        driver.click("查询终端");
    }

    /** Lets the app work until {@code done} holds (at most 30 s). */
    public void until(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            driver.settle(200);
        }
    }

    public JSONObject terminal(String sn) {
        for (Object entry : server.state.seed.getJSONArray("terminals")) {
            if (((JSONObject) entry).getString("sn").equals(sn)) {
                return (JSONObject) entry;
            }
        }
        return null;
    }

    public JSONObject info(String phone) {
        return server.state.merchants.get(phone).info;
    }
}
