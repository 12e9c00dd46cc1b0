/*
 * Click handler for AddtradingCardActivity whose onSingleClick override closes the activity's
 * guide dialog.
 */
package app.ui.listener;

import android.view.View;

import com.obvetor.changshua.merchants.ui.activity.AddtradingCardActivity;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;

public class AddCardSingleClickListener extends BaseActivity.BaseClickListener {
    public final AddtradingCardActivity activity;

    public AddCardSingleClickListener(AddtradingCardActivity addtradingCardActivity) {
        this.activity = addtradingCardActivity;
    }

    @Override // com.obvetor.changshua.merchants.ui.base.BaseActivity.BaseClickListener
    public void onSingleClick(View view) {
        // guideDialog has to be set on the activity before this click arrives, or the dismiss call
        // fails.
        this.activity.guideDialog.dismiss();
    }
}
