/*
 * The merchant server stand-in's transaction and settlement endpoints: the merchant's info, the transaction list
 * (filtered, summed, paged) and one transaction's (or wallet withdrawal's) detail, the settlement type (changed with an SMS code) and the
 * settlement card, and merged settlement: pending transactions by day, their sums, initiating and submitting a
 * merged settlement, and the settlement records with their transactions. Everything is computed from the seed's
 * "transactions" and "settlements" sections and the merchant's info.
 */
package merchant.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

import static merchant.server.MerchantServer.fail;
import static merchant.server.MerchantServer.ok;

public class TransactionRoutes {
    /** outState: 0 processing, 1 settled, 2 not settled, 3 waiting; transSettleType: 0 automatic, 1 merged. */
    public static final int WAITING = 3;
    public static final int MERGED = 1;
    /** Pending merged-settlement transactions older than this many days are expired and cannot be chosen. */
    public static final int MERGE_DAYS = 30;
    public static final String SMS_PURPOSE = "settleType";

    public final MerchantServer server;
    public final State state;
    /** Initiated merged settlements waiting for their submit: settle key to merchant phone and transaction ids. */
    public final Map<String, List<String>> initiated = new HashMap<>();
    public final Map<String, String> initiatedBy = new HashMap<>();

    public TransactionRoutes(MerchantServer server) {
        this.server = server;
        this.state = server.state;
    }

    public void register() {
        server.routeMerchant("merchant/mer/merchant/version/merchant", this::merchantInfo);
        server.routeMerchant("search/mer/trans/query/page", this::transPage);
        server.routeMerchant("search/mer/trans/query/detail", this::transDetail);
        server.routeMerchant("merchant/mer/merchant/info/settle/type", this::settleType);
        server.routeMerchant("merchant/mer/merchant/info/update/settle/type/send/sms", this::settleTypeSms);
        server.routeMerchant("merchant/mer/merchant/info/update/trans/settle/type", this::updateSettleType);
        server.routeMerchant("merchant/mer/merchant/info/settle/account", this::settleAccount);
        server.routeMerchant("search/mer/trans/agg/day/pending/settle/list", this::pendingByDay);
        server.routeMerchant("search/mer/trans/agg/pending/settle/sum", (r, m) -> pendingSum(r, m, false));
        server.routeMerchant("search/mer/trans/merge/settle/selector/all/sum", (r, m) -> pendingSum(r, m, true));
        server.routeMerchant("proceeds/merchant/merge/settle/initiate/settle", this::initiateSettle);
        server.routeMerchant("proceeds/merchant/merge/settle/submit", this::submitSettle);
        server.routeMerchant("proceeds/merchant/merge/settle/query/page", this::settlePage);
        server.routeMerchant("proceeds/merchant/merge/settle/trans/query/page", this::settleTransPage);
    }

    public JSONArray section(String name) {
        JSONArray list = state.seed.getJSONArray(name);
        if (list == null) {
            list = new JSONArray();
            state.seed.put(name, list);
        }
        return list;
    }

    /** The merchant's transactions, newest first. */
    public List<JSONObject> transactions(State.Merchant merchant) {
        List<JSONObject> list = new ArrayList<>();
        for (Object o : section("transactions")) {
            JSONObject t = (JSONObject) o;
            if (merchant.phone.equals(t.getString("merchantPhone"))) {
                list.add(t);
            }
        }
        list.sort((a, b) -> b.getString("transTime").compareTo(a.getString("transTime")));
        return list;
    }

    /** null when merId names the merchant, else the failure to answer. */
    public static Object checkMerId(State.Merchant merchant, String merId) {
        if (merId == null || merId.isEmpty()) {
            return fail(20010, "商户号不能为空");
        }
        if (!merId.equals(merchant.info.getString("dmCode"))) {
            return fail(20011, "商户号不存在");
        }
        return null;
    }

    public static String money(BigDecimal value) {
        return value.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    public static BigDecimal sum(List<JSONObject> list) {
        BigDecimal total = BigDecimal.ZERO;
        for (JSONObject t : list) {
            total = total.add(new BigDecimal(t.getString("transAmount")));
        }
        return total;
    }

    /** The page (1-based) of rows that pageNum and pageSize ask for. */
    public static <T> List<T> page(List<T> rows, MerchantServer.Request r) {
        int pageNum = Math.max(1, r.getInt("pageNum", 1));
        int pageSize = Math.max(1, r.getInt("pageSize", 10));
        int from = Math.min(rows.size(), (pageNum - 1) * pageSize);
        return rows.subList(from, Math.min(rows.size(), from + pageSize));
    }

    public static JSONObject pageOf(int total, List<?> rows) {
        JSONObject data = new JSONObject(true);
        data.put("total", total);
        data.put("rows", rows);
        return data;
    }

    public Object merchantInfo(MerchantServer.Request r, State.Merchant merchant) {
        JSONObject data = new JSONObject(true);
        data.putAll(merchant.info);
        data.remove("password");
        data.putIfAbsent("mobile", merchant.phone);
        return ok(data);
    }

    /** The filters a list value of the request allows ("1,2" or a JSON list); empty: all. */
    public static List<String> listParam(MerchantServer.Request r, String name) {
        Object value = r.json.get(name);
        List<String> values = new ArrayList<>();
        if (value instanceof JSONArray) {
            for (Object o : (JSONArray) value) {
                values.add(String.valueOf(o));
            }
        } else {
            String text = r.get(name);
            if (text != null && !text.trim().isEmpty()) {
                for (String part : text.split(",")) {
                    values.add(part.trim());
                }
            }
        }
        return values;
    }

    public static Predicate<JSONObject> within(String startTime, String endTime, String field) {
        return t -> (startTime == null || startTime.isEmpty() || t.getString(field).compareTo(startTime) >= 0)
                && (endTime == null || endTime.isEmpty() || t.getString(field).compareTo(endTime) <= 0);
    }

    public Object transPage(MerchantServer.Request r, State.Merchant merchant) {
        Object wrong = checkMerId(merchant, r.get("merId"));
        if (wrong != null) {
            return wrong;
        }
        List<String> payTypes = listParam(r, "payType");
        List<String> outStates = listParam(r, "outState");
        String settleType = r.get("transSettleType");
        Predicate<JSONObject> match = within(r.get("startTime"), r.get("endTime"), "transTime");
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject t : transactions(merchant)) {
            if (match.test(t)
                    && (payTypes.isEmpty() || payTypes.contains(t.getString("payType")))
                    && (outStates.isEmpty() || outStates.contains(t.getString("outState")))
                    && (settleType == null || settleType.isEmpty() || settleType.equals(t.getString("transSettleType")))) {
                found.add(t);
            }
        }
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject t : page(found, r)) {
            JSONObject row = new JSONObject(true);
            row.put("detailId", t.getString("id"));
            for (String key : Arrays.asList("orderId", "transTime", "transAmount", "payType", "outState",
                    "transSettleType", "cardType", "transStatus", "transCategory", "settlementCycle")) {
                row.put(key, t.get(key));
            }
            rows.add(row);
        }
        JSONObject data = pageOf(found.size(), rows);
        data.put("sumAmount", money(sum(found)));
        return ok(data);
    }

    public JSONObject transaction(State.Merchant merchant, String id) {
        for (JSONObject t : transactions(merchant)) {
            if (t.getString("id").equals(id)) {
                return t;
            }
        }
        return null;
    }

    public Object transDetail(MerchantServer.Request r, State.Merchant merchant) {
        JSONObject t = transaction(merchant, r.get("id"));
        if (t == null) {
            t = withdrawal(merchant, r.get("id"));
        }
        if (t == null) {
            return fail(20012, "交易不存在");
        }
        JSONObject data = new JSONObject(true);
        data.put("detailId", t.getString("id"));
        for (String key : Arrays.asList("orderId", "transTime", "transAmount", "payType", "outState", "transSettleType",
                "cardNo", "cardType", "transStatus", "transCategory", "settlementCycle", "sysno", "discountAmount",
                "couponAmount", "signBill")) {
            if (t.containsKey(key)) {
                data.put(key, t.get(key));
            }
        }
        if (t.containsKey("transFee")) {
            JSONObject fee = new JSONObject(true);
            for (String key : Arrays.asList("transFee", "extractionFee", "freezeFee", "fluxFee")) {
                fee.put(key, t.getString(key) == null ? "0.00" : t.getString(key));
            }
            data.put("additionFee", fee);
        }
        return ok(data);
    }

    /**
     * The wallet withdrawal with that order number (a card voucher's deduction row names it) as a transaction: paid
     * out at once (D0) to the bank card; its fee is the part the vouchers covered (discountAmount) and the rest.
     */
    public JSONObject withdrawal(State.Merchant merchant, String orderNo) {
        for (Object o : server.wallet.wallet(merchant).getJSONArray("withdrawals")) {
            JSONObject w = (JSONObject) o;
            if (w.getString("orderNo").equals(orderNo)) {
                BigDecimal covered = BigDecimal.ZERO;
                for (Object l : server.wallet.vouchers(merchant).getJSONArray("cardLogs")) {
                    if (orderNo.equals(((JSONObject) l).getString("transDetailId"))) {
                        covered = covered.add(((JSONObject) l).getBigDecimal("changeAmount"));
                    }
                }
                JSONObject t = new JSONObject(true);
                t.put("id", orderNo);
                t.put("orderId", orderNo);
                t.put("sysno", orderNo);
                t.put("transTime", w.getString("createTime"));
                t.put("transAmount", money(w.getBigDecimal("amount")));
                t.put("payType", 0);
                t.put("cardType", 0);
                // status 1 paid out, 2 processing, else failed and returned
                t.put("outState", w.getIntValue("status") == 1 ? 1 : w.getIntValue("status") == 2 ? 0 : 2);
                t.put("transSettleType", 0);
                t.put("settlementCycle", 0);
                t.put("discountAmount", money(covered));
                t.put("couponAmount", 0);
                t.put("transFee", "0.00");
                t.put("extractionFee", money(covered.add(w.getBigDecimal("withdrawalFee"))));
                return t;
            }
        }
        return null;
    }

    public Object settleType(MerchantServer.Request r, State.Merchant merchant) {
        return ok(String.valueOf(merchant.info.getIntValue("transSettleType")));
    }

    public Object settleTypeSms(MerchantServer.Request r, State.Merchant merchant) {
        state.issueSms(merchant.phone, SMS_PURPOSE);
        return ok(null);
    }

    public Object updateSettleType(MerchantServer.Request r, State.Merchant merchant) {
        String type = r.get("transSettleType");
        if (!"0".equals(type) && !"1".equals(type)) {
            return fail(20013, "结算类型不正确");
        }
        if (!state.useSms(merchant.phone, SMS_PURPOSE, r.get("code"))) {
            return fail(20004, "短信验证码错误或已过期");
        }
        merchant.info.put("transSettleType", Integer.parseInt(type));
        return ok(null);
    }

    public Object settleAccount(MerchantServer.Request r, State.Merchant merchant) {
        String cardNo = merchant.info.getString("screenNum");
        if (cardNo == null || cardNo.isEmpty()) {
            return fail(20014, "未绑定结算卡");
        }
        JSONObject data = new JSONObject(true);
        data.put("bankName", merchant.info.getString("bankName"));
        data.put("bankPhone", merchant.info.getString("bankPhone"));
        data.put("screenNum", Base64.getEncoder().encodeToString(cardNo.getBytes(StandardCharsets.UTF_8)));
        return ok(data);
    }

    public String today(int daysBefore) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(state.clock.getAsLong() - daysBefore * 86_400_000L));
    }

    /** The merchant's transactions waiting for a merged settlement (and not in an initiated one), newest first. */
    public List<JSONObject> pending(State.Merchant merchant, boolean selectableOnly) {
        String oldest = today(MERGE_DAYS);
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject t : transactions(merchant)) {
            if (t.getIntValue("transSettleType") == MERGED && t.getIntValue("outState") == WAITING
                    && (!selectableOnly || t.getString("transTime").substring(0, 10).compareTo(oldest) >= 0)) {
                list.add(t);
            }
        }
        return list;
    }

    public Object pendingByDay(MerchantServer.Request r, State.Merchant merchant) {
        Object wrong = checkMerId(merchant, r.get("merId"));
        if (wrong != null) {
            return wrong;
        }
        String oldest = today(MERGE_DAYS);
        Map<String, List<JSONObject>> days = new LinkedHashMap<>();
        for (JSONObject t : pending(merchant, false)) {
            days.computeIfAbsent(t.getString("transTime").substring(0, 10), k -> new ArrayList<>()).add(t);
        }
        JSONArray data = new JSONArray();
        for (Map.Entry<String, List<JSONObject>> day : days.entrySet()) {
            JSONObject group = new JSONObject(true);
            group.put("transDay", day.getKey());
            group.put("expireState", day.getKey().compareTo(oldest) < 0 ? 1 : 0);
            group.put("transAmountSum", money(sum(day.getValue())));
            JSONArray info = new JSONArray();
            for (JSONObject t : day.getValue()) {
                JSONObject row = new JSONObject(true);
                row.put("detailId", t.getString("id"));
                for (String key : Arrays.asList("orderId", "payType", "transTime", "transAmount", "outState",
                        "transSettleType", "cardType")) {
                    row.put(key, t.get(key));
                }
                info.add(row);
            }
            group.put("transInfo", info);
            data.add(group);
        }
        return ok(data);
    }

    /** count and sumAmount of the pending transactions (selectableOnly: those not expired). */
    public Object pendingSum(MerchantServer.Request r, State.Merchant merchant, boolean selectableOnly) {
        Object wrong = checkMerId(merchant, r.get("merId"));
        if (wrong != null) {
            return wrong;
        }
        List<JSONObject> list = pending(merchant, selectableOnly);
        JSONObject data = new JSONObject(true);
        data.put("count", list.size());
        data.put("sumAmount", money(sum(list)));
        return ok(data);
    }

    /** Checks the chosen transactions (orderIds, or all selectable for submitType 1) and hands out a settle key. */
    public Object initiateSettle(MerchantServer.Request r, State.Merchant merchant) {
        Object wrong = checkMerId(merchant, r.get("merId"));
        if (wrong != null) {
            return wrong;
        }
        List<JSONObject> selectable = pending(merchant, true);
        List<JSONObject> chosen = new ArrayList<>();
        if (r.getInt("submitType", 0) == 1) {
            chosen.addAll(selectable);
        } else {
            for (String orderId : listParam(r, "orderIds")) {
                JSONObject match = null;
                for (JSONObject t : selectable) {
                    if (t.getString("orderId").equals(orderId)) {
                        match = t;
                    }
                }
                if (match == null) {
                    return fail(20015, "交易" + orderId + "不可结算");
                }
                if (!chosen.contains(match)) {
                    chosen.add(match);
                }
            }
        }
        if (chosen.isEmpty()) {
            return fail(20016, "请选择需要结算的交易");
        }
        String key = UUID.randomUUID().toString().replace("-", "");
        List<String> ids = new ArrayList<>();
        for (JSONObject t : chosen) {
            ids.add(t.getString("id"));
        }
        initiated.put(key, ids);
        initiatedBy.put(key, merchant.phone);
        JSONObject data = new JSONObject(true);
        data.put("count", chosen.size());
        data.put("sumAmount", money(sum(chosen)));
        data.put("settleKey", key);
        return ok(data);
    }

    /** Turns an initiated settlement into a settlement record (processing); its transactions leave the pending list. */
    public Object submitSettle(MerchantServer.Request r, State.Merchant merchant) {
        Object wrong = checkMerId(merchant, r.get("merId"));
        if (wrong != null) {
            return wrong;
        }
        String key = r.get("settleKey");
        if (key == null || !merchant.phone.equals(initiatedBy.get(key))) {
            return fail(20017, "结算标识无效");
        }
        List<String> ids = initiated.remove(key);
        initiatedBy.remove(key);
        List<JSONObject> still = new ArrayList<>();
        for (String id : ids) {
            JSONObject t = transaction(merchant, id);
            if (t == null || t.getIntValue("outState") != WAITING) {
                return fail(20015, "交易" + id + "不可结算");
            }
            still.add(t);
        }
        JSONArray settlements = section("settlements");
        int next = 1;
        for (Object o : settlements) {
            next = Math.max(next, ((JSONObject) o).getIntValue("id") + 1);
        }
        JSONObject settlement = new JSONObject(true);
        settlement.put("id", next);
        settlement.put("merchantPhone", merchant.phone);
        settlement.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(state.clock.getAsLong())));
        settlement.put("settleState", 0);
        settlement.put("transIds", new JSONArray(new ArrayList<>(ids)));
        settlements.add(settlement);
        for (JSONObject t : still) {
            t.put("outState", 0);
        }
        return ok(null);
    }

    /** The merchant's settlement records, newest first, with their amount and count computed from their transactions. */
    public List<JSONObject> settlements(State.Merchant merchant) {
        List<JSONObject> list = new ArrayList<>();
        for (Object o : section("settlements")) {
            JSONObject s = (JSONObject) o;
            if (merchant.phone.equals(s.getString("merchantPhone"))) {
                list.add(s);
            }
        }
        list.sort((a, b) -> b.getString("createTime").compareTo(a.getString("createTime")));
        return list;
    }

    public List<JSONObject> settledTransactions(State.Merchant merchant, JSONObject settlement) {
        List<JSONObject> list = new ArrayList<>();
        for (Object id : settlement.getJSONArray("transIds")) {
            JSONObject t = transaction(merchant, String.valueOf(id));
            if (t != null) {
                list.add(t);
            }
        }
        return list;
    }

    public Object settlePage(MerchantServer.Request r, State.Merchant merchant) {
        List<String> states = listParam(r, "settleStates");
        Predicate<JSONObject> match = within(r.get("startTime"), r.get("endTime"), "createTime");
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject s : settlements(merchant)) {
            if (match.test(s) && (states.isEmpty() || states.contains(s.getString("settleState")))) {
                found.add(s);
            }
        }
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject s : page(found, r)) {
            List<JSONObject> settled = settledTransactions(merchant, s);
            JSONObject row = new JSONObject(true);
            row.put("id", s.getString("id"));
            row.put("createTime", s.getString("createTime"));
            row.put("settleState", s.getIntValue("settleState"));
            row.put("mergeSettleAmount", money(sum(settled)));
            row.put("mergeSettleNum", settled.size());
            rows.add(row);
        }
        return ok(pageOf(found.size(), rows));
    }

    public Object settleTransPage(MerchantServer.Request r, State.Merchant merchant) {
        JSONObject settlement = null;
        for (JSONObject s : settlements(merchant)) {
            if (s.getString("id").equals(r.get("mergeSettleId"))) {
                settlement = s;
            }
        }
        if (settlement == null) {
            return fail(20018, "结算记录不存在");
        }
        List<JSONObject> settled = settledTransactions(merchant, settlement);
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject t : page(settled, r)) {
            JSONObject row = new JSONObject(true);
            row.put("transDetailId", t.getString("id"));
            row.put("mergeSettleId", settlement.getIntValue("id"));
            row.put("settleState", settlement.getIntValue("settleState"));
            row.put("createTime", settlement.getString("createTime"));
            for (String key : Arrays.asList("orderId", "payType", "transSettleType", "transTime", "transAmount", "sysno")) {
                row.put(key, t.get(key));
            }
            rows.add(row);
        }
        return ok(pageOf(settled.size(), rows));
    }
}
