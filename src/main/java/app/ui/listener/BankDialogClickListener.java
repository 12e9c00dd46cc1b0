/*
 * Click handler for a dialog on the billing-information screen that does the same as
 * AgreementDialogClickListener: it dismisses the given dialog and opens the registration agreement
 * screen.
 */
package app.ui.listener;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.obvetor.changshua.merchants.ui.activity.BilingInformationActivtiy;
import com.obvetor.changshua.merchants.ui.activity.RegistrationAgreementActivity;

public final class BankDialogClickListener implements View.OnClickListener {
    public final BilingInformationActivtiy activity;
    public final Dialog dialog;

    public BankDialogClickListener(BilingInformationActivtiy activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        // The context comes from the screen's activity field, but the screen itself starts the
        // activity.
        Intent intent = new Intent(activity.activity, RegistrationAgreementActivity.class);
        activity.startActivity(intent);
    }
}
