/*
 * The merchant server stand-in's wallet and voucher endpoints, from the seed's "wallets" and "vouchers" sections
 * (per merchant phone): balance and ledger, withdrawal (checked against the balance; the fee is taken from the usable
 * card vouchers in their deduction order), withdrawal history, the deposit-thaw activity (claimed once) and its
 * history, card vouchers and coupons split by state, a card's deduction log, the deduction order, and the counts of
 * the user tab.
 */
package merchant.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

import static merchant.server.MerchantServer.fail;
import static merchant.server.MerchantServer.ok;

public class WalletRoutes {

    public final MerchantServer server;
    public final State state;
    /** Numbers the withdrawals made since the start. */
    public int withdrawalCount;

    public WalletRoutes(MerchantServer server) {
        this.server = server;
        this.state = server.state;
    }

    public void register() {
        server.routeMerchant("funds/mer/account/funds/app/balance", this::balance);
        server.routeMerchant("funds/mer/account/funds/app/detail/list", (r, m) -> page(wallet(m).getJSONArray("ledger"), r, "pageNum"));
        server.routeMerchant("funds/mer/account/funds/app/immediate/withdrawal/init", this::withdrawalInit);
        server.routeMerchant("funds/mer/account/funds/app/immediate/withdrawal", this::withdraw);
        server.routeMerchant("funds/mer/account/funds/app/withdrawal/list", (r, m) -> page(wallet(m).getJSONArray("withdrawals"), r, "pageNum"));
        server.routeMerchant("merchant/mer/merchant/frozen/thaw/activity/info", (r, m) -> ok(wallet(m).getJSONObject("thawActivity")));
        server.routeMerchant("merchant/mer/merchant/frozen/thaw/receive/unfreeze/amount", this::receiveThaw);
        server.routeMerchant("merchant/mer/merchant/frozen/thaw/query/page", (r, m) -> page(wallet(m).getJSONArray("thawHistory"), r, "pageNum"));
        server.routeMerchant("merchant/mer/merchant/card/voucher/query/list", this::cards);
        server.routeMerchant("merchant/mer/coupon/query/list", this::coupons);
        server.routeMerchant("merchant/mer/merchant/card/voucher/log/list", this::cardLog);
        server.routeMerchant("merchant/mer/merchant/card/voucher/deduction/order", this::deductionOrder);
        server.routeMerchant("merchant/mer/merchant/version/my/num", this::counts);
    }

    /** The merchant's wallet section, an empty one where the seed has none. */
    public JSONObject wallet(State.Merchant merchant) {
        JSONObject wallets = section("wallets");
        JSONObject wallet = wallets.getJSONObject(merchant.phone);
        if (wallet == null) {
            wallet = JSON.parseObject("{\"balance\":0,\"frozenAmount\":0,\"withdrawalFee\":0,\"bankInfo\":\"\","
                    + "\"ledger\":[],\"withdrawals\":[],\"thawHistory\":[]}");
            wallets.put(merchant.phone, wallet);
        }
        return wallet;
    }

    /** The merchant's vouchers section, an empty one where the seed has none. */
    public JSONObject vouchers(State.Merchant merchant) {
        JSONObject vouchers = section("vouchers");
        JSONObject mine = vouchers.getJSONObject(merchant.phone);
        if (mine == null) {
            mine = JSON.parseObject("{\"points\":0,\"cards\":[],\"cardLogs\":[],\"coupons\":[]}");
            vouchers.put(merchant.phone, mine);
        }
        return mine;
    }

    public JSONObject section(String name) {
        JSONObject section = state.seed.getJSONObject(name);
        if (section == null) {
            section = new JSONObject();
            state.seed.put(name, section);
        }
        return section;
    }

    public String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(state.clock.getAsLong()));
    }

    public static JSONObject page(List<?> rows, MerchantServer.Request r, String pageParam) {
        return ok(pageOf(rows, r, pageParam));
    }

    /** One page of rows as {total, rows}; the page number is read from pageParam, the size from pageSize. */
    public static JSONObject pageOf(List<?> rows, MerchantServer.Request r, String pageParam) {
        int pageNo = Math.max(1, r.getInt(pageParam, 1));
        int pageSize = Math.max(1, r.getInt("pageSize", 10));
        int from = Math.min(rows.size(), (pageNo - 1) * pageSize);
        JSONObject page = new JSONObject(true);
        page.put("total", rows.size());
        page.put("rows", new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + pageSize))));
        return page;
    }

    public static List<Object> filter(JSONArray rows, Predicate<JSONObject> keep) {
        List<Object> kept = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++) {
            if (keep.test(rows.getJSONObject(i))) {
                kept.add(rows.getJSONObject(i));
            }
        }
        return kept;
    }

    public Object balance(MerchantServer.Request r, State.Merchant m) {
        JSONObject wallet = wallet(m);
        JSONObject data = new JSONObject(true);
        data.put("balance", wallet.getBigDecimal("balance"));
        data.put("frozenAmount", wallet.getBigDecimal("frozenAmount"));
        return ok(data);
    }

    public Object withdrawalInit(MerchantServer.Request r, State.Merchant m) {
        JSONObject wallet = wallet(m);
        JSONObject data = new JSONObject(true);
        data.put("withdrawableAmount", wallet.getBigDecimal("balance"));
        data.put("bankInfo", wallet.getString("bankInfo"));
        data.put("withdrawalFee", wallet.getBigDecimal("withdrawalFee"));
        return ok(data);
    }

    /**
     * Pays out an amount above 0 and not above the balance. The fee is taken from the usable card vouchers in their
     * deduction order (each deduction logged); what they do not cover is kept from the amount paid out.
     */
    public Object withdraw(MerchantServer.Request r, State.Merchant m) {
        JSONObject wallet = wallet(m);
        BigDecimal amount;
        try {
            amount = new BigDecimal(String.valueOf(r.get("amount")).trim());
        } catch (NumberFormatException e) {
            return fail(20101, "请输入正确的提现金额");
        }
        if (amount.signum() <= 0 || amount.scale() > 2) {
            return fail(20101, "请输入正确的提现金额");
        }
        BigDecimal balance = wallet.getBigDecimal("balance");
        if (amount.compareTo(balance) > 0) {
            return fail(20102, "提现金额超过可提现余额" + balance.setScale(2) + "元");
        }
        // the part of the fee each usable card covers, in the deduction order
        BigDecimal fee = wallet.getBigDecimal("withdrawalFee");
        JSONObject vouchers = vouchers(m);
        List<JSONObject> cards = new ArrayList<>();
        List<BigDecimal> taken = new ArrayList<>();
        for (JSONObject card : usableCardsInOrder(vouchers.getJSONArray("cards"))) {
            BigDecimal part = fee.min(card.getBigDecimal("amount"));
            if (part.signum() > 0) {
                cards.add(card);
                taken.add(part);
                fee = fee.subtract(part);
            }
        }
        if (amount.compareTo(fee) <= 0) {
            return fail(20103, "提现金额须大于手续费" + fee.setScale(2) + "元");
        }
        String time = now();
        String orderNo = "W" + time.replaceAll("\\D", "") + String.format("%03d", ++withdrawalCount);
        for (int i = 0; i < cards.size(); i++) {
            JSONObject card = cards.get(i);
            BigDecimal left = card.getBigDecimal("amount").subtract(taken.get(i));
            card.put("amount", left);
            if (left.signum() == 0) {
                card.put("cardStatus", 2);
            }
            JSONObject log = new JSONObject(true);
            log.put("cardVoucherId", card.getString("id"));
            log.put("changeType", 1);
            log.put("deductionType", 1);
            log.put("changeAmount", taken.get(i));
            log.put("amountAfterChange", left);
            log.put("transDetailId", orderNo);
            log.put("transOrderId", orderNo);
            log.put("transTime", time);
            vouchers.getJSONArray("cardLogs").add(0, log);
        }
        BigDecimal after = balance.subtract(amount);
        wallet.put("balance", after);
        JSONObject withdrawal = new JSONObject(true);
        withdrawal.put("orderNo", orderNo);
        withdrawal.put("status", 1);
        withdrawal.put("bankInfo", wallet.getString("bankInfo"));
        withdrawal.put("amount", amount);
        withdrawal.put("withdrawalFee", fee);
        withdrawal.put("createTime", time);
        wallet.getJSONArray("withdrawals").add(0, withdrawal);
        wallet.getJSONArray("ledger").add(0, ledgerRow("提现", 2, amount, after, time));
        return ok(null);
    }

    public static JSONObject ledgerRow(String name, int status, BigDecimal amount, BigDecimal after, String time) {
        JSONObject row = new JSONObject(true);
        row.put("changeTypeName", name);
        row.put("changeStatus", status);
        row.put("changeAmount", amount);
        row.put("changeAfterAmount", after);
        row.put("changeTime", time);
        return row;
    }

    /**
     * Claims the running thaw activity once its transaction total reaches the threshold: up to maxAmount of the frozen
     * deposit moves to the balance, and the activity ends.
     */
    public Object receiveThaw(MerchantServer.Request r, State.Merchant m) {
        JSONObject wallet = wallet(m);
        JSONObject activity = wallet.getJSONObject("thawActivity");
        if (activity == null || !activity.getString("id").equals(r.get("activityId"))) {
            return fail(20201, "活动不存在");
        }
        if (activity.getIntValue("state") == 2) {
            return fail(20202, "解冻金已领取或活动已结束");
        }
        if (activity.getBigDecimal("transAmount").compareTo(activity.getBigDecimal("thawAmountThreshold")) < 0) {
            return fail(20203, "累计交易金额不足，暂无法领取！");
        }
        BigDecimal frozen = wallet.getBigDecimal("frozenAmount");
        BigDecimal amount = frozen.min(activity.getBigDecimal("maxAmount"));
        BigDecimal after = wallet.getBigDecimal("balance").add(amount);
        String time = now();
        wallet.put("frozenAmount", frozen.subtract(amount));
        wallet.put("balance", after);
        activity.put("state", 2);
        JSONObject thaw = new JSONObject(true);
        thaw.put("thawAmount", amount);
        thaw.put("thawTime", time);
        wallet.getJSONArray("thawHistory").add(0, thaw);
        wallet.getJSONArray("ledger").add(0, ledgerRow("解冻金", 1, amount, after, time));
        JSONObject answer = ok(amount);
        answer.put("message", "领取成功");
        return answer;
    }

    public static List<JSONObject> usableCardsInOrder(JSONArray cards) {
        List<JSONObject> usable = new ArrayList<>();
        for (Object card : filter(cards, c -> c.getIntValue("cardStatus") == 1)) {
            usable.add((JSONObject) card);
        }
        usable.sort(Comparator.comparingInt(c -> c.getIntValue("deductionSort")));
        return usable;
    }

    /** cardStatusType 1 usable, 2 not usable (used or expired), 3 expired; sort 2 = deduction order, else newest first. */
    public Object cards(MerchantServer.Request r, State.Merchant m) {
        int type = r.getInt("cardStatusType", 1);
        List<Object> rows = filter(vouchers(m).getJSONArray("cards"), c -> {
            int status = c.getIntValue("cardStatus");
            return type == 2 ? status != 1 : status == type;
        });
        if (r.getInt("sort", 0) == 2) {
            rows.sort(Comparator.comparingInt(c -> ((JSONObject) c).getIntValue("deductionSort")));
        } else {
            rows.sort(Comparator.comparing(c -> ((JSONObject) c).getString("createTime"), Comparator.reverseOrder()));
        }
        return page(rows, r, "pageNo");
    }

    /** statusType 1 usable, 2 not usable (used or expired). */
    public Object coupons(MerchantServer.Request r, State.Merchant m) {
        int type = r.getInt("statusType", 1);
        return page(filter(vouchers(m).getJSONArray("coupons"),
                c -> type == 1 ? c.getIntValue("status") == 1 : c.getIntValue("status") != 1), r, "pageNo");
    }

    /** A card and its deduction log, between startTime and endTime where given; amount is the sum deducted there. */
    public Object cardLog(MerchantServer.Request r, State.Merchant m) {
        JSONObject vouchers = vouchers(m);
        String id = r.get("cardVoucherId");
        List<Object> cards = filter(vouchers.getJSONArray("cards"), c -> c.getString("id").equals(id));
        if (cards.isEmpty()) {
            return fail(20302, "卡券不存在");
        }
        String start = r.get("startTime");
        String end = r.get("endTime");
        List<Object> logs = filter(vouchers.getJSONArray("cardLogs"), l -> l.getString("cardVoucherId").equals(id)
                && (start == null || start.isEmpty() || l.getString("transTime").compareTo(start) >= 0)
                && (end == null || end.isEmpty() || l.getString("transTime").compareTo(end) <= 0));
        BigDecimal sum = BigDecimal.ZERO;
        for (Object log : logs) {
            sum = sum.add(((JSONObject) log).getBigDecimal("changeAmount"));
        }
        JSONObject data = new JSONObject(true);
        data.put("amount", sum);
        data.put("cardVoucher", cards.get(0));
        data.put("list", pageOf(logs, r, "pageNo"));
        return ok(data);
    }

    /** Saves the deduction order: the body lists card ids, first deducted first; cards not listed follow. */
    public Object deductionOrder(MerchantServer.Request r, State.Merchant m) {
        Object body = r.body.length == 0 ? null : JSON.parse(new String(r.body, StandardCharsets.UTF_8));
        if (!(body instanceof JSONArray)) {
            return fail(20301, "排序参数错误");
        }
        JSONArray ids = (JSONArray) body;
        JSONArray cards = vouchers(m).getJSONArray("cards");
        List<JSONObject> ordered = new ArrayList<>();
        for (int i = 0; i < ids.size(); i++) {
            String id = ids.getString(i);
            List<Object> found = filter(cards, c -> c.getString("id").equals(id));
            if (found.isEmpty()) {
                return fail(20302, "卡券不存在");
            }
            ordered.add((JSONObject) found.get(0));
        }
        List<Object> rest = filter(cards, c -> !ordered.contains(c));
        rest.sort(Comparator.comparingInt(c -> ((JSONObject) c).getIntValue("deductionSort")));
        int sort = 0;
        for (JSONObject card : ordered) {
            card.put("deductionSort", ++sort);
        }
        for (Object card : rest) {
            ((JSONObject) card).put("deductionSort", ++sort);
        }
        return ok(null);
    }

    /** The user tab's figures: wallet balance, usable card vouchers, points. */
    public Object counts(MerchantServer.Request r, State.Merchant m) {
        JSONObject vouchers = vouchers(m);
        JSONObject data = new JSONObject(true);
        data.put("amount", wallet(m).getBigDecimal("balance"));
        data.put("cardNum", usableCardsInOrder(vouchers.getJSONArray("cards")).size());
        data.put("integral", vouchers.getIntValue("points"));
        return ok(data);
    }
}
