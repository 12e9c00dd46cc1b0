/*
 * Closes the activity's confirmDialog on click. The dialog is read from the activity when the
 * click happens, so the activity must set it first.
 */
package app.ui.listener;

import android.view.View;

import com.obvetor.changshua.merchants.ui.activity.AddcardActivity;

public final class AddCardDismissListener implements View.OnClickListener {

    public final AddcardActivity activity;

    public AddCardDismissListener(AddcardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.confirmDialog.dismiss();
    }
}
