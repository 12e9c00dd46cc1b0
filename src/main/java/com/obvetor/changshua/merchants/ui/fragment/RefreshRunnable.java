/*
 * Sets UserFragment's pull-to-refresh spinner to the stored flag; posting it to the layout makes
 * the change run on the UI thread.
 */
package com.obvetor.changshua.merchants.ui.fragment;

public class RefreshRunnable implements Runnable {
    public final UserFragment fragment;
    public final Boolean refreshing;

    public RefreshRunnable(UserFragment userFragment, Boolean bool) {
        this.fragment = userFragment;
        this.refreshing = bool;
    }

    @Override
    public void run() {
        this.fragment.refreshLayout.setRefreshing(this.refreshing);
    }
}
