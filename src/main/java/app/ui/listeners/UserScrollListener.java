/*
 * On every scroll change, enables the user fragment's refresh layout only while its scroll view's
 * scrollY is 0, so pulling to refresh cannot start in the middle of the page.
 */
package app.ui.listeners;

import android.view.ViewTreeObserver;

import com.obvetor.changshua.merchants.ui.fragment.UserFragment;

public final class UserScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final UserFragment fragment;

    @Override
    public final void onScrollChanged() {
        UserFragment fragment = this.fragment;

        fragment.refreshLayout.setEnabled(fragment.scrollView.getScrollY() == 0);
    }

    public UserScrollListener(UserFragment fragment) {
        this.fragment = fragment;
    }
}
