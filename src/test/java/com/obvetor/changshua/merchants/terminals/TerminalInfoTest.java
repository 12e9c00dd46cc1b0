package com.obvetor.changshua.merchants.terminals;

import static org.junit.Assert.assertTrue;

import com.obvetor.changshua.merchants.ui.activity.TerminalActivity;

import org.junit.Test;

/** The merchant's bound terminal, from the home tab. */
public class TerminalInfoTest extends TerminalsTestBase {

    @Test
    public void theBoundTerminalIsShown() throws Exception {
        home("13800000001");
        driver.click("@btn_close");
        driver.click("终端管理");
        assertTrue(driver.top() instanceof TerminalActivity);
        assertTrue(screen(), screen().contains("终端信息 | 新大陆(ME31) | 厂商 | 新大陆 | 型号 | ME31 | SN号 | SN20240001 | TUSN | "
                + "TU1000000001 | 终端号 | P100001 | 流量卡号 | 89860000000000000001 | 绑定时间 | 2024-03-02 09:30:00"));
    }
}
