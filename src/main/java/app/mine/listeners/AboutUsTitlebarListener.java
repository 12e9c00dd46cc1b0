package app.mine.listeners;

import com.obvetor.changshua.merchants.ui.activity.mine.AboutUsActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;

/**
 * Handles back button events on the About Us titlebar.
 */
public class AboutUsTitlebarListener implements TitlebarView.onViewClick {
    public final AboutUsActivity activity;

    public AboutUsTitlebarListener(AboutUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void leftClick() {
        activity.finish();
    }

    @Override
    public void rightClick() {
        // No right action for About Us
    }
}
