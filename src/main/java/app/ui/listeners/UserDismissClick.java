/*
 * Closes the user fragment's bind dialog, read from the fragment at click time, so that dialog
 * must exist before the click.
 */
package app.ui.listeners;

import android.view.View;

import com.obvetor.changshua.merchants.ui.fragment.UserFragment;

public final class UserDismissClick implements View.OnClickListener {
    public final UserFragment fragment;

    @Override
    public final void onClick(View view) {
        this.fragment.bindDialog.dismiss();
    }

    public UserDismissClick(UserFragment fragment) {
        this.fragment = fragment;
    }
}
