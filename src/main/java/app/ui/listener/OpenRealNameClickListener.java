/*
 * On click, closes the verification screen's bindDialog and starts RealnameinformationActivity
 * with a plain Intent that carries no extras; the verification screen itself is left running.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.obvetor.changshua.merchants.ui.activity.RealnameinformationActivity;
import com.obvetor.changshua.merchants.ui.activity.VerifiedActivity;

public final class OpenRealNameClickListener implements View.OnClickListener {
    public final VerifiedActivity activity;

    public OpenRealNameClickListener(VerifiedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.bindDialog.dismiss();
        Intent intent = new Intent(activity, RealnameinformationActivity.class);
        activity.startActivity(intent);
    }
}
