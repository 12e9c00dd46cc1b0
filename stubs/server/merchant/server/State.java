/*
 * The merchant server stand-in's state: merchants, sessions and issued SMS codes, in memory, seeded from seed.json.
 */
package merchant.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class State {
    public static final String SESSION_COOKIE = "SESSION";
    /** How long an SMS code stays valid. */
    public static final long SMS_VALID_MILLIS = 5 * 60 * 1000;

    /** A merchant account: its phone (the login name), password and its other data as the seed gives it. */
    public static class Merchant {
        public final String phone;
        public String password;
        public final JSONObject info;

        public Merchant(String phone, String password, JSONObject info) {
            this.phone = phone;
            this.password = password;
            this.info = info;
        }
    }

    /** An SMS code sent to a phone for a purpose (register, reset ...). */
    public static class Sms {
        public final String code;
        public final long expires;

        public Sms(String code, long expires) {
            this.code = code;
            this.expires = expires;
        }
    }

    public final JSONObject seed;
    public final Map<String, Merchant> merchants = new LinkedHashMap<>();
    public final Map<String, String> sessions = new HashMap<>();
    public final Map<String, Sms> sms = new HashMap<>();
    /** Uploaded files by name. */
    public final Map<String, byte[]> files = new HashMap<>();
    public final SecureRandom random = new SecureRandom();
    /** The clock, replaceable so that expiry can be tried. */
    public java.util.function.LongSupplier clock = System::currentTimeMillis;

    public State(JSONObject seed) {
        this.seed = seed;
        JSONArray list = seed.getJSONArray("merchants");
        for (int i = 0; i < list.size(); i++) {
            JSONObject merchant = list.getJSONObject(i);
            merchants.put(merchant.getString("phone"), new Merchant(merchant.getString("phone"),
                    merchant.getString("password"), merchant));
        }
        moveTransactionsToToday();
    }

    /**
     * The seed writes its transactions' and merged settlements' times as of the day "seedToday"; they are moved by
     * whole days so that this day is today, and "today", "yesterday" and "this month" hold the same transactions
     * whenever the server starts.
     */
    public void moveTransactionsToToday() {
        String seedToday = seed.getString("seedToday");
        if (seedToday == null) {
            return;
        }
        long days = java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.parse(seedToday),
                java.time.Instant.ofEpochMilli(clock.getAsLong()).atZone(java.time.ZoneId.systemDefault()).toLocalDate());
        moveDays(seed.getJSONArray("transactions"), "transTime", days);
        moveDays(seed.getJSONArray("settlements"), "createTime", days);
    }

    public static void moveDays(JSONArray list, String field, long days) {
        java.time.format.DateTimeFormatter format = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        for (int i = 0; list != null && i < list.size(); i++) {
            String time = list.getJSONObject(i).getString(field);
            if (time != null) {
                list.getJSONObject(i).put(field, java.time.LocalDateTime.parse(time, format).plusDays(days).format(format));
            }
        }
    }

    public static State seeded() throws IOException {
        try (InputStream in = State.class.getResourceAsStream("/seed.json")) {
            if (in == null) {
                throw new IOException("seed.json is not on the class path");
            }
            return new State(JSON.parseObject(new String(MerchantServer.readAll(in), StandardCharsets.UTF_8)));
        }
    }

    /** Issues a new six-digit code for phone and purpose, replacing an earlier one; the SMS gateway is not rebuilt, so it is logged. */
    public String issueSms(String phone, String purpose) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        sms.put(phone + ":" + purpose, new Sms(code, clock.getAsLong() + SMS_VALID_MILLIS));
        MerchantServer.LOG.info("SMS to " + phone + " (" + purpose + "): " + code);
        return code;
    }

    /** Whether code is the unexpired code last sent to phone for purpose; a code that matches is used up. */
    public boolean useSms(String phone, String purpose, String code) {
        Sms sent = sms.get(phone + ":" + purpose);
        if (sent == null || code == null || sent.expires < clock.getAsLong() || !sent.code.equals(code.trim())) {
            return false;
        }
        sms.remove(phone + ":" + purpose);
        return true;
    }
}
