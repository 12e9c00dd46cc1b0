/* Stand-in for the carrier "one-click login" SDK's manager (obfuscated as f.c.a.a_2 in the app), a closed SDK that
 * Maven Central does not serve. Sign-in by the carrier's network is a service that is not rebuilt here: init reports
 * success (1022), while prefetching the phone number and opening the auth page report "not available" (1023, never
 * the app's success code 1000) with a small JSON message carrying "innerDesc", always asynchronously on the main
 * Looper, so the app falls back to its own password login. */
package f.c.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import f.c.a.h.c_2;

public class a_2 {
    /** Code the init listener receives when init succeeded. */
    public static final int CODE_INIT_OK = 1022;
    /** Code for "one-click login is not available": prefetch and auth page fail with it. */
    public static final int CODE_UNAVAILABLE = 1023;

    private static final String TAG = "OneKeyLogin";
    private static volatile a_2 instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile Context context;
    private volatile String appId;
    private volatile boolean initialized;
    private volatile c_2 portraitConfig;
    private volatile c_2 landscapeConfig;
    private volatile boolean loadingVisible;
    private volatile f.c.a.g.h_2 openAuthListener;
    private volatile f.c.a.g.g_2 loginListener;

    /** The single manager. */
    public static a_2 b() {
        if (instance == null) {
            synchronized (a_2.class) {
                if (instance == null) {
                    instance = new a_2();
                }
            }
        }
        return instance;
    }

    /** Init with the app id; the listener hears 1022 when context and app id are given. */
    public void d(Context context, String appId, final f.c.a.g.e_2 listener) {
        final int code;
        final String message;
        if (context == null || TextUtils.isEmpty(appId)) {
            code = CODE_UNAVAILABLE;
            message = message(code, "初始化失败：context 或 appId 为空");
        } else {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            this.appId = appId;
            this.initialized = true;
            code = CODE_INIT_OK;
            message = message(code, "初始化成功");
        }
        log("init appId=" + appId + " -> " + code);
        if (listener != null) {
            mainHandler.post(() -> listener.a(code, message));
        }
    }

    /** Prefetches the phone number: not available without the carrier's network. */
    public void c(final f.c.a.g.d_2 listener) {
        final String message = message(CODE_UNAVAILABLE,
                initialized ? "本机号码一键登录不可用，无法预取号" : "SDK未初始化，无法预取号");
        log("prefetch -> " + CODE_UNAVAILABLE);
        if (listener != null) {
            mainHandler.post(() -> listener.a(CODE_UNAVAILABLE, message));
        }
    }

    /**
     * Opens the auth page: it cannot be shown, so the open listener hears 1023 and the login listener nothing.
     * Listeners removed with {@link #a()} before the report is delivered are not called.
     */
    public void e(boolean finishOnLogin, f.c.a.g.h_2 openListener, f.c.a.g.g_2 oneKeyListener) {
        this.openAuthListener = openListener;
        this.loginListener = oneKeyListener;
        final String message = message(CODE_UNAVAILABLE,
                initialized ? "本机号码一键登录不可用，请使用账号密码登录" : "SDK未初始化，请使用账号密码登录");
        log("openLoginAuth -> " + CODE_UNAVAILABLE);
        final f.c.a.g.h_2 target = openListener;
        if (target != null) {
            mainHandler.post(() -> {
                if (openAuthListener == target) {
                    target.a(CODE_UNAVAILABLE, message);
                }
            });
        }
    }

    /** Sets the auth page's UI config (portrait, landscape); kept for the page that is never shown. */
    public void g(c_2 portrait, c_2 landscape) {
        this.portraitConfig = portrait;
        this.landscapeConfig = landscape;
    }

    /** Closes the auth page: none is open, so only the loading state is cleared. */
    public void f() {
        loadingVisible = false;
    }

    /** Removes the listeners registered for the auth page. */
    public void a() {
        openAuthListener = null;
        loginListener = null;
        d_2.o = null;
    }

    /** Shows or hides the auth page's loading view. */
    public void h(boolean visible) {
        loadingVisible = visible;
    }

    private static String message(int code, String desc) {
        JSONObject json = new JSONObject();
        try {
            json.put("innerCode", code);
            json.put("innerDesc", desc);
        } catch (JSONException ignored) {
            // put with a non-null key and plain values does not throw
        }
        return json.toString();
    }

    private static void log(String msg) {
        if (d_2.d) {
            Log.d(TAG, msg);
        }
    }
}
