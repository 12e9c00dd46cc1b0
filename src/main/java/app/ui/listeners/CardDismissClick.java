/*
 * Closes the card-manage fragment's verification dialog. Because it extends
 * BaseActivity.BaseClickListener, it reacts through onSingleClick rather than onClick.
 */
package app.ui.listeners;

import android.view.View;

import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.ui.fragment.CardManageFragment;

public class CardDismissClick extends BaseActivity.BaseClickListener {
    public final CardManageFragment cardManageFragment;

    public CardDismissClick(CardManageFragment cardManageFragment) {
        this.cardManageFragment = cardManageFragment;
    }
    @Override
    public void onSingleClick(View view) {
        cardManageFragment.verifyDialog.dismiss();
    }
}
