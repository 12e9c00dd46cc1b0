/*
 * Shows the fragment's rootView only once the content has scrolled past a small threshold.
 */
package app.ui.listeners;

import android.view.View;

import com.obvetor.changshua.merchants.ui.fragment.HomeFragment;

public final class NestedScrollListener implements View.OnScrollChangeListener {

    public final HomeFragment fragment;

    public NestedScrollListener(HomeFragment context) {

        fragment = context;
    }


    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // For example, scrollY 5 keeps the view fully transparent and scrollY 6 makes it fully
        // opaque, with no fade in between.
        if (scrollY <= 5) {
            fragment.rootView.setAlpha(0);
        } else {
            fragment.rootView.setAlpha(1);
        }
    }
}
