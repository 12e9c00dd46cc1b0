/*
 * The merchant server stand-in's terminal and verification endpoints, from the seed's "terminals" section (one entry
 * per POS terminal by SN: its model, whether binding it asks for the merchant's willingness check ("verify", with
 * willingType 1: a recorded face-will check for a deposit of depositAmount, else the liveness check) and the merchant
 * it is bound to): terminal info by SN, binding, the bound terminal, the verify status (6: the check is still to do),
 * the face-will order and its result, the liveness result, and the magnetic-stripe card authentication (an SMS code to
 * the card's reserved phone, then the check).
 *
 * The comparison of the liveness photo with the ID card is a service that is not rebuilt: its stand-in passes a
 * readable image (JPEG or PNG) sent with the name and ID number of the merchant's verified identity.
 */
package merchant.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;

import javax.imageio.ImageIO;

import static merchant.server.MerchantServer.fail;
import static merchant.server.MerchantServer.ok;

public class TerminalRoutes {
    /** GVerifyStatusModel.status of a binding whose willingness check is still to do. */
    public static final int TO_VERIFY = 6;
    public static final int VERIFIED = 1;
    public static final String SMS_PURPOSE = "magnetic";

    public final MerchantServer server;
    public final State state;
    public final OnboardingRoutes onboarding;
    /** Numbers the face-will orders and liveness results since the start. */
    public int orderCount;

    public TerminalRoutes(MerchantServer server) {
        this.server = server;
        this.state = server.state;
        this.onboarding = new OnboardingRoutes(server);
    }

    public void register() {
        server.routeMerchant("merchant/mer/terminal-info/terminal/type", this::terminalInfo);
        server.routeMerchant("merchant/mer/terminal-info/bind", this::bind);
        server.routeMerchant("merchant/mer/terminal-info/terminal", this::boundTerminal);
        server.routeMerchant("merchant/mer/merchant/info/verify/status/query", this::verifyStatus);
        server.routeMerchant("merchant/mer/merchant/info/willing/verity/identity", this::willingOrder);
        server.routeMerchant("merchant/mer/merchant/info/willing/verity/query", this::willingResult);
        server.routeMerchant("merchant/mer/merchant/info/living/actionman/idcard", this::living);
        server.routeMerchant("merchant/mer/bank-card/check-sms", this::magneticSms);
        server.routeMerchant("merchant/mer/bank-card/check-inventory", this::magneticCheck);
    }

    /** The seed's terminal with that SN, or null. */
    public JSONObject terminal(String sn) {
        JSONArray list = state.seed.getJSONArray("terminals");
        for (int i = 0; list != null && sn != null && i < list.size(); i++) {
            if (list.getJSONObject(i).getString("sn").equalsIgnoreCase(sn.trim())) {
                return list.getJSONObject(i);
            }
        }
        return null;
    }

    /** Why the terminal with that SN cannot be bound by anyone, or null when it can. */
    public JSONObject unbindable(String sn) {
        if (OnboardingRoutes.blank(sn)) {
            return fail(20030, "请输入SN");
        }
        JSONObject terminal = terminal(sn);
        if (terminal == null) {
            return fail(20031, "终端不存在，请核对SN");
        }
        if (terminal.getString("boundTo") != null) {
            return fail(20032, "该终端已被绑定");
        }
        return null;
    }

    /** GET ?sn= -> {code, message, data: the terminal's model} (SubmitSnBean). */
    public Object terminalInfo(MerchantServer.Request r, State.Merchant merchant) {
        JSONObject refused = unbindable(r.get("sn"));
        if (refused != null) {
            return refused;
        }
        JSONObject terminal = terminal(r.get("sn"));
        JSONObject data = new JSONObject(true);
        data.put("snCode", terminal.getString("sn"));
        data.put("tuSn", terminal.getString("tuSn"));
        data.put("vendor", terminal.getString("vendor"));
        data.put("machineType", terminal.getString("modelType"));
        data.put("machineUrl", terminal.getString("modelUrl"));
        data.put("productType", terminal.getString("productType"));
        data.put("willingType", terminal.getIntValue("willingType"));
        return ok(data);
    }

    /** Whether the merchant still has the willingness check to do before the terminal is its. */
    public boolean toVerify(State.Merchant merchant, JSONObject terminal) {
        JSONArray verified = merchant.info.getJSONArray("verifiedSns");
        return terminal.getBooleanValue("verify") && (verified == null || !verified.contains(terminal.getString("sn")));
    }

    /**
     * GET ?snCode= (a terminal to bind) or ?merchantId= (the merchant's own terminal, which a salesman assigned) ->
     * GVerifyStatusModel {status, willingType, depositAmount, snCode}; the terminal is the one the next check is for.
     */
    public Object verifyStatus(MerchantServer.Request r, State.Merchant merchant) {
        String sn = r.get("snCode");
        if (OnboardingRoutes.blank(sn)) {
            if (!String.valueOf(merchant.info.get("merchantId")).equals(r.get("merchantId"))) {
                return fail(20033, "商户不存在");
            }
            sn = merchant.info.getString("sn");
        }
        JSONObject terminal = terminal(sn);
        if (terminal == null) {
            return fail(20031, "终端不存在，请核对SN");
        }
        String boundTo = terminal.getString("boundTo");
        if (boundTo != null && !boundTo.equals(merchant.phone)) {
            return fail(20032, "该终端已被绑定");
        }
        merchant.info.put("verifySn", terminal.getString("sn"));
        JSONObject data = new JSONObject(true);
        data.put("status", toVerify(merchant, terminal) ? TO_VERIFY : VERIFIED);
        data.put("willingType", terminal.getIntValue("willingType"));
        data.put("depositAmount", terminal.getBigDecimal("depositAmount"));
        data.put("snCode", terminal.getString("sn"));
        return ok(data);
    }

    /** POST json {sn}: the terminal becomes the merchant's, once its check is done. */
    public Object bind(MerchantServer.Request r, State.Merchant merchant) {
        int type = merchant.info.getIntValue("type");
        if (type != 1 && type != 2) {
            return fail(20034, "请先完成商户注册");
        }
        JSONObject refused = unbindable(r.get("sn"));
        if (refused != null) {
            return refused;
        }
        JSONObject terminal = terminal(r.get("sn"));
        if (toVerify(merchant, terminal)) {
            return fail(20035, "请先完成意愿认证");
        }
        bindTo(merchant, terminal);
        return ok(null);
    }

    public void bindTo(State.Merchant merchant, JSONObject terminal) {
        terminal.put("boundTo", merchant.phone);
        terminal.put("bindTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(state.clock.getAsLong())));
        merchant.info.put("sn", terminal.getString("sn"));
        merchant.info.put("terminalStatus", 1);
        if (merchant.info.getIntValue("type") == 2) {
            merchant.info.put("type", 1);
        }
    }

    /** GET -> ToolsBean: the merchant's bound terminal. */
    public Object boundTerminal(MerchantServer.Request r, State.Merchant merchant) {
        JSONObject terminal = terminal(merchant.info.getString("sn"));
        if (terminal == null || !merchant.phone.equals(terminal.getString("boundTo"))) {
            return fail(20036, "暂未绑定终端");
        }
        JSONObject data = new JSONObject(true);
        for (String key : new String[]{"sn", "tuSn", "vendor", "modelType", "modelUrl", "posNo", "iccid", "productType", "bindTime"}) {
            data.put(key, terminal.get(key));
        }
        return ok(data);
    }

    /** Null when the name and ID number are those of the merchant's verified identity, else the refusal. */
    public JSONObject notTheMerchant(State.Merchant merchant, String certId, String name) {
        JSONObject identity = merchant.info.getJSONObject("identity");
        if (identity == null) {
            return fail(20013, "请先完成实名认证");
        }
        if (certId == null || name == null || !identity.getString("accountNum").equalsIgnoreCase(certId.trim())
                || !identity.getString("commissary").equals(name.trim())) {
            return fail(20037, "身份信息与实名信息不一致");
        }
        return null;
    }

    /** The check for the terminal under verification is done: a terminal the salesman assigned becomes the merchant's. */
    public void verified(State.Merchant merchant) {
        String sn = merchant.info.getString("verifySn");
        if (sn == null) {
            return;
        }
        JSONArray verified = merchant.info.getJSONArray("verifiedSns");
        if (verified == null) {
            verified = new JSONArray();
            merchant.info.put("verifiedSns", verified);
        }
        if (!verified.contains(sn)) {
            verified.add(sn);
        }
        JSONObject terminal = terminal(sn);
        if (sn.equals(merchant.info.getString("sn")) && terminal.getString("boundTo") == null) {
            bindTo(merchant, terminal);
        }
    }

    /** POST json {cert_id, name, snCode} -> GDoubleRecordModel {appId, outTradeNo}: an order for the face-will check. */
    public Object willingOrder(MerchantServer.Request r, State.Merchant merchant) {
        JSONObject refused = notTheMerchant(merchant, r.get("cert_id"), r.get("name"));
        if (refused != null) {
            return refused;
        }
        JSONObject terminal = terminal(r.get("snCode"));
        if (terminal == null) {
            return fail(20031, "终端不存在，请核对SN");
        }
        merchant.info.put("verifySn", terminal.getString("sn"));
        JSONObject order = new JSONObject(true);
        order.put("appId", state.seed.getString("faceWillAppId"));
        order.put("outTradeNo", "WL" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(state.clock.getAsLong()))
                + String.format("%04d", ++orderCount));
        merchant.info.put("willingOrder", order.getString("outTradeNo"));
        return ok(order);
    }

    /** GET ?out_trade_no=: the face-will check of the merchant's order passed; the terminal is verified. */
    public Object willingResult(MerchantServer.Request r, State.Merchant merchant) {
        String order = r.get("out_trade_no");
        if (OnboardingRoutes.blank(order) || !order.equals(merchant.info.getString("willingOrder"))) {
            return fail(20038, "意愿订单不存在");
        }
        merchant.info.remove("willingOrder");
        verified(merchant);
        JSONObject data = new JSONObject(true);
        data.put("outTradeNo", order);
        data.put("snCode", merchant.info.getString("verifySn"));
        return ok(data);
    }

    /** POST json {certId, certUrl, imageBase64, name} -> LivingBean: the liveness photo compared with the ID card. */
    public Object living(MerchantServer.Request r, State.Merchant merchant) throws IOException {
        JSONObject refused = notTheMerchant(merchant, r.get("certId"), r.get("name"));
        if (refused != null) {
            return refused;
        }
        byte[] photo;
        try {
            photo = Base64.getDecoder().decode(String.valueOf(r.get("imageBase64")));
        } catch (IllegalArgumentException e) {
            photo = new byte[0];
        }
        if (photo.length == 0 || ImageIO.read(new ByteArrayInputStream(photo)) == null) {
            return fail(20039, "未检测到人脸，活体认证未通过");
        }
        String tradeNo = "LV" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(state.clock.getAsLong()))
                + String.format("%04d", ++orderCount);
        String name = tradeNo + (OnboardingRoutes.isPng(photo) ? ".png" : ".jpg");
        state.files.put(name, photo);
        verified(merchant);
        JSONObject data = new JSONObject(true);
        data.put("code", "0");
        data.put("msg", "认证通过");
        data.put("outTradeNo", tradeNo);
        data.put("tradeNo", tradeNo);
        data.put("photoCapture", "http://" + r.exchange.getRequestHeaders().getFirst("Host") + MerchantServer.PREFIX
                + OnboardingRoutes.FILES + name);
        return ok(data);
    }

    /** The refusal of a card number that is not one of a known bank, or null. */
    public JSONObject badCard(String number) {
        number = number == null ? "" : number.replace(" ", "");
        return number.matches("\\d{16,19}") && onboarding.cardBin(number) != null ? null
                : fail(20016, "银行卡号有误，未查询到发卡行");
    }

    /** POST json {cardNumber, phone}: an SMS code to the card's reserved phone. */
    public Object magneticSms(MerchantServer.Request r, State.Merchant merchant) {
        JSONObject refused = badCard(r.get("cardNumber"));
        if (refused != null) {
            return refused;
        }
        String phone = String.valueOf(r.get("phone")).trim();
        if (!phone.matches("1\\d{10}")) {
            return fail(20001, "手机号码格式不正确");
        }
        state.issueSms(phone, SMS_PURPOSE);
        return ok("验证码已发送");
    }

    /** POST json {cardNumber, name, idCard, phone, code}: the card is authenticated for the merchant. */
    public Object magneticCheck(MerchantServer.Request r, State.Merchant merchant) {
        JSONObject refused = badCard(r.get("cardNumber"));
        if (refused != null) {
            return refused;
        }
        if (OnboardingRoutes.blank(r.get("name"))) {
            return fail(20012, "请输入持卡人姓名");
        }
        if (!String.valueOf(r.get("idCard")).trim().matches("\\d{15}|\\d{17}[\\dXx]")) {
            return fail(20012, "身份证号格式不正确");
        }
        String number = r.get("cardNumber").replace(" ", "");
        JSONArray cards = merchant.info.getJSONArray("magneticCards");
        for (int i = 0; cards != null && i < cards.size(); i++) {
            if (number.equals(cards.getJSONObject(i).getString("cardNumber"))) {
                return fail(20040, "该卡已认证");
            }
        }
        if (!state.useSms(String.valueOf(r.get("phone")).trim(), SMS_PURPOSE, r.get("code"))) {
            return fail(20004, "短信验证码错误或已过期");
        }
        if (cards == null) {
            cards = new JSONArray();
            merchant.info.put("magneticCards", cards);
        }
        JSONObject card = new JSONObject(true);
        card.put("cardNumber", number);
        card.put("name", r.get("name").trim());
        card.put("idCard", r.get("idCard").trim().toUpperCase());
        card.put("phone", r.get("phone").trim());
        cards.add(card);
        return ok("认证成功");
    }
}
