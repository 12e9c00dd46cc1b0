/*
 * Holds the home fragment passed to its constructor as an UpdateDialog.UpdateNoListener and
 * declares no methods of its own.
 */
package app.ui.listeners;

import com.obvetor.changshua.merchants.ui.fragment.HomeFragment;

import app.ui.dialog.UpdateDialog;

public final class HomeFragmentRef implements UpdateDialog.UpdateNoListener {
    public final HomeFragment homeFragment;

    public HomeFragmentRef(HomeFragment homeFragment) {
        super();
        this.homeFragment = homeFragment;
    }
}
