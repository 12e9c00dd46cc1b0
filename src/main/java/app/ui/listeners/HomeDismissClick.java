/*
 * Closes the home fragment's bind dialog and then asks its presenter to load the notice. Both are
 * read from the fragment at click time, so bindDialog must be set before the click.
 */
package app.ui.listeners;

import android.view.View;

import com.obvetor.changshua.merchants.ui.fragment.HomeFragment;

import app.torredor.presenter.HomePresenter2;

public final class HomeDismissClick implements View.OnClickListener {
    public final HomeFragment homeFragment;

    @Override
    public final void onClick(View view) {
        HomeFragment fragment = this.homeFragment;
        fragment.bindDialog.dismiss();
        ((HomePresenter2) fragment.presenter).loadNotice();
    }

    public HomeDismissClick(HomeFragment homeFragment) {
        super();
        this.homeFragment = homeFragment;
    }
}
