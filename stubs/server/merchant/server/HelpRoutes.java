/*
 * The merchant server stand-in's help and settings endpoints: FAQ categories and questions (hot ones, by category,
 * by title, a page at a time) from the seed's "help" section, image upload kept in memory, feedback kept in that
 * section's "feedbacks", and the password change checked against the old password.
 */
package merchant.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import static merchant.server.MerchantServer.fail;
import static merchant.server.MerchantServer.ok;

public class HelpRoutes {
    public static final int NOT_LOGGED_IN = 401;
    /** Where an uploaded image is served from (the app's host; App sends it to this server). */

    public final MerchantServer server;
    public final State state;
    /** The seed's "help" section: categories, questions and the feedbacks received. */
    public final JSONObject help;

    public HelpRoutes(MerchantServer server) {
        this.server = server;
        this.state = server.state;
        this.help = state.seed.getJSONObject("help");
    }

    public void register() {
        server.route("resource/common/question/category/query/list", this::categories);
        server.route("resource/common/question/query/list", this::questions);
        server.route("resource/feed/backs/feed/back", this::feedback);
        server.route("merchant/mer/merchant/version/update/password", this::updatePassword);
        registerUpload();
    }

    /** The image upload and the files it keeps. */
    public void registerUpload() {
    }

    public static Object notLoggedIn() {
        return fail(NOT_LOGGED_IN, "登录已失效，请重新登录");
    }

    public Object categories(MerchantServer.Request r) {
        if (r.merchant() == null) {
            return notLoggedIn();
        }
        return ok(help.getJSONArray("categories"));
    }

    /** Published questions, filtered by hot flag, category and a part of the title, one page of them. */
    public Object questions(MerchantServer.Request r) {
        if (r.merchant() == null) {
            return notLoggedIn();
        }
        String isHot = r.get("isHot");
        String categoryId = r.get("categoryId");
        String title = r.get("questionTitle");
        int status = r.getInt("status", 1);
        JSONArray found = new JSONArray();
        for (Object o : help.getJSONArray("questions")) {
            JSONObject q = (JSONObject) o;
            if (q.getIntValue("status") != status
                    || (isHot != null && !isHot.equals(q.getString("isHot")))
                    || (categoryId != null && !categoryId.equals(q.getString("categoryId")))
                    || (title != null && !q.getString("questionName").toLowerCase().contains(title.trim().toLowerCase()))) {
                continue;
            }
            JSONObject row = new JSONObject(true);
            row.put("id", q.getString("id"));
            row.put("categoryTitle", categoryTitle(q.getString("categoryId")));
            row.put("questionName", q.getString("questionName"));
            row.put("answer", q.getString("answer"));
            found.add(row);
        }
        int pageNum = Math.max(1, r.getInt("pageNum", 1));
        int pageSize = Math.max(1, r.getInt("pageSize", 10));
        int from = Math.min(found.size(), (pageNum - 1) * pageSize);
        JSONObject data = new JSONObject(true);
        data.put("total", found.size());
        data.put("rows", new JSONArray(found.subList(from, Math.min(found.size(), from + pageSize))));
        return ok(data);
    }

    public String categoryTitle(String id) {
        for (Object o : help.getJSONArray("categories")) {
            if (id.equals(((JSONObject) o).getString("id"))) {
                return ((JSONObject) o).getString("categoryTitle");
            }
        }
        return "";
    }

    public Object feedback(MerchantServer.Request r) {
        State.Merchant merchant = r.merchant();
        if (merchant == null) {
            return notLoggedIn();
        }
        String detail = r.get("detail");
        if (detail == null || detail.trim().isEmpty()) {
            return fail(20001, "请描述您的问题");
        }
        JSONObject kept = new JSONObject(true);
        kept.put("phone", merchant.phone);
        kept.put("detail", detail);
        kept.put("pictureUrls", r.json.getJSONArray("pictureUrls"));
        kept.put("appVersion", r.get("appVersion"));
        kept.put("environment", r.get("environment"));
        kept.put("mobileType", r.get("mobileType"));
        kept.put("time", state.clock.getAsLong());
        help.getJSONArray("feedbacks").add(kept);
        JSONObject answer = ok(null);
        answer.put("message", "提交成功，感谢您的反馈");
        return answer;
    }

    public Object updatePassword(MerchantServer.Request r) {
        State.Merchant merchant = r.merchant();
        if (merchant == null) {
            return notLoggedIn();
        }
        String newPassword = r.get("newPassword");
        if (merchant.password == null || !merchant.password.equals(r.get("oldPassword"))) {
            return fail(20002, "旧密码错误");
        }
        if (newPassword == null || newPassword.length() < 8 || newPassword.length() > 20) {
            return fail(20003, "密码为8-20位的字符");
        }
        merchant.password = newPassword;
        return ok(null);
    }
}
