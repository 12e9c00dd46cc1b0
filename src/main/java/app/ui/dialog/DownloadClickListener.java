/*
 * Handles UpdateDialog's update button. When yesListener is set, it calls onUpdate. When
 * updateType is 2, it first shows a downloading label and makes the button unclickable so repeat
 * taps are ignored; any other type keeps the button clickable.
 */
package app.ui.dialog;

import android.view.View;

public final class DownloadClickListener implements View.OnClickListener {
    public final UpdateDialog dialog;

    public DownloadClickListener(UpdateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        if (dialog.yesListener != null) {
            if (dialog.updateType == 2) {
                dialog.updateButton.setText("正在下载中...");
                dialog.updateButton.setClickable(false);
            } else {
                dialog.updateButton.setClickable(true);
            }
            dialog.yesListener.onUpdate();
        }
    }
}
