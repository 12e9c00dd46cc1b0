/*
 * Click handler that closes the billing-information screen's bankCardDialog, read from the
 * activity at click time rather than when the listener is built.
 */
package app.ui.listener;

import android.view.View;

import com.obvetor.changshua.merchants.ui.activity.BilingInformationActivtiy;

public final class BilingDialogCloseListener2 implements View.OnClickListener {
    public final BilingInformationActivtiy activity;

    public BilingDialogCloseListener2(BilingInformationActivtiy activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.bankCardDialog.dismiss();
    }
}
