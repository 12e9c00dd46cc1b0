/*
 * The merchant server stand-in's onboarding endpoints: image uploads (kept in memory and served back by URL), the
 * recognition (OCR) service's stand-in, real-name verification and its update, the salesman (DM) code binding, the
 * area tree, MCC and bank-branch lists from the seed, the bank card lookup, merchant registration (basic data, then
 * settlement account) and the agreement signature. The merchant's state moves on in its info: certifyStatus, type,
 * identity, signed ...
 *
 * OCR is a service that is not rebuilt: its stand-in reads the fields from the uploaded PNG's tEXt (or iTXt) chunks
 * named as the app's beans name them (name, num, loseDate for an ID card; bankCardNumber, bankName for a bank card).
 */
package merchant.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import static merchant.server.MerchantServer.fail;
import static merchant.server.MerchantServer.ok;

public class OnboardingRoutes {
    public static final int NOT_LOGGED_IN = 401;
    public static final int NOT_RECOGNISED = 4004;
    /** The expiry date that stands for a long-term ID card. */
    public static final String LONG_TERM = "2999-12-12";
    public static final String FILES = "resource/file/";

    public final MerchantServer server;
    public final State state;
    /** Uploaded files by name (the last part of their URL). */
    public int uploadCount;

    public OnboardingRoutes(MerchantServer server) {
        this.server = server;
        this.state = server.state;
    }

    public void register() {
        server.route("resource/upload/image/identity", this::uploadIdentity);
        server.route("resource/upload/image", this::uploadImage);
        server.route(FILES, this::file);
        server.route("merchant/mer/merchant/identity/register/real", this::registerReal);
        server.route("merchant/mer/merchant/identity/merchant/upload", this::updateIdentity);
        server.route("merchant/mer/merchant/identity", this::identity);
        server.route("merchant/mer/merchant/version/bound/dmCode", this::bindDmCode);
        server.route("merchant/city-area/find-all", this::areas);
        server.route("merchant/merchant/attachmentInfo/mcc", this::mcc);
        server.route("merchant/merchant/attachmentInfo", this::bankBranches);
        server.route("resource/tianyan/bank/location", this::bankLocation);
        server.route("merchant/mer/merchant/info/register/real/name", this::registerBasic);
        server.route("merchant/mer/merchant/info/register", this::registerMerchant);
        server.route("merchant/mer/merchant/sign/info", this::signInfo);
        server.route("merchant/mer/merchant/sign/save", this::signSave);
        hostSeedPictures(state.seed);
    }

    /**
     * The pictures the seed names on the server's file path (ID cards, terminal models, banners, signatures) get a
     * plain placeholder each and are named by this server's address, as uploads are.
     */
    public void hostSeedPictures(Object node) {
        if (node instanceof JSONArray) {
            for (Object item : (JSONArray) node) {
                hostSeedPictures(item);
            }
        } else if (node instanceof JSONObject) {
            for (Map.Entry<String, Object> entry : ((JSONObject) node).entrySet()) {
                Object value = entry.getValue();
                if (value instanceof String && ((String) value).matches("https://mapi\\.example/mapi/resource/files?/[\\w.-]+\\.png")) {
                    String name = ((String) value).substring(((String) value).lastIndexOf('/') + 1);
                    state.files.computeIfAbsent(name, OnboardingRoutes::placeholder);
                    entry.setValue(server.url() + MerchantServer.PREFIX + FILES + name);
                } else {
                    hostSeedPictures(value);
                }
            }
        }
    }

    /** A PNG of one colour, told apart by the picture's name. */
    public static byte[] placeholder(String name) {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(320, 200, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(java.awt.Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.35f, 0.85f));
        g.fillRect(0, 0, 320, 200);
        g.dispose();
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "png", out);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    public static JSONObject notLoggedIn() {
        return fail(NOT_LOGGED_IN, "登录已失效，请重新登录");
    }

    /** Keeps an uploaded file in the state and returns the URL it is served at (the one upload the endpoints share). */
    public String store(MerchantServer.Request r, byte[] data) {
        String name = "img" + (++uploadCount) + (isPng(data) ? ".png" : ".jpg");
        state.files.put(name, data);
        return "http://" + r.exchange.getRequestHeaders().getFirst("Host") + MerchantServer.PREFIX + FILES + name;
    }

    public Object file(MerchantServer.Request r) {
        byte[] data = state.files.get(r.path.substring(FILES.length()));
        return data != null ? data : fail(404, "文件不存在");
    }

    /** POST multipart {type, file}: 0 ID card front, 2 back, 1 hand-held, 3 bank card; the fields recognised on it. */
    public Object uploadIdentity(MerchantServer.Request r) {
        if (r.merchant() == null) {
            return notLoggedIn();
        }
        byte[] file = r.files.get("file");
        if (file == null || file.length == 0) {
            return fail(20010, "请上传图片");
        }
        Map<String, String> text = pngText(file);
        int type = r.getInt("type", 0);
        String url = store(r, file);
        if (type == 3) {
            String number = text.getOrDefault("bankCardNumber", "").replace(" ", "");
            if (number.isEmpty()) {
                return fail(NOT_RECOGNISED, "未识别到银行卡号");
            }
            JSONObject card = cardBin(number);
            JSONObject data = new JSONObject(true);
            data.put("bankCardNumber", Base64.getEncoder().encodeToString(number.getBytes(StandardCharsets.UTF_8)));
            data.put("imgUrl", url);
            data.put("bankName", text.getOrDefault("bankName", card == null ? "" : card.getString("bank")));
            data.put("bankCardType", card != null && "贷记卡".equals(card.getString("type")) ? 2 : 1);
            return ok(data);
        }
        JSONObject data = new JSONObject(true);
        data.put("imgUrl", url);
        data.put("outTradeNo", "OCR" + state.clock.getAsLong() + uploadCount);
        if (type == 0) {
            data.put("name", text.getOrDefault("name", ""));
            data.put("num", Base64.getEncoder().encodeToString(text.getOrDefault("num", "").getBytes(StandardCharsets.UTF_8)));
        } else if (type == 2) {
            // a date not recognised comes back as today's, for the user to correct
            String date = text.getOrDefault("loseDate", "");
            data.put("loseDate", date.equals("长期") ? LONG_TERM : date.matches("\\d{4}-\\d{2}-\\d{2}") ? date : today());
        }
        return ok(data);
    }

    /** POST multipart {file} -> {imgUrl}. */
    public Object uploadImage(MerchantServer.Request r) {
        if (r.merchant() == null) {
            return notLoggedIn();
        }
        byte[] file = r.files.get("file");
        if (file == null || file.length == 0) {
            return fail(20010, "请上传图片");
        }
        JSONObject data = new JSONObject();
        data.put("imgUrl", store(r, file));
        return ok(data);
    }

    /** Checks a submitted identity; null when it is complete, else the message. */
    public String checkIdentity(MerchantServer.Request r) {
        if (blank(r.get("idCardFrontUrl")) || blank(r.get("idCardBackUrl"))) {
            return "请上传身份证正反面";
        }
        if (blank(r.get("ownerName"))) {
            return "请输入姓名";
        }
        String certId = String.valueOf(r.get("ownerCertId")).trim();
        if (!certId.matches("\\d{15}|\\d{17}[\\dXx]")) {
            return "身份证号格式不正确";
        }
        String date = r.get("idCardBackDate");
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            format.setLenient(false);
            if (format.parse(String.valueOf(date)).getTime() < format.parse(today()).getTime()) {
                return "身份证已过期";
            }
        } catch (ParseException e) {
            return "请选择身份证有效期";
        }
        return null;
    }

    public JSONObject identityOf(MerchantServer.Request r) {
        JSONObject identity = new JSONObject(true);
        identity.put("accountNum", r.get("ownerCertId").trim().toUpperCase());
        identity.put("commissary", r.get("ownerName").trim());
        identity.put("expireTime", r.get("idCardBackDate") + " 00:00:00");
        identity.put("idCardFrontUrl", r.get("idCardFrontUrl"));
        identity.put("idCardBackUrl", r.get("idCardBackUrl"));
        identity.put("idCardInfoUrl", r.get("idCardInfoUrl") == null ? "" : r.get("idCardInfoUrl"));
        identity.put("idCardFrontTradeNo", r.get("idCardFrontTradeNo"));
        identity.put("idCardBackTradeNo", r.get("idCardBackTradeNo"));
        return identity;
    }

    /**
     * POST json identity -> VerifiedBean {type, phone, businessName, dmCode}: 1 the ID card belongs to another
     * account (phone), 2 to a merchant a salesman registered (bind with its DM code), 3 verified.
     */
    public Object registerReal(MerchantServer.Request r) {
        State.Merchant merchant = r.merchant();
        if (merchant == null) {
            return notLoggedIn();
        }
        if (merchant.info.getIntValue("certifyStatus") == 1) {
            return fail(20011, "您已完成实名认证");
        }
        String problem = checkIdentity(r);
        if (problem != null) {
            return fail(20012, problem);
        }
        String certId = r.get("ownerCertId").trim().toUpperCase();
        JSONObject answer = new JSONObject(true);
        for (State.Merchant other : state.merchants.values()) {
            JSONObject identity = other.info.getJSONObject("identity");
            if (other != merchant && identity != null && certId.equals(identity.getString("accountNum"))) {
                answer.put("type", 1);
                answer.put("phone", other.phone);
                return ok(answer);
            }
        }
        JSONObject entered = salesmanMerchant("accountNum", certId);
        if (entered != null) {
            answer.put("type", 2);
            answer.put("businessName", entered.getString("businessName"));
            answer.put("dmCode", entered.getString("dmCode"));
            return ok(answer);
        }
        JSONObject identity = identityOf(r);
        merchant.info.put("identity", identity);
        merchant.info.put("commissary", identity.getString("commissary"));
        merchant.info.put("certifyStatus", 1);
        merchant.info.put("type", 5);
        answer.put("type", 3);
        return ok(answer);
    }

    /** POST json identity + trade numbers: renews the verified identity's photos and expiry (same ID number). */
    public Object updateIdentity(MerchantServer.Request r) {
        State.Merchant merchant = r.merchant();
        if (merchant == null) {
            return notLoggedIn();
        }
        JSONObject identity = merchant.info.getJSONObject("identity");
        if (identity == null) {
            return fail(20013, "请先完成实名认证");
        }
        String problem = checkIdentity(r);
        if (problem != null) {
            return fail(20012, problem);
        }
        if (!identity.getString("accountNum").equalsIgnoreCase(r.get("ownerCertId").trim())) {
            return fail(20014, "身份证号与实名信息不一致");
        }
        merchant.info.put("identity", identityOf(r));
        return ok(null);
    }

    /** GET -> the verified identity (BasicDataBean). */
    public Object identity(MerchantServer.Request r) {
        State.Merchant merchant = r.merchant();
        if (merchant == null) {
            return notLoggedIn();
        }
        JSONObject identity = merchant.info.getJSONObject("identity");
        return identity == null ? fail(20013, "请先完成实名认证") : ok(identity);
    }

    /** A merchant a salesman registered (seed "salesmanMerchants") whose field equals value, or null. */
    public JSONObject salesmanMerchant(String field, String value) {
        JSONArray list = state.seed.getJSONArray("salesmanMerchants");
        for (int i = 0; list != null && i < list.size(); i++) {
            JSONObject entry = list.getJSONObject(i);
            if (value != null && value.equalsIgnoreCase(entry.getString(field)) && !entry.getBooleanValue("bound")) {
                return entry;
            }
        }
        return null;
    }

    /** GET ?dmCode=: binds the account to the merchant registered under that salesman code. */
    public Object bindDmCode(MerchantServer.Request r) {
        State.Merchant merchant = r.merchant();
        if (merchant == null) {
            return notLoggedIn();
        }
        String dmCode = r.get("dmCode");
        JSONObject entered = salesmanMerchant("dmCode", dmCode);
        if (entered == null) {
            // a salesman's own code: a merchant waiting to be bound to a salesman (type 4) is bound to it
            boolean salesman = false;
            com.alibaba.fastjson.JSONArray salesmen = state.seed.getJSONArray("salesmen");
            for (int i = 0; salesmen != null && i < salesmen.size(); i++) {
                salesman |= salesmen.getJSONObject(i).getString("dmCode").equals(dmCode);
            }
            if (!salesman) {
                return fail(20011, "业务员编号不存在");
            }
            if (merchant.info.getIntValue("type") != 4) {
                return fail(20012, "商户已绑定");
            }
            merchant.info.put("dmCode", dmCode);
            merchant.info.put("type", 1);
            return ok(null);
        }
        entered.put("bound", true);
        for (String key : entered.keySet()) {
            if (!key.equals("accountNum") && !key.equals("expireTime") && !key.equals("bound")) {
                merchant.info.put(key, entered.get(key));
            }
        }
        JSONObject identity = new JSONObject(true);
        identity.put("accountNum", entered.getString("accountNum"));
        identity.put("commissary", entered.getString("commissary"));
        identity.put("expireTime", entered.getString("expireTime"));
        merchant.info.put("identity", identity);
        merchant.info.put("certifyStatus", 1);
        merchant.info.put("type", 1);
        // the terminal the salesman assigned to that merchant becomes the account's
        JSONArray terminals = state.seed.getJSONArray("terminals");
        for (int i = 0; terminals != null && i < terminals.size(); i++) {
            if (terminals.getJSONObject(i).getString("sn").equals(entered.getString("sn"))) {
                terminals.getJSONObject(i).put("boundTo", merchant.phone);
            }
        }
        return ok(null);
    }

    /** GET -> {area: [{name, children: [{name, oid, code}]}]} from the seed. */
    public Object areas(MerchantServer.Request r) {
        if (r.merchant() == null) {
            return notLoggedIn();
        }
        JSONObject data = new JSONObject();
        data.put("area", state.seed.getJSONArray("areas"));
        return ok(data);
    }

    /** The city of the seed's area tree with that code, with its province under "province"; null if none. */
    public JSONObject city(String code) {
        JSONArray provinces = state.seed.getJSONArray("areas");
        for (int i = 0; i < provinces.size(); i++) {
            JSONArray cities = provinces.getJSONObject(i).getJSONArray("children");
            for (int j = 0; j < cities.size(); j++) {
                JSONObject city = cities.getJSONObject(j);
                if (city.getString("oid").equals(code)) {
                    JSONObject found = new JSONObject(city);
                    found.put("province", provinces.getJSONObject(i).getString("name"));
                    return found;
                }
            }
        }
        return null;
    }

    /** GET ?name= -> the industries (MCC) whose name contains name, as {name, code, mcc_Nm, mcc_Cd}. */
    public Object mcc(MerchantServer.Request r) {
        if (r.merchant() == null) {
            return notLoggedIn();
        }
        String name = r.get("name") == null ? "" : r.get("name").trim();
        JSONArray found = new JSONArray();
        JSONArray list = state.seed.getJSONArray("mcc");
        for (int i = 0; i < list.size(); i++) {
            JSONObject entry = list.getJSONObject(i);
            if (entry.getString("name").contains(name)) {
                JSONObject item = new JSONObject(true);
                item.put("name", entry.getString("name"));
                item.put("code", entry.getString("code"));
                item.put("mcc_Nm", entry.getString("name"));
                item.put("mcc_Cd", entry.getString("code"));
                found.add(item);
            }
        }
        return ok(found);
    }

    public JSONObject mccEntry(String code) {
        JSONArray list = state.seed.getJSONArray("mcc");
        for (int i = 0; i < list.size(); i++) {
            if (list.getJSONObject(i).getString("code").equals(code)) {
                return list.getJSONObject(i);
            }
        }
        return null;
    }

    /** POST json {province, city, bankName, pageNum, pageSize} -> {rows: [{name, code}], total}: branches of the city. */
    public Object bankBranches(MerchantServer.Request r) {
        if (r.merchant() == null) {
            return notLoggedIn();
        }
        String keyword = r.get("bankName") == null ? "" : r.get("bankName").trim();
        JSONArray rows = new JSONArray();
        JSONArray list = state.seed.getJSONArray("bankBranches");
        for (int i = 0; i < list.size(); i++) {
            JSONObject branch = list.getJSONObject(i);
            if (branch.getString("province").equals(r.get("province")) && branch.getString("city").equals(r.get("city"))
                    && branch.getString("name").contains(keyword)) {
                JSONObject row = new JSONObject(true);
                row.put("name", branch.getString("name"));
                row.put("code", branch.getString("code"));
                rows.add(row);
            }
        }
        int size = Math.max(1, r.getInt("pageSize", 10));
        int from = Math.max(0, (r.getInt("pageNum", 1) - 1) * size);
        JSONObject data = new JSONObject(true);
        data.put("rows", new JSONArray(rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size()))));
        data.put("total", rows.size());
        return ok(data);
    }

    public JSONObject branch(String code) {
        JSONArray list = state.seed.getJSONArray("bankBranches");
        for (int i = 0; i < list.size(); i++) {
            if (list.getJSONObject(i).getString("code").equals(code)) {
                return list.getJSONObject(i);
            }
        }
        return null;
    }

    /** The seed's card BIN entry {bin, bank, type} that starts the card number, or null. */
    public JSONObject cardBin(String number) {
        JSONArray list = state.seed.getJSONArray("cardBins");
        for (int i = 0; i < list.size(); i++) {
            if (number.startsWith(list.getJSONObject(i).getString("bin"))) {
                return list.getJSONObject(i);
            }
        }
        return null;
    }

    /** GET ?cardNo= -> {bank, type (借记卡/贷记卡)}. */
    public Object bankLocation(MerchantServer.Request r) {
        if (r.merchant() == null) {
            return notLoggedIn();
        }
        String number = r.get("cardNo") == null ? "" : r.get("cardNo").replace(" ", "");
        JSONObject card = number.matches("\\d{16,19}") ? cardBin(number) : null;
        if (card == null) {
            return fail(20016, "银行卡号有误，未查询到发卡行");
        }
        JSONObject data = new JSONObject(true);
        data.put("bank", card.getString("bank"));
        data.put("type", card.getString("type"));
        return ok(data);
    }

    /** POST json basic data -> IntoBean {state (0 OK), txt}: the shop's name, area, industry and address are kept. */
    public Object registerBasic(MerchantServer.Request r) {
        State.Merchant merchant = r.merchant();
        if (merchant == null) {
            return notLoggedIn();
        }
        JSONObject into = new JSONObject(true);
        String problem = null;
        if (merchant.info.getIntValue("certifyStatus") != 1) {
            problem = "请先完成实名认证";
        } else if (merchant.info.getIntValue("type") == 1) {
            problem = "商户已注册";
        } else if (blank(r.get("mch_name"))) {
            problem = "请填写商户名称";
        } else if (city(String.valueOf(r.get("area_code"))) == null) {
            problem = "请选择地区";
        } else if (mccEntry(String.valueOf(r.get("mcc"))) == null) {
            problem = "请选择行业类型";
        } else if (blank(r.get("addressDetail"))) {
            problem = "请填写详细地址";
        }
        if (problem != null) {
            into.put("state", 1);
            into.put("txt", problem);
            return ok(into);
        }
        JSONObject basic = new JSONObject(true);
        for (String key : new String[]{"mch_name", "area_code", "mcc", "addressDetail"}) {
            basic.put(key, r.get(key).trim());
        }
        merchant.info.put("basicData", basic);
        into.put("state", 0);
        into.put("txt", "成功");
        return ok(into);
    }

    /** POST json registration with the settlement account -> {code, message}; the merchant is registered (type 1). */
    public Object registerMerchant(MerchantServer.Request r) {
        State.Merchant merchant = r.merchant();
        if (merchant == null) {
            return notLoggedIn();
        }
        JSONObject basic = merchant.info.getJSONObject("basicData");
        if (merchant.info.getIntValue("certifyStatus") != 1) {
            return fail(20013, "请先完成实名认证");
        }
        if (merchant.info.getIntValue("type") == 1) {
            return fail(20017, "商户已注册");
        }
        if (basic == null) {
            return fail(20018, "请先填写商户基础信息");
        }
        if (merchant.info.getIntValue("signed") != 1) {
            return fail(20019, "请先签署商户协议");
        }
        String number = String.valueOf(r.get("settle_acc_no")).replace(" ", "");
        JSONObject card = cardBin(number);
        if (!number.matches("\\d{16,19}") || card == null) {
            return fail(20016, "银行卡号有误，未查询到发卡行");
        }
        JSONObject branch = branch(String.valueOf(r.get("settle_bank_branch_no")));
        if (branch == null) {
            return fail(20020, "请选择开户支行");
        }
        if (!String.valueOf(r.get("owner_mobile")).matches("1\\d{10}")) {
            return fail(20001, "手机号码格式不正确");
        }
        JSONObject city = city(basic.getString("area_code"));
        JSONObject account = new JSONObject(true);
        account.put("bankName", card.getString("bank"));
        account.put("bankPhone", r.get("owner_mobile"));
        account.put("screenNum", number);
        account.put("settleAccType", "贷记卡".equals(card.getString("type")) ? 2 : 1);
        account.put("bankBranchName", branch.getString("name"));
        account.put("bankBranchNo", branch.getString("code"));
        account.put("cardInfoUrl", r.get("cardInfoUrl"));
        merchant.info.put("settleAccount", account);
        merchant.info.put("businessName", basic.getString("mch_name"));
        merchant.info.put("mccName", mccEntry(basic.getString("mcc")).getString("name"));
        merchant.info.put("area", city.getString("province") + city.getString("name"));
        merchant.info.put("addressDetail", basic.getString("addressDetail"));
        merchant.info.put("bankBranchName", branch.getString("name"));
        if (!blank(r.get("adCode"))) {
            merchant.info.put("adCode", r.get("adCode"));
            merchant.info.put("latitude", r.get("latitude"));
            merchant.info.put("longitude", r.get("longitude"));
        }
        // a small merchant (小微): registered with an ID card and a debit card, no business licence
        merchant.info.put("merchantType", 1);
        merchant.info.putIfAbsent("dmCode", "DM" + merchant.info.getString("merchantId"));
        merchant.info.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(state.clock.getAsLong())));
        merchant.info.put("accountNum", merchant.info.getJSONObject("identity").getString("accountNum"));
        merchant.info.put("screenNum", number);
        merchant.info.put("bankName", card.getString("bank"));
        merchant.info.put("bankPhone", r.get("owner_mobile"));
        merchant.info.put("type", 1);
        merchant.info.put("terminalStatus", 0);
        merchant.info.put("isAdditional", 1);
        merchant.info.remove("basicData");
        return ok(null);
    }

    /** GET -> SigninfoBean {signed 0/1, signTime, signUrl}. */
    public Object signInfo(MerchantServer.Request r) {
        State.Merchant merchant = r.merchant();
        if (merchant == null) {
            return notLoggedIn();
        }
        JSONObject data = new JSONObject(true);
        data.put("signed", merchant.info.getIntValue("signed"));
        data.put("signTime", merchant.info.getString("signTime"));
        data.put("signUrl", merchant.info.getString("signUrl"));
        return ok(data);
    }

    /** POST json {signUrl}: the signature image (an upload of this server) signs the merchant agreement. */
    public Object signSave(MerchantServer.Request r) {
        State.Merchant merchant = r.merchant();
        if (merchant == null) {
            return notLoggedIn();
        }
        String url = r.get("signUrl");
        if (blank(url) || !url.contains(FILES) || !state.files.containsKey(url.substring(url.lastIndexOf('/') + 1))) {
            return fail(20021, "签名图片不存在");
        }
        merchant.info.put("signed", 1);
        merchant.info.put("signUrl", url);
        merchant.info.put("signTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(state.clock.getAsLong())));
        return ok(null);
    }

    public String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(state.clock.getAsLong()));
    }

    public static boolean blank(String value) {
        return value == null || value.trim().isEmpty();
    }

    public static boolean isPng(byte[] data) {
        return data.length > 8 && (data[0] & 0xff) == 0x89 && data[1] == 'P' && data[2] == 'N' && data[3] == 'G';
    }

    /** The text chunks of a PNG (tEXt, and iTXt left uncompressed), keyword to text; empty for other files. */
    public static Map<String, String> pngText(byte[] data) {
        Map<String, String> text = new LinkedHashMap<>();
        if (!isPng(data)) {
            return text;
        }
        int at = 8;
        while (at + 8 <= data.length) {
            int length = ((data[at] & 0xff) << 24) | ((data[at + 1] & 0xff) << 16) | ((data[at + 2] & 0xff) << 8) | (data[at + 3] & 0xff);
            String type = new String(data, at + 4, 4, StandardCharsets.ISO_8859_1);
            int start = at + 8;
            if (length < 0 || start + length > data.length) {
                break;
            }
            if (type.equals("tEXt") || type.equals("iTXt")) {
                int zero = start;
                while (zero < start + length && data[zero] != 0) {
                    zero++;
                }
                String keyword = new String(data, start, zero - start, StandardCharsets.ISO_8859_1);
                int from = zero + 1;
                if (type.equals("iTXt")) {
                    if (from >= start + length || data[from] != 0) {
                        at = start + length + 4;
                        continue;
                    }
                    from += 2;
                    for (int skip = 0; skip < 2; skip++) {
                        while (from < start + length && data[from] != 0) {
                            from++;
                        }
                        from++;
                    }
                }
                if (from <= start + length) {
                    text.put(keyword, new String(data, from, start + length - from, StandardCharsets.UTF_8).trim());
                }
            }
            at = start + length + 4;
        }
        return text;
    }
}
