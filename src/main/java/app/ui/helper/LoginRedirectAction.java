/*
 * Click action that opens LoginActivity, ignoring the context and view passed to perform.
 */
package app.ui.helper;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import lib.onekey.sdk.listener.ClickAction;

import com.obvetor.changshua.merchants.ui.activity.login.LoginActivity;

/** 跳转到登录页的动作。 */
public final class LoginRedirectAction implements ClickAction {
    public final Context context;
    public LoginRedirectAction(Context context) {
        this.context = context;
    }

    @Override
    public final void perform(Context ctx, View v) {
        // The stored context is cast to Activity, so from() keeps it as the activity and the
        // default requestCode of -1 leads start() to call startActivity.
        IntentBuilder builder = IntentBuilder.from((Activity) context);
        builder.targetClass = LoginActivity.class;
        builder.start();
    }
}
