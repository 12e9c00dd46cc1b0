/*
 * Callback a captures the current time and hands a new StartTimeRecorder holding it to c on
 * f.c.a.a_2.b(); its code and message go unused.
 */
package app.startup;

import com.obvetor.changshua.merchants.app.App;

import java.util.Objects;

public final class AppStartListener implements f.c.a.g.e_2 {
    public final App app;

    @Override
    public final void a(int code, String message) {
        Objects.requireNonNull(app);
        long currentTimeMillis = System.currentTimeMillis();
        f.c.a.a_2.b().c(new StartTimeRecorder(currentTimeMillis));
    }

    public AppStartListener(App app) {
        this.app = app;
    }
}
