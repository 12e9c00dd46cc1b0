/*
 * The merchant server stand-in's account endpoints: password check and login (the session cookie), SMS codes with
 * an image captcha after repeated sends, registration and password reset.
 */
package merchant.server;

import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

import static merchant.server.MerchantServer.fail;
import static merchant.server.MerchantServer.ok;

public class AccountRoutes {
    public static final int NOT_REGISTERED = 20006;
    /** Codes a phone may ask for within the window before it must solve an image captcha. */
    public static final int SENDS_BEFORE_CAPTCHA = 3;
    public static final long SEND_WINDOW_MILLIS = 10 * 60 * 1000;

    public final MerchantServer server;
    public final State state;
    /** Send times per phone, and the captcha each captcha key stands for. */
    public final Map<String, List<Long>> sends = new HashMap<>();
    public final Map<String, String> captchas = new HashMap<>();

    public AccountRoutes(MerchantServer server) {
        this.server = server;
        this.state = server.state;
    }

    public void register() {
        server.route("merchant/mer/merchant/version/is/setup/password", this::checkPassword);
        server.route("auth/app/index/merchant/login", this::login);
        server.route("auth/app/index/merchant/flash/login", r -> fail(40001, "一键登录不可用"));
        server.route("merchant/mer/merchant/version/register/sms", r -> sendSms(r, "register"));
        server.route("merchant/mer/merchant/version/send/sms", r -> sendSms(r, "reset"));
        server.route("merchant/mer/merchant/version/register", this::registerMerchant);
        server.route("merchant/mer/merchant/version/retrieve/password", this::retrievePassword);
    }

    public Object checkPassword(MerchantServer.Request r) {
        State.Merchant merchant = state.merchants.get(r.get("phone"));
        if (merchant == null) {
            return fail(NOT_REGISTERED, "该账号未注册");
        }
        JSONObject data = new JSONObject();
        data.put("exist", merchant.password == null || merchant.password.isEmpty() ? 0 : 1);
        return ok(data);
    }

    public Object login(MerchantServer.Request r) {
        State.Merchant merchant = state.merchants.get(r.get("username"));
        if (merchant == null) {
            return fail(NOT_REGISTERED, "该账号未注册");
        }
        if (merchant.password == null || !merchant.password.equals(r.get("password"))) {
            return fail(20002, "账号或密码错误");
        }
        JSONObject data = new JSONObject();
        data.put("token", r.startSession(merchant));
        return ok(data);
    }

    /** Sends a code (type 0 register, 1 reset); after repeated sends the phone must solve a captcha first. */
    public Object sendSms(MerchantServer.Request r, String purpose) throws IOException {
        String phone = r.get("phone");
        if (phone == null || !phone.matches("1\\d{10}")) {
            return fail(20001, "手机号码格式不正确");
        }
        boolean registered = state.merchants.containsKey(phone);
        if (purpose.equals("register") && registered) {
            return fail(20005, "该手机号已注册");
        }
        if (purpose.equals("reset") && !registered) {
            return fail(NOT_REGISTERED, "该账号未注册");
        }
        long now = state.clock.getAsLong();
        List<Long> times = sends.computeIfAbsent(phone, k -> new ArrayList<>());
        times.removeIf(t -> t < now - SEND_WINDOW_MILLIS);
        String key = r.get("captchaKey");
        if (key != null && !key.isEmpty()) {
            String expected = captchas.remove(key);
            if (expected == null || !expected.equalsIgnoreCase(String.valueOf(r.get("captcha")).trim())) {
                return ok(captcha());
            }
            times.clear();
        } else if (times.size() >= SENDS_BEFORE_CAPTCHA) {
            return ok(captcha());
        }
        times.add(now);
        state.issueSms(phone, purpose);
        return ok(null);
    }

    /** The text a captcha key stands for (the image's text; the picture itself is for people). */
    public String captchaText(String key) {
        return captchas.get(key);
    }

    /** A new image captcha: its key and a PNG of four characters as a data URL. */
    public JSONObject captcha() throws IOException {
        String alphabet = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            text.append(alphabet.charAt(state.random.nextInt(alphabet.length())));
        }
        String key = UUID.randomUUID().toString();
        captchas.put(key, text.toString());
        MerchantServer.LOG.info("captcha " + key + ": " + text);
        BufferedImage image = new BufferedImage(120, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 120, 40);
        g.setColor(new Color(47, 115, 255));
        g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 28));
        g.drawString(text.toString(), 14, 30);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        JSONObject data = new JSONObject();
        data.put("captchaKey", key);
        data.put("captcha", "data:image/png;base64," + Base64.getEncoder().encodeToString(png.toByteArray()));
        return data;
    }

    public Object registerMerchant(MerchantServer.Request r) {
        String phone = r.get("phone");
        String password = r.get("password");
        if (state.merchants.containsKey(phone)) {
            return fail(20005, "该手机号已注册");
        }
        if (password == null || password.length() < 8 || password.length() > 20) {
            return fail(20003, "密码为8-20位的字符");
        }
        if (!state.useSms(phone, "register", r.get("code"))) {
            return fail(20004, "短信验证码错误或已过期");
        }
        JSONObject info = new JSONObject();
        info.put("phone", phone);
        info.put("type", 5);
        state.merchants.put(phone, new State.Merchant(phone, password, info));
        return ok(null);
    }

    public Object retrievePassword(MerchantServer.Request r) {
        String phone = r.get("phone");
        String password = r.get("password");
        State.Merchant merchant = state.merchants.get(phone);
        if (merchant == null) {
            return fail(NOT_REGISTERED, "该账号未注册");
        }
        if (password == null || password.length() < 8 || password.length() > 20) {
            return fail(20003, "密码为8-20位的字符");
        }
        if (!state.useSms(phone, "reset", r.get("code"))) {
            return fail(20004, "短信验证码错误或已过期");
        }
        merchant.password = password;
        state.sessions.values().removeIf(phone::equals);
        return ok(null);
    }
}
