/*
 * Implements d_2 through one shared instance that writes each received code and result string to
 * the debug log through LogUtils.
 */
package app.prefetch;

import app.ui.helper.LogUtils;
import f.c.a.g.d_2;

public final class PrefetchResultLogger implements d_2 {
    public static final PrefetchResultLogger INSTANCE = new PrefetchResultLogger();

    @Override
    public final void a(int i, String str) {
        LogUtils.debug("预取号： code==" + i + "   result==" + str);
    }
}
