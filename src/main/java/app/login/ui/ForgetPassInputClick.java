package app.login.ui;

import android.view.View;
import android.widget.EditText;

import com.obvetor.changshua.merchants.ui.activity.login.ForgetPassActivity;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;

/**
 * Takes the entered image captcha and requests the SMS code on the forgot password screen.
 */
public class ForgetPassInputClick extends BaseActivity.BaseClickListener {
    public final ForgetPassActivity activity;
    public final EditText input;

    public ForgetPassInputClick(ForgetPassActivity activity, EditText input) {
        this.activity = activity;
        this.input = input;
    }

    @Override
    public void onSingleClick(View v) {
        activity.captcha = input.getText().toString();
        activity.requestSmsCode(false);
    }
}
