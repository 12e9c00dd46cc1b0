/*
 * Handles the result of a prefetch request made through the SDK CallBack interface and passes the
 * outcome to a PreFetchDispatcher. When status is 0, it parses the payload as JSON. Only if both
 * fakeMobile and accessCode are non-empty does it cache them in preferences with an expiry time
 * and report success. Every other path reports failure code 1023, and an exception while handling
 * a success is reported as 1014.
 */
package app.prefetch2;

import android.os.SystemClock;

import com.sdk.base.api.CallBack;

import org.json.JSONObject;

import app.util.text.StringUtils;
import app.login.config.AppConfig;
import lib.onekey.sdk.util.PrefsUtil;
import app.common.AppUtils;

public class CuccPreFetchCallback implements CallBack<Object> {

    /**
     * Prefix put in front of the access code before the code is cached.
     */
    public final String str;
    public final String uuid;
    public final int type;
    /**
     * Request start on the SystemClock.uptimeMillis() clock; each report passes the current uptime
     * minus this value as the elapsed time.
     */
    public final long mRequestTime;
    /**
     * CUCC_time and cost are passed through unchanged to every dispatcher report.
     */
    public final long CUCC_time;
    public final long cost;
    public final PreFetchDispatcher dispatcher;


    public CuccPreFetchCallback(PreFetchDispatcher dispatcher, String str, String uuid, int type, long mRequestTime, long CUCC_time, long cost) {
        this.dispatcher = dispatcher;
        this.str = str;
        this.uuid = uuid;
        this.type = type;
        this.mRequestTime = mRequestTime;
        this.CUCC_time = CUCC_time;
        this.cost = cost;
    }

    @Override
    public void onFailed(int status, int responseCode, String msg, String time) {
        int initCount = AppConfig.initCount.get();
        // Failures reported here always use code 1023, and the detail string keeps the raw status,
        // message, response code and sequence values.
        this.dispatcher.onPreFetchFailed(1023, this.uuid, AppUtils.formatResult(responseCode, msg, "_code=" + status + "_msg=" + msg + "_status=" + responseCode + "_seq=" + time), this.type, StringUtils.concatIntString(responseCode, ""), msg, SystemClock.uptimeMillis() - this.mRequestTime, this.CUCC_time, this.cost, false);
    }

    @Override
    public void onSuccess(int status, String msg, int responseCode, Object data, String time) {
        try {
            int initCount = AppConfig.initCount.get();
            if (status == 0) {
                // A null data throws NullPointerException here, and the catch block turns it into
                // a 1014 failure.
                JSONObject jsonObject = new JSONObject(data.toString());
                String fakeMobile = jsonObject.optString("fakeMobile");
                String accessCode = jsonObject.optString("accessCode");
                if (AppUtils.isNotEmpty(fakeMobile) && AppUtils.isNotEmpty(accessCode)) {
                    // Cache the prefetched number until the configured validity (seconds) expires
                    long aLong = PrefsUtil.getLong(this.dispatcher.context, "cuccPreFlag", 1800L);
                    // With the default of 1800 seconds, the cache expires 1,800,000 ms from now;
                    // the expiry uses wall-clock time, unlike the elapsed-time values.
                    PrefsUtil.putLong(this.dispatcher.context, "timeend", aLong * 1000L + System.currentTimeMillis());
                    PrefsUtil.putString(this.dispatcher.context, "cucc_fakeMobile", fakeMobile);
                    // The stored access code includes the str prefix, so whatever reads this key
                    // gets the combined value.
                    PrefsUtil.putString(this.dispatcher.context, "cucc_accessCode", str + accessCode);
                    this.dispatcher.onPreFetchSuccess(this.uuid, AppUtils.formatResult(1022, "预取号成功", "预取号成功"), this.uuid, this.type, SystemClock.uptimeMillis() - this.mRequestTime, this.CUCC_time, this.cost, false, "预取号成功");
                } else {
                    // A status of 0 without both fields still counts as a failure, and the raw
                    // response is added to the detail.
                    this.dispatcher.onPreFetchFailed(1023, this.uuid, AppUtils.formatResult(responseCode, msg, "_code=" + status + "_msg=" + msg + "_status=" + responseCode + "_response=" + data + "_seq=" + time), this.type, responseCode + "", msg, SystemClock.uptimeMillis() - this.mRequestTime, this.CUCC_time, this.cost, false);
                }
            } else {
                // A non-zero status is reported the same way, with the payload included for
                // diagnosis.
                this.dispatcher.onPreFetchFailed(1023, this.uuid, AppUtils.formatResult(responseCode, msg, "_code=" + status + "_msg=" + msg + "_status=" + responseCode + "_response=" + data + "_seq=" + time), this.type, responseCode + "", msg, SystemClock.uptimeMillis() - this.mRequestTime, this.CUCC_time, this.cost, false);
            }

        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.logError("ExceptionShanYanTask", StringUtils.appendException(e, StringUtils.createBuilder("mOperatePreCUCC--Exception_e=")));
            // The exception class name becomes the message, so even a parse error ends in a
            // dispatcher report.
            this.dispatcher.onPreFetchFailed(1014, this.uuid, StringUtils.appendFormattedException(e, StringUtils.createBuilder("mOperatePreCUCC--Exception_e="), 1014, e.getClass().getSimpleName()), this.type, "1014", e.getClass().getSimpleName(), SystemClock.uptimeMillis() - this.mRequestTime, this.CUCC_time, this.cost, false);
        }
    }
}
