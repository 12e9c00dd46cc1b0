/*
 * Supplies a stateless footer creator whose createRefreshFooter builds a new ClassicsFooter for
 * each refresh layout from the given context.
 */
package app.startup;

import android.content.Context;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
public final class NoOpCallback implements DefaultRefreshFooterCreator {
    /**
     * One shared instance is enough because the creator holds no state.
     */
    public static final NoOpCallback INSTANCE = new NoOpCallback();

    @Override
    public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
        return new ClassicsFooter(context);
    }
}
