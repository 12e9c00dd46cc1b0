/*
 * The merchant server stand-in's main-screen endpoints: today's takings from the seeded transactions, banners,
 * carousel messages, notices, the app version and its package, push enrolment, the bound state and binding to a
 * salesman, the "mine" counts, the e-signature record, image upload and the avatar.
 */
package merchant.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

import static merchant.server.MerchantServer.fail;
import static merchant.server.MerchantServer.ok;

public class HomeRoutes {
    public static final int NOT_LOGGED_IN = 401;
    public static final String NO_UPDATE = "没有最新版本";
    /** Where the app finds served files (the host the app's client sends to this server). */
    /** BoundBean's fields, taken from the merchant's info. */
    public static final String[] BOUND_FIELDS = {"type", "merchantId", "sn", "terminalStatus", "isAdditional", "dmCode",
            "businessName", "commissary", "screenNum", "certifyStatus", "headIcon", "phone", "realName", "status"};

    public final MerchantServer server;
    public final State state;

    public HomeRoutes(MerchantServer server) {
        this.server = server;
        this.state = server.state;
    }

    public void register() {
        server.route("merchant/mer/merchant/version/home", this::home);
        server.route("resource/advertisements/app", r -> ok(forApp(r, "banners")));
        server.route("resource/notices/message/carousel", r -> ok(forApp(r, "carouselMessages")));
        server.route("resource/notices/query/", this::notices);
        server.route("resource/update/packages/os", this::version);
        server.route("resource/update/files/", this::updatePackage);
        server.route("resource/push/enroll", this::pushEnroll);
        server.route("merchant/mer/merchant/version/find/bound", this::bound);
        server.route("merchant/mer/merchant/version/info", this::versionInfo);
    }

    /** Today's amount and count of the logged-in merchant's transactions, with its name and terminal state. */
    public Object home(MerchantServer.Request r) {
        State.Merchant merchant = r.merchant();
        if (merchant == null) {
            return notLoggedIn();
        }
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date(state.clock.getAsLong()));
        BigDecimal amount = BigDecimal.ZERO;
        int count = 0;
        for (JSONObject transaction : section("transactions")) {
            if (merchant.phone.equals(transaction.getString("merchantPhone"))
                    && String.valueOf(transaction.getString("transTime")).startsWith(today)) {
                amount = amount.add(transaction.getBigDecimal("transAmount"));
                count++;
            }
        }
        JSONObject data = new JSONObject(true);
        data.put("businessName", merchant.info.getString("businessName"));
        data.put("dayAmount", amount.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        data.put("dayCount", count);
        data.put("terminalStatus", merchant.info.getIntValue("terminalStatus"));
        data.put("phone", merchant.phone);
        return ok(data);
    }

    /** The entries of a seed section meant for the asking app (appType). */
    public JSONArray forApp(MerchantServer.Request r, String name) {
        int appType = r.getInt("appType", 2);
        JSONArray list = new JSONArray();
        for (JSONObject entry : section(name)) {
            if (entry.getIntValue("appType") == appType) {
                list.add(entry);
            }
        }
        return list;
    }

    /** The notices in force at the time the path ends with (yyyy-MM-dd HH:mm:ss). */
    public Object notices(MerchantServer.Request r) {
        String at = r.path.substring("resource/notices/query/".length());
        JSONArray list = new JSONArray();
        for (Object entry : forApp(r, "notices")) {
            JSONObject notice = (JSONObject) entry;
            if (notice.getString("startTime").compareTo(at) <= 0 && notice.getString("endTime").compareTo(at) >= 0) {
                list.add(notice);
            }
        }
        return ok(list);
    }

    /** The newest published package for the asked os and app type; none: "没有最新版本". */
    public Object version(MerchantServer.Request r) {
        int os = r.getInt("os", 0);
        int appType = r.getInt("appType", 2);
        JSONObject newest = null;
        for (JSONObject version : section("appVersions")) {
            if (version.getIntValue("os") == os && version.getIntValue("appType") == appType
                    && (newest == null || version.getIntValue("versionNo") > newest.getIntValue("versionNo"))) {
                newest = version;
            }
        }
        return newest == null ? fail(20010, NO_UPDATE) : ok(newest);
    }

    /** The package of a published version (the file named by its path): a small file standing for the APK. */
    public Object updatePackage(MerchantServer.Request r) {
        for (JSONObject version : section("appVersions")) {
            if (String.valueOf(version.getString("path")).endsWith("/" + r.path)) {
                return packageBytes(version);
            }
        }
        return fail(404, "no such package: " + r.path);
    }

    public static byte[] packageBytes(JSONObject version) {
        byte[] head = ("merchant app package " + version.getString("versionName") + "\n").getBytes(StandardCharsets.UTF_8);
        byte[] bytes = new byte[64 * 1024];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = i < head.length ? head[i] : (byte) (i % 251);
        }
        return bytes;
    }

    /** Keeps the device token for push messages to the logged-in merchant. */
    public Object pushEnroll(MerchantServer.Request r) {
        State.Merchant merchant = r.merchant();
        if (merchant == null) {
            return notLoggedIn();
        }
        String token = r.get("deviceToken");
        if (token == null || token.isEmpty()) {
            return fail(20001, "设备号不能为空");
        }
        merchant.info.put("deviceToken", token);
        merchant.info.put("deviceType", r.getInt("deviceType", 0));
        return ok(null);
    }

    /** PUT headIcon: the merchant's new avatar. */
    public Object versionInfo(MerchantServer.Request r) {
        State.Merchant merchant = r.merchant();
        if (merchant == null) {
            return notLoggedIn();
        }
        String headIcon = r.get("headIcon");
        if (headIcon == null || headIcon.isEmpty()) {
            return fail(20001, "头像地址不能为空");
        }
        merchant.info.put("headIcon", headIcon);
        return ok(null);
    }

    /** The bound state (BoundBean) of the merchant with the asked phone; no terminal and not verified unless it says. */
    public Object bound(MerchantServer.Request r) {
        if (r.merchant() == null) {
            return notLoggedIn();
        }
        State.Merchant merchant = state.merchants.get(r.get("phone"));
        if (merchant == null) {
            return fail(AccountRoutes.NOT_REGISTERED, "该账号未注册");
        }
        JSONObject data = new JSONObject(true);
        data.put("terminalStatus", 0);
        data.put("certifyStatus", 0);
        for (String field : BOUND_FIELDS) {
            if (merchant.info.containsKey(field)) {
                data.put(field, merchant.info.get(field));
            }
        }
        data.put("phone", merchant.phone);
        return ok(data);
    }

    public JSONObject notLoggedIn() {
        return fail(NOT_LOGGED_IN, "登录已失效，请重新登录");
    }

    /** The objects of a top-level seed section (none when the seed has no such section). */
    public java.util.List<JSONObject> section(String name) {
        java.util.List<JSONObject> objects = new java.util.ArrayList<>();
        JSONArray list = state.seed.getJSONArray(name);
        for (int i = 0; list != null && i < list.size(); i++) {
            objects.add(list.getJSONObject(i));
        }
        return objects;
    }
}
