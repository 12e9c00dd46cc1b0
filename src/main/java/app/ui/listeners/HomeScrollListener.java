/*
 * On each scroll change, enables the home fragment's refresh layout only when the nested scroll
 * view's Y offset is 0. At an offset of 120, for example, the refresh layout is disabled, so
 * pull-to-refresh starts only from the top.
 */
package app.ui.listeners;

import android.view.ViewTreeObserver;

import com.obvetor.changshua.merchants.ui.fragment.HomeFragment;

public final class HomeScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final HomeFragment homeFragment;

    @Override
    public final void onScrollChanged() {
        HomeFragment fragment = this.homeFragment;
        fragment.refreshLayout.setEnabled(fragment.nestScroview.getScrollY() == 0);
    }

    public HomeScrollListener(HomeFragment homeFragment) {
        super();
        this.homeFragment = homeFragment;
    }
}
