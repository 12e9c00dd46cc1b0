package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** 网络状态，以及启动、取号与授权各步骤的耗时记录（毫秒）。 */
public class NetworkUtils {

    /** 从发起启动到启动完成的耗时。 */
    public static long elapsedTime;
    /** 一键登录预取号的耗时。 */
    public static long prefetchDuration;
    /** 一键登录拉起授权页的耗时。 */
    public static long authorizeDuration;

    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
