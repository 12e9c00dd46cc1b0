package com.obvetor.changshua.merchants.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.obvetor.changshua.merchants.ui.activity.AddcardActivity;
import com.obvetor.changshua.merchants.ui.activity.MyDebitCardManageActivity;

import org.junit.Test;

/** A new settlement card (photo and recognition, bank lookup, branch, phone) shows on the settlement card tab. */
public class SettlementCardTest extends MerchantTestBase {

    /** The settlement card change screen, as the settlement card tab opens it. */
    public void changeCard() throws Exception {
        tile("13800000001", "结算管理");
        driver.click("结算卡");
        driver.click("更换结算卡");
        assertTrue(driver.top() instanceof AddcardActivity);
        assertTrue(screen(), screen().contains("持卡人 | 张三"));
    }

    public void chooseBranch() {
        driver.click("@verify_bank_btn");
        driver.click("确定");
        driver.click("@rl_kaihuzhihang");
        driver.click("中国工商银行北京西单支行");
        driver.click("@confirm");
    }

    /** Types the card number by hand and moves on to the phone, where the number is looked up; the last toast. */
    public String typeByHand(String number) {
        driver.type("@bank_num", number);
        driver.find("@edt_phone").requestFocus();
        driver.settle(300);
        return toast();
    }

    @Test
    public void newSettlementCardShowsOnTheCardTab() throws Exception {
        changeCard();
        photograph("@add_card_no", "bankcard/bank-card.png", null);
        assertEquals("6222021234567890128", ((android.widget.TextView) driver.find("@dialog_bank_num")).getText().toString());
        driver.click("@btn_confirm");
        assertEquals("保存成功", toast());
        chooseBranch();
        driver.type("@edt_phone", "13900000001");
        driver.click("提交");
        await();
        assertTrue(driver.top() instanceof MyDebitCardManageActivity);
        assertTrue(screen(), screen().contains("中国工商银行 | 储蓄卡 | 6222 ****  ****  0128"));
        JSONObject info = info("13800000001");
        assertEquals("6222021234567890128", info.getString("screenNum"));
        assertEquals("13900000001", info.getString("bankPhone"));
        assertEquals("中国工商银行北京西单支行", info.getString("bankBranchName"));
    }

    @Test
    public void cardNumberAndPhoneAreChecked() throws Exception {
        changeCard();
        driver.click("提交");
        assertEquals("请上传银行卡照片", toast());
        photograph("@add_card_no", "bankcard/bank-card.png", null);
        driver.type("@dialog_bank_num", "622202123456");
        driver.click("@btn_confirm");
        assertEquals("请输入正确的银行卡号", toast());
        driver.click("@btn_cancel");
        photograph("@add_card_no", "plain.png", null);
        driver.click("手动填写");
        assertEquals("请输入正确的卡号！", typeByHand("622202123456"));
        assertEquals("银行卡号有误，未查询到发卡行", typeByHand("6200000000000000"));
        typeByHand("6217001234567890");
        chooseBranch();
        driver.click("提交");
        assertEquals("请输入银行预留手机号", toast());
        driver.type("@edt_phone", "1390000");
        driver.click("提交");
        await();
        assertEquals("手机号码格式不正确", toast());
        assertEquals("6214830000001234", info("13800000001").getString("screenNum"));
    }
}
