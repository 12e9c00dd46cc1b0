/*
 * Supplies a stateless header creator whose createRefreshHeader builds a new ClassicsHeader for
 * each refresh layout from the given context.
 */
package app.startup;

import android.content.Context;

import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
public final class DefaultCallback implements DefaultRefreshHeaderCreator {
    /**
     * One shared instance is enough because the creator holds no state.
     */
    public static final DefaultCallback INSTANCE = new DefaultCallback();

    @Override
    public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
        return new ClassicsHeader(context);
    }
}
