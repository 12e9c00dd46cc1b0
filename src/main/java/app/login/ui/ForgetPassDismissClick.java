/*
 * Closes the forgot-password screen's dialog when the bound view is clicked. It acts directly on
 * the activity's dialog field, which must already exist when the click arrives.
 */
package app.login.ui;

import android.view.View;

import com.obvetor.changshua.merchants.ui.activity.login.ForgetPassActivity;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;

/**
 * Dismisses the image captcha dialog.
 */
public class ForgetPassDismissClick extends BaseActivity.BaseClickListener {
    public final ForgetPassActivity activity;

    public ForgetPassDismissClick(ForgetPassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSingleClick(View v) {
        activity.dialog.dismiss();
    }
}
