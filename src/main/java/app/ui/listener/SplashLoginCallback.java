/*
 * Splash-screen callback that ignores its code and err arguments. It records the current time and
 * passes a new SplashLocationCallback built with it to f.c.a.a_2.b().c.
 */
package app.ui.listener;

import com.obvetor.changshua.merchants.ui.activity.SpalshActivity;

/**
 * 启动页（SpalshActivity）的 SDK 回调：记录当前时间，以此构造 SplashLocationCallback 交给 SDK 继续处理。
 */
public final class SplashLoginCallback implements f.c.a.g.e_2 {
    private final SpalshActivity activity;

    public SplashLoginCallback(SpalshActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int code, String err) {
        // The timestamp is taken when this callback fires, not when the listener is created.
        long currentTimeMillis = System.currentTimeMillis();
        f.c.a.a_2.b().c(new SplashLocationCallback(currentTimeMillis));
    }
}
