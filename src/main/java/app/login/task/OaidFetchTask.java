/*
 * The check only decides whether to start loading. The load itself runs on a new thread, so
 * whoever runs this task does not wait for it, and one OaidHelper is created on first need and
 * reused afterwards.
 */
package app.login.task;

import android.content.Context;

import app.login.config.AppConfig;
import lib.onekey.sdk.oaid.OaidHelper;
import lib.onekey.sdk.oaid.OaidWorker;
import lib.onekey.sdk.util.PrefsUtil;
import app.common.AppUtils;

/**
 * 开关打开且尚未缓存oaid时，在新线程中获取oaid
 */
public class OaidFetchTask implements Runnable {
    public final Context context;

    public OaidFetchTask(h_2 owner, Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        // A missing key yields null, which the blank check treats the same as an empty cached
        // value.
        String deviceOaid = PrefsUtil.getString(context, "deviceOaid", null);
        // 等于空认为是首次获取
        if (AppConfig.enabled && AppUtils.isBlank(deviceOaid)){
            // oaid工具类
            if (OaidHelper.instance == null) {
                OaidHelper.instance = new OaidHelper();
            }
            // 加载oaid
            new Thread(new OaidWorker(OaidHelper.instance, context)).start();
        }
    }
}
