/*
 * Dismisses the dialog and then triggers loadNotice on the home presenter with no condition, the
 * same steps as HomeDialogConfirmListener.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import com.obvetor.changshua.merchants.ui.fragment.HomeFragment;

import app.torredor.presenter.HomePresenter2;
import app.ui.base.BaseFragment;

import java.util.Objects;

public final class HomeDialogOkListener implements View.OnClickListener {
    public final HomeFragment homeFragment;

    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        BaseFragment fragment = this.homeFragment;
        Dialog dialog = this.dialog;
        // The presenter cast comes after dismissal, so a presenter of another type throws
        // ClassCastException with the dialog already closed.
        Objects.requireNonNull(fragment);
        dialog.dismiss();
        ((HomePresenter2) fragment.presenter).loadNotice();
    }

    public HomeDialogOkListener(HomeFragment homeFragment, Dialog dialog) {
        super();
        this.homeFragment = homeFragment;

        this.dialog = dialog;
    }
}
