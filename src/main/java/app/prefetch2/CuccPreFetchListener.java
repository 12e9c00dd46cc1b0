/*
 * Parses the JSON result string from the SDK ResultListener and reports a prefetch outcome to the
 * PreFetchDispatcher. The reply carries resultCode, resultMsg and a resultData field that is
 * itself a JSON string. When resultCode is 0 and resultData yields a non-empty mobile and
 * accessCode, the values are cached under the same preference keys that CuccPreFetchCallback
 * writes, and then success is reported. All other cases report 1023 with the raw reply, and
 * exceptions report 1014.
 */
package app.prefetch2;

import android.os.SystemClock;

import com.unikuwei.mianmi.account.shield.ResultListener;

import org.json.JSONObject;

import app.util.text.StringUtils;
import app.login.config.AppConfig;
import lib.onekey.sdk.util.PrefsUtil;
import app.common.AppUtils;

public class CuccPreFetchListener implements ResultListener {

    /**
     * Prefix put in front of the access code before the code is cached.
     */
    public final String str;
    public final int type;
    public final String uuid;
    /**
     * Request start on the uptime clock, used to compute the elapsed time in every report.
     */
    public final long mRequestTime;
    public final long CUCC_time;
    public final long cost;
    public final PreFetchDispatcher dispatcher;

    public CuccPreFetchListener(PreFetchDispatcher dispatcher, String s, String uuid, int type, long mRequestTime, long CUCC_time, long cost) {
        this.dispatcher = dispatcher;
        this.str = s;
        this.uuid = uuid;
        this.type = type;
        this.mRequestTime = mRequestTime;
        this.CUCC_time = CUCC_time;
        this.cost = cost;

    }

    @Override
    public void onResult(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            int initCount = AppConfig.initCount.get();

            // optInt returns 0 when resultCode is absent, so a reply without it takes the success
            // branch and then depends on resultData.
            int resultCode = jsonObject.optInt("resultCode");
            String resultData = jsonObject.optString("resultData");
            String resultMsg = jsonObject.optString("resultMsg");

            if (resultCode == 0) {
                if (AppUtils.isNotEmpty(resultData)) {
                    // resultData is parsed a second time as its own JSON object; a value that is
                    // not JSON throws and ends in the 1014 branch.
                    JSONObject resultDataJson = new JSONObject(resultData);
                    // The mobile field is stored under the cucc_fakeMobile key shared with the
                    // other callback.
                    String fakeMobile = resultDataJson.optString("mobile");
                    String accessCode = resultDataJson.optString("accessCode");

                    if (AppUtils.isNotEmpty(fakeMobile) && AppUtils.isNotEmpty(accessCode)) {
                        // Cache the prefetched number until the configured validity (seconds) expires
                        long aLong = PrefsUtil.getLong(this.dispatcher.context, "cuccPreFlag", 1800L);
                        // The expiry is the configured number of seconds, 1800 by default,
                        // converted to milliseconds and added to the wall-clock time.
                        PrefsUtil.putLong(this.dispatcher.context, "timeend", aLong * 1000L + System.currentTimeMillis());
                        PrefsUtil.putString(this.dispatcher.context, "cucc_fakeMobile", fakeMobile);
                        PrefsUtil.putString(this.dispatcher.context, "cucc_accessCode", str + accessCode);
                        // Unlike the other callback, this one passes the SDK's resultMsg as the
                        // success message.
                        this.dispatcher.onPreFetchSuccess(this.uuid, AppUtils.formatResult(1022, resultMsg, "预取号成功"), this.uuid, this.type, SystemClock.uptimeMillis() - this.mRequestTime, this.CUCC_time, this.cost, false, resultMsg);
                    } else {
                        // Each failure branch passes the whole unparsed reply as the detail.
                        this.dispatcher.onPreFetchFailed(1023, this.uuid, AppUtils.formatResult(resultCode, resultMsg, data), this.type, resultCode + "", resultMsg, SystemClock.uptimeMillis() - this.mRequestTime, this.CUCC_time, this.cost, false);
                    }
                } else {
                    this.dispatcher.onPreFetchFailed(1023, this.uuid, AppUtils.formatResult(resultCode, resultMsg, data), this.type, resultCode + "", resultMsg, SystemClock.uptimeMillis() - this.mRequestTime, this.CUCC_time, this.cost, false);
                }
            } else {
                this.dispatcher.onPreFetchFailed(1023, this.uuid, AppUtils.formatResult(resultCode, resultMsg, data), this.type, resultCode + "", resultMsg, SystemClock.uptimeMillis() - this.mRequestTime, this.CUCC_time, this.cost, false);
            }

        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.logError("ExceptionShanYanTask", "mOperatePreCUCC--Exception_e=" + e);
            // The class name becomes the message, so a malformed reply still produces a dispatcher
            // report.
            this.dispatcher.onPreFetchFailed(1014, this.uuid, StringUtils.appendFormattedException(e, StringUtils.createBuilder("mOperatePreCUCC--Exception_e="), 1014, e.getClass().getSimpleName()), this.type, "1014", e.getClass().getSimpleName(), SystemClock.uptimeMillis() - this.mRequestTime, this.CUCC_time, this.cost, false);
        }
    }
}
