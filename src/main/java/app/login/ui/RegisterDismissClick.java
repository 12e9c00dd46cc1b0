/*
 * Closes the register screen's captcha dialog on click. The activity's captchaDialog field must be
 * set before any click arrives, since it is used without a null check.
 */
package app.login.ui;

import android.view.View;

import com.obvetor.changshua.merchants.ui.activity.login.RegisterActivity;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;

/**
 * Dismisses the captcha dialog.
 */
public class RegisterDismissClick extends BaseActivity.BaseClickListener {
    public final RegisterActivity activity;

    public RegisterDismissClick(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSingleClick(View v) {
        activity.captchaDialog.dismiss();
    }
}
