/*
 * Click handler for the prompt to complete merchant information. It closes the given dialog, then
 * opens SupplementInformationActivity with the four strings captured at construction.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.obvetor.changshua.merchants.ui.activity.SupplementInformationActivity;
import com.obvetor.changshua.merchants.ui.fragment.HomeFragment;

public final class PerfectInfoClickListener implements View.OnClickListener {

    public final HomeFragment fragment;

    public final Dialog dialog;

    public final String dmCode;

    public final String businessName;

    public final String commissary;

    public final String screenNum;

    /**
     * The values are fixed when the listener is built, so the activity receives what was known
     * then, not any later changes.
     */
    public PerfectInfoClickListener(HomeFragment fragment,
                                    Dialog dialog,
                                    String dmCode,
                                    String businessName,
                                    String commissary,
                                    String screenNum) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.dmCode = dmCode;
        this.businessName = businessName;
        this.commissary = commissary;
        this.screenNum = screenNum;
    }

    @Override
    public void onClick(View view) {

        // The dialog is dismissed before navigating so it is not left open over the host activity.
        dialog.dismiss();
        Intent perfectInfoIntent = new Intent(fragment.getActivity(), SupplementInformationActivity.class);
        // Each extra key equals its field name, and a null value is put as is.
        perfectInfoIntent.putExtra("dmCode", dmCode);
        perfectInfoIntent.putExtra("businessName", businessName);
        perfectInfoIntent.putExtra("commissary", commissary);
        perfectInfoIntent.putExtra("screenNum", screenNum);
        fragment.getActivity().startActivity(perfectInfoIntent);

    }

}
