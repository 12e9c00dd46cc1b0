/*
 * Click handler that closes the activity's cardDialog; the dialog is read from the activity at
 * click time, not captured when the listener is built.
 */
package app.ui.listener;

import android.view.View;

import com.obvetor.changshua.merchants.ui.activity.AddtradingCardActivity;

public final class CardDismissClickListener implements View.OnClickListener {
    public final AddtradingCardActivity activity;

    public CardDismissClickListener(AddtradingCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.cardDialog.dismiss();
    }
}
