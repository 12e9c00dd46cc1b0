/*
 * Handles a tap on an announcement dialog. When the dialog has a listener, it stores 0 under
 * "unreadAnnouncement", opens MessageCenterDetailsActivity with the title and details of the
 * notice on the dialog's current page, and then dismisses the fragment's notice dialog. With no
 * listener, the tap does nothing.
 */
package app.ui.dialog;

import android.view.View;

import com.obvetor.changshua.merchants.ui.activity.msgcenter.MessageCenterDetailsActivity;

import app.common.AppUtils;
import app.ui.listeners.NoticeDismissListener;
import app.ui.helper.IntentBuilder;

public final class AnnouncementClickListener implements View.OnClickListener {
    public final NoticeDialog dialog;

    public AnnouncementClickListener(NoticeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        if (dialog.listener != null) {
            // currentPage is used as an index into noticeList, so it must be in range or get
            // throws IndexOutOfBoundsException.
            int position = dialog.currentPage;
            // The dialog's listener must be a NoticeDismissListener, or this cast throws
            // ClassCastException.
            NoticeDismissListener noticeListener = (NoticeDismissListener) dialog.listener;
            // 清除未读公告标记并打开公告详情
            AppUtils.putInt("unreadAnnouncement", 0);
            IntentBuilder intentBuilder = IntentBuilder.from(noticeListener.fragment.getActivity());
            String title = noticeListener.fragment.noticeList.get(position).getTitle();
            intentBuilder.getExtras().putString("title", title);
            String details = noticeListener.fragment.noticeList.get(position).getDetails();
            intentBuilder.getExtras().putString("details", details);
            intentBuilder.targetClass = MessageCenterDetailsActivity.class;
            intentBuilder.start();
            noticeListener.fragment.noticeDialog.dismiss();
        }
    }
}
