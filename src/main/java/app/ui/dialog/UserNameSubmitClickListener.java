/*
 * When UpdateDialog has a noListener, a tap binds the account stored under "userName" through the
 * home fragment's presenter; the dialog is dismissed in either case.
 */
package app.ui.dialog;

import android.view.View;

import app.common.AppUtils;
import app.ui.listeners.HomeFragmentRef;
import app.torredor.presenter.HomePresenter2;

public final class UserNameSubmitClickListener implements View.OnClickListener {
    public final UpdateDialog dialog;

    public UserNameSubmitClickListener(UpdateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // noListener must be a HomeFragmentRef whose fragment presenter is a HomePresenter2, or
        // the casts throw ClassCastException.
        if (dialog.noListener != null) {
            ((HomePresenter2) ((HomeFragmentRef) dialog.noListener).homeFragment.presenter).bindAccount(AppUtils.getString("userName"));
        }
        dialog.dismiss();
    }
}
