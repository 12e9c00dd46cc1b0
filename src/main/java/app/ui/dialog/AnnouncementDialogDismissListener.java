/*
 * Closes the given NoticeDialog when the attached view is tapped and does nothing else.
 */
package app.ui.dialog;

import android.view.View;

public final class AnnouncementDialogDismissListener implements View.OnClickListener {
    public final NoticeDialog dialog;

    public AnnouncementDialogDismissListener(NoticeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
