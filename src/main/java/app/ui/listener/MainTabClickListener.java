/*
 * Switches MainActivity's tab when a tab view is clicked, using the view id as the tab key.
 */
package app.ui.listener;

import android.view.View;

import com.obvetor.changshua.merchants.ui.activity.MainActivity;

import java.util.Objects;

public final class MainTabClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainTabClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        Objects.requireNonNull(mainActivity);
        // A click on the tab that is already selected does nothing. Otherwise the tab state and
        // the fragment are updated first, and selectedTabId is recorded last.
        if (view.getId() != mainActivity.selectedTabId) {
            mainActivity.updateTabState(view.getId());
            mainActivity.showFragment(view.getId());
            mainActivity.selectedTabId = view.getId();
        }
    }
}
