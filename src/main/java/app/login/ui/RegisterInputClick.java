/*
 * On click, copies the text from the given input field into the register activity's captcha and
 * then asks the activity to request an SMS code, passing false.
 */
package app.login.ui;

import android.view.View;
import android.widget.EditText;

import com.obvetor.changshua.merchants.ui.activity.login.RegisterActivity;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;

/**
 * Takes the entered captcha and requests the SMS code on the register screen.
 */
public class RegisterInputClick extends BaseActivity.BaseClickListener {
    public final RegisterActivity activity;
    public final EditText input;

    public RegisterInputClick(RegisterActivity activity, EditText input) {
        this.activity = activity;
        this.input = input;
    }

    @Override
    public void onSingleClick(View v) {
        // Captcha is written before the request call, so anything reading it during that call sees
        // this input.
        activity.captcha = input.getText().toString();
        activity.requestSmsCode(false);
    }
}
