/* Stand-in for Material Components' AppBarLayout (com.google.android.material.appbar), which SmartRefreshLayout
   references as an optional library (its DesignUtil looks for an AppBarLayout inside a CoordinatorLayout). On a
   device a missing optional class is only an error where it is used; the JVM under Robolectric resolves it as soon
   as the refresh layout's DesignUtil is loaded, so every SmartRefreshLayout failed to attach. The app itself has no
   AppBarLayout: this is a vertical LinearLayout that tells its listeners of offset changes. */
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class AppBarLayout extends LinearLayout {
    /** Told how far the bar has been moved (0 = fully shown, negative = scrolled up). */
    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }

    private final List<OnOffsetChangedListener> listeners = new ArrayList<>();

    public AppBarLayout(Context context) {
        this(context, null);
    }

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void offsetTopAndBottom(int offset) {
        super.offsetTopAndBottom(offset);
        for (OnOffsetChangedListener listener : new ArrayList<>(listeners)) {
            listener.onOffsetChanged(this, getTop());
        }
    }
}
