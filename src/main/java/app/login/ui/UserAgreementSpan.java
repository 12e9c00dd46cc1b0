/*
 * Makes text on the register screen link to the user agreement. Clicks open the web page activity
 * carrying the agreement's title and page address, and the text is drawn in main blue without an
 * underline.
 */
package app.login.ui;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.obvetor.changshua.merchants.R;
import com.obvetor.changshua.merchants.ui.activity.HomeH5Activity;
import com.obvetor.changshua.merchants.ui.activity.login.RegisterActivity;

import app.ui.helper.IntentBuilder;

/**
 * A clickable span that navigates to the Registration Agreement Page.
 */
public class UserAgreementSpan extends ClickableSpan {
    public final RegisterActivity activity;

    public UserAgreementSpan(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(@NonNull View view) {
        IntentBuilder builder = IntentBuilder.from(activity);
        builder.getExtras()
                .putString("title", "用户协议");
        builder.getExtras()
                .putString("url", "http://www.payportal.example/protocol/agreement.html");
        builder.targetClass = HomeH5Activity.class;
        builder.start();
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // Calling super first lets the color and underline settings below take effect over the
        // default link style.
        super.updateDrawState(ds);
        ds.setColor(activity.getResources().getColor(R.color.color_main_blue));
        ds.setUnderlineText(false);
    }
}
