package com.obvetor.changshua.merchants.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.obvetor.changshua.merchants.ui.activity.AddtradingCardActivity;
import com.obvetor.changshua.merchants.ui.activity.TradingCardpageActivity;

import org.junit.Test;

/** Binding a transaction credit card with an SMS code, the bound cards and unbinding one. */
public class TradingCardTest extends MerchantTestBase {

    public int boundCards() {
        return server.state.seed.getJSONArray("tradingCards").size();
    }

    /** The add screen from the card list, the credit card photographed and its number confirmed, the rest typed. */
    public void addCard(String phone) throws Exception {
        tile("13800000001", "交易卡管理");
        driver.click("添加交易卡");
        assertTrue(driver.top() instanceof AddtradingCardActivity);
        assertTrue(screen(), screen().contains("持卡人 | 张三"));
        driver.click("获取验证码");
        assertEquals("请上传银行卡", toast());
        photograph("@add_card_no", "creditcard/credit-card.png", null);
        driver.click("下一步");
        assertEquals("保存成功", toast());
        assertTrue(screen(), screen().contains("6225881234567893"));
        driver.click("获取验证码");
        assertEquals("请输入3位数安全码", toast());
        driver.type("@edt_cvn2", "123");
        driver.type("@edt_youxiaoqi", "0828");
        driver.type("@edt_phone", phone);
    }

    @Test
    public void cardBoundWithTheSmsCodeJoinsTheList() throws Exception {
        addCard("13800000001");
        driver.click("获取验证码");
        await();
        driver.type("@edt_phonecode", server.state.sms.get("13800000001:tradingCard").code);
        driver.click("确认绑定");
        await();
        assertTrue(driver.top() instanceof TradingCardpageActivity);
        assertTrue(screen(), screen().contains("招商银行 | 6225  ****  ****  7893"));
        assertEquals(3, boundCards());
    }

    @Test
    public void phoneAndSmsCodeAreChecked() throws Exception {
        addCard("1380000");
        driver.type("@edt_phonecode", "123456");
        driver.click("确认绑定");
        assertEquals("请先获取验证码", toast());
        driver.click("获取验证码");
        await();
        assertEquals("手机号码格式不正确", toast());
        driver.type("@edt_phone", "13800000001");
        driver.click("获取验证码");
        await();
        String code = server.state.sms.get("13800000001:tradingCard").code;
        driver.type("@edt_phonecode", String.format("%06d", (Integer.parseInt(code) + 1) % 1_000_000));
        driver.click("确认绑定");
        await();
        assertEquals("短信验证码错误或已过期", toast());
        assertTrue(driver.top() instanceof AddtradingCardActivity);
        assertEquals(2, boundCards());
    }

    @Test
    public void unboundCardLeavesTheList() throws Exception {
        tile("13800000001", "交易卡管理");
        assertTrue(screen(), screen().contains("招商银行 | 6225  ****  ****  5678 | 中国工商银行 | 6258  ****  ****  4321"));
        driver.click("6225  ****  ****  5678");
        driver.click("解绑");
        await();
        assertEquals("解绑成功", toast());
        assertFalse(screen(), screen().contains("5678"));
        assertTrue(screen(), screen().contains("6258  ****  ****  4321"));
        assertEquals(1, boundCards());
    }
}
