/*
 * The merchant server stand-in's merchant info and card endpoints: the supplement of a merchant's industry and bank
 * branch, the business licence upload with its recognition (OCR, a service that is not rebuilt: the fields are read
 * from the uploaded PNG's text chunks named as the app's BusinessLicenseBean names them: name, regNum, person,
 * address, period), the upgrade of a small merchant (小微) to an individual business (个体) or an enterprise (企业),
 * the change of the settlement card, and the transaction credit cards (seed section "tradingCards"), bound with an
 * SMS code sent to the card's phone and unbound by number. Uploads, areas, industries, branches and card BINs are
 * OnboardingRoutes' own.
 */
package merchant.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static merchant.server.MerchantServer.fail;
import static merchant.server.MerchantServer.ok;

public class MerchantInfoRoutes {
    public static final String SMS_PURPOSE = "tradingCard";
    /** merchantType: 1 small merchant (小微), 2 individual business (个体工商户), 3 enterprise (企业). */
    public static final int SMALL = 1;

    public final MerchantServer server;
    public final State state;
    public final OnboardingRoutes onboarding;
    /** Credit card bindings waiting for their SMS code, by order id. */
    public final Map<String, JSONObject> orders = new HashMap<>();
    public int orderCount;

    public MerchantInfoRoutes(MerchantServer server) {
        this.server = server;
        this.state = server.state;
        this.onboarding = server.onboarding;
    }

    public void register() {
        server.routeMerchant("merchant/merchant/additional/log", this::supplement);
        server.routeMerchant("resource/upload/image/identity/shande", this::uploadLicence);
        server.routeMerchant("merchant/mer/merchant/info/upgrade", this::upgrade);
        server.routeMerchant("merchant/mer/merchant/info/update/settle/card", this::changeSettleCard);
        server.routeMerchant("merchant/trading/card/page", this::tradingCards);
        server.routeMerchant("merchant/trading/card/sms", this::tradingCardSms);
        server.routeMerchant("merchant/trading/card/add", this::addTradingCard);
        server.routeMerchant("merchant/trading/card/unbind", this::unbindTradingCard);
    }

    /** POST json {dmCode, mcc, bankName, screenNo (the branch code)}: the merchant's industry and bank branch. */
    public Object supplement(MerchantServer.Request r, State.Merchant merchant) {
        if (!String.valueOf(r.get("dmCode")).equals(merchant.info.getString("dmCode"))) {
            return fail(20011, "商户号不存在");
        }
        JSONObject mcc = onboarding.mccEntry(String.valueOf(r.get("mcc")));
        if (mcc == null) {
            return fail(20030, "请选择行业类型");
        }
        JSONObject branch = onboarding.branch(String.valueOf(r.get("screenNo")));
        if (branch == null) {
            return fail(20020, "请选择开户支行");
        }
        merchant.info.put("mcc", mcc.getString("code"));
        merchant.info.put("mccName", mcc.getString("name"));
        merchant.info.put("bankBranchName", branch.getString("name"));
        merchant.info.put("bankBranchNo", branch.getString("code"));
        merchant.info.put("isAdditional", 1);
        return ok(null);
    }

    /** POST multipart {type, file}: a business licence photo, kept, with the fields recognised on it (empty if none). */
    public Object uploadLicence(MerchantServer.Request r, State.Merchant merchant) {
        byte[] file = r.files.get("file");
        if (file == null || file.length == 0) {
            return fail(20010, "请上传图片");
        }
        Map<String, String> text = OnboardingRoutes.pngText(file);
        JSONObject licence = new JSONObject(true);
        for (String field : new String[]{"name", "regNum", "person", "address", "period"}) {
            licence.put(field, text.getOrDefault(field, ""));
        }
        JSONObject data = new JSONObject(true);
        data.put("businessLicense", licence);
        data.put("imgUrl", onboarding.store(r, file));
        data.put("outTradeNo", "OCR" + state.clock.getAsLong() + onboarding.uploadCount);
        return ok(data);
    }

    /** Whether url is a file uploaded to this server. */
    public boolean uploaded(String url) {
        return url != null && url.contains(OnboardingRoutes.FILES)
                && state.files.containsKey(url.substring(url.lastIndexOf('/') + 1));
    }

    /**
     * POST json upgrade: a small merchant becomes an individual business (mchtQuality 1) or an enterprise (2, with
     * the account opening permit); its name becomes the licence's, its area and industry those chosen.
     */
    public Object upgrade(MerchantServer.Request r, State.Merchant merchant) {
        if (merchant.info.getIntValue("merchantType") != SMALL) {
            return fail(20031, "商户已升级");
        }
        if (!String.valueOf(r.get("dmCode")).equals(merchant.info.getString("dmCode"))) {
            return fail(20011, "商户号不存在");
        }
        int quality = r.getInt("mchtQuality", 0);
        if (quality != 1 && quality != 2) {
            return fail(20032, "请先选择商户类型");
        }
        String[][] photos = {{"businessLicenseUrl", "请上传营业执照"}, {"doorstepUrl", "请上传门头照"},
                {"cashierUrl", "请上传收银台照"}, {"storeOperationUrl", "请上传门店经营照"}, {"openingPermitUrl", "请上传开户许可证"}};
        for (int i = 0; i < (quality == 2 ? photos.length : photos.length - 1); i++) {
            if (!uploaded(r.get(photos[i][0]))) {
                return fail(20033, photos[i][1]);
            }
        }
        if (OnboardingRoutes.blank(r.get("businessName")) || OnboardingRoutes.blank(r.get("licenseNo"))) {
            return fail(20034, "请填写营业执照信息");
        }
        String end = String.valueOf(r.get("licenseEnd"));
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
            format.setLenient(false);
            format.parse(String.valueOf(r.get("licenseStart")));
            if (!end.equals("长期") && format.parse(end).getTime() < format.parse(onboarding.today().replace("-", "")).getTime()) {
                return fail(20035, "营业执照已过期");
            }
        } catch (ParseException e) {
            return fail(20036, "营业执照有效期不正确");
        }
        JSONObject city = onboarding.city(String.valueOf(r.get("areaCode")));
        if (city == null) {
            return fail(20037, "请选择经营地区");
        }
        JSONObject mcc = onboarding.mccEntry(String.valueOf(r.get("mccNum")));
        if (mcc == null) {
            return fail(20030, "请选择行业类型");
        }
        JSONObject upgrade = new JSONObject(true);
        for (String key : new String[]{"businessLicenseUrl", "doorstepUrl", "cashierUrl", "storeOperationUrl",
                "openingPermitUrl", "licenseAddress", "name"}) {
            upgrade.put(key, r.get(key));
        }
        merchant.info.put("upgrade", upgrade);
        merchant.info.put("merchantType", quality + 1);
        merchant.info.put("businessName", r.get("businessName").trim());
        merchant.info.put("licenseNo", r.get("licenseNo").trim());
        merchant.info.put("licenseStart", r.get("licenseStart"));
        merchant.info.put("licenseEnd", end);
        merchant.info.put("area", city.getString("province") + city.getString("name"));
        merchant.info.put("mcc", mcc.getString("code"));
        merchant.info.put("mccName", mcc.getString("name"));
        return ok(null);
    }

    /** PUT json {cardInfoUrl, bankName, bankPhone, commissary, screenNum, settleAccType, screenNo}: the new settlement card. */
    public Object changeSettleCard(MerchantServer.Request r, State.Merchant merchant) {
        if (!uploaded(r.get("cardInfoUrl"))) {
            return fail(20040, "请上传银行卡照片");
        }
        String number = String.valueOf(r.get("screenNum")).replace(" ", "");
        JSONObject card = onboarding.cardBin(number);
        if (!number.matches("\\d{16,19}") || card == null) {
            return fail(20016, "银行卡号有误，未查询到发卡行");
        }
        JSONObject branch = onboarding.branch(String.valueOf(r.get("screenNo")));
        if (branch == null) {
            return fail(20020, "请选择开户支行");
        }
        if (!String.valueOf(r.get("bankPhone")).matches("1\\d{10}")) {
            return fail(20001, "手机号码格式不正确");
        }
        if (!String.valueOf(r.get("commissary")).equals(merchant.info.getString("commissary"))) {
            return fail(20041, "持卡人须为商户本人");
        }
        merchant.info.put("bankName", card.getString("bank"));
        merchant.info.put("bankPhone", r.get("bankPhone"));
        merchant.info.put("screenNum", number);
        merchant.info.put("settleAccType", "贷记卡".equals(card.getString("type")) ? 2 : 1);
        merchant.info.put("bankBranchName", branch.getString("name"));
        merchant.info.put("bankBranchNo", branch.getString("code"));
        merchant.info.put("cardInfoUrl", r.get("cardInfoUrl"));
        return ok(null);
    }

    /** The merchant's bound credit cards, in the order bound. */
    public List<JSONObject> cardsOf(State.Merchant merchant) {
        List<JSONObject> cards = new ArrayList<>();
        for (Object o : state.seed.getJSONArray("tradingCards")) {
            if (merchant.phone.equals(((JSONObject) o).getString("merchantPhone"))) {
                cards.add((JSONObject) o);
            }
        }
        return cards;
    }

    /** GET ?page&rows -> {rows: [{bankName, cardNumber}], total}. */
    public Object tradingCards(MerchantServer.Request r, State.Merchant merchant) {
        List<JSONObject> cards = cardsOf(merchant);
        int size = Math.max(1, r.getInt("rows", 10));
        int from = Math.min(cards.size(), (Math.max(1, r.getInt("page", 1)) - 1) * size);
        JSONArray rows = new JSONArray();
        for (JSONObject card : cards.subList(from, Math.min(cards.size(), from + size))) {
            JSONObject row = new JSONObject(true);
            row.put("bankName", card.getString("bankName"));
            row.put("cardNumber", card.getString("cardNumber"));
            rows.add(row);
        }
        JSONObject data = new JSONObject(true);
        data.put("rows", rows);
        data.put("total", cards.size());
        return ok(data);
    }

    /** Checks a credit card to bind; null when it can be bound, else the failure to answer. */
    public Object checkCard(MerchantServer.Request r, State.Merchant merchant, String number) {
        if (!String.valueOf(r.get("userName")).equals(merchant.info.getString("commissary"))) {
            return fail(20041, "持卡人须为商户本人");
        }
        JSONObject card = onboarding.cardBin(number);
        if (!number.matches("\\d{16,19}") || card == null) {
            return fail(20016, "银行卡号有误，未查询到发卡行");
        }
        if (!"贷记卡".equals(card.getString("type"))) {
            return fail(20042, "交易卡仅支持信用卡");
        }
        for (JSONObject bound : cardsOf(merchant)) {
            if (bound.getString("cardNumber").equals(number)) {
                return fail(20043, "该卡已绑定");
            }
        }
        if (!String.valueOf(r.get("cvn2")).matches("\\d{3}")) {
            return fail(20044, "安全码格式不正确");
        }
        if (!String.valueOf(r.get("expireDate")).matches("(0[1-9]|1[0-2])\\d{2}")) {
            return fail(20045, "信用卡有效期格式不正确");
        }
        if (!String.valueOf(r.get("phone")).matches("1\\d{10}")) {
            return fail(20001, "手机号码格式不正确");
        }
        return null;
    }

    /** POST json {bankCardType, cardNo, cardNoName, cvn2, expireDate, phone, userName} -> the order id; a code goes to phone. */
    public Object tradingCardSms(MerchantServer.Request r, State.Merchant merchant) {
        String number = String.valueOf(r.get("cardNo")).replace(" ", "");
        Object problem = checkCard(r, merchant, number);
        if (problem != null) {
            return problem;
        }
        String orderId = "TC" + state.clock.getAsLong() + (++orderCount);
        JSONObject order = new JSONObject(true);
        order.put("merchantPhone", merchant.phone);
        order.put("cardNumber", number);
        order.put("bankName", onboarding.cardBin(number).getString("bank"));
        order.put("phone", r.get("phone"));
        order.put("expireDate", r.get("expireDate"));
        orders.put(orderId, order);
        state.issueSms(r.get("phone"), SMS_PURPOSE);
        return ok(orderId);
    }

    /** POST json {the card as above, smsCode, orderID}: binds the card when the code sent for that order is given. */
    public Object addTradingCard(MerchantServer.Request r, State.Merchant merchant) {
        String number = String.valueOf(r.get("cardNo")).replace(" ", "");
        JSONObject order = orders.get(String.valueOf(r.get("orderID")));
        if (order == null || !order.getString("merchantPhone").equals(merchant.phone) || !order.getString("cardNumber").equals(number)
                || !order.getString("phone").equals(r.get("phone"))) {
            return fail(20046, "请先获取验证码");
        }
        Object problem = checkCard(r, merchant, number);
        if (problem != null) {
            return problem;
        }
        if (!state.useSms(order.getString("phone"), SMS_PURPOSE, r.get("smsCode"))) {
            return fail(20004, "短信验证码错误或已过期");
        }
        orders.remove(String.valueOf(r.get("orderID")));
        state.seed.getJSONArray("tradingCards").add(order);
        return ok(null);
    }

    /** GET ?cardNumber: unbinds the merchant's card. */
    public Object unbindTradingCard(MerchantServer.Request r, State.Merchant merchant) {
        for (JSONObject card : cardsOf(merchant)) {
            if (card.getString("cardNumber").equals(r.get("cardNumber"))) {
                state.seed.getJSONArray("tradingCards").remove(card);
                return ok(null);
            }
        }
        return fail(20047, "该卡未绑定");
    }
}
