package app.login.ui;

import com.obvetor.changshua.merchants.ui.activity.login.ForgetPassActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;

/**
 * Handles the titlebar interactions for the Forget Password screen.
 */
public class ForgetPassTitlebarListener implements TitlebarView.onViewClick {
    public final ForgetPassActivity activity;

    public ForgetPassTitlebarListener(ForgetPassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void leftClick() {
        activity.finish();
    }

    @Override
    public void rightClick() {
        // No right action
    }
}
