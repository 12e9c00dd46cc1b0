/*
 * Shows notices as swipeable pages in a dialog whose title follows the current page. onCreate
 * sizes the window, binds a NoticeAdapter to the ViewPager and links the BannerIndicator to it.
 * From then on, pageChangeListener keeps currentPage and the title in step with the selected page.
 * Clicks on close and confirm go to listener objects built with this dialog.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.obvetor.changshua.merchants.R;
import com.obvetor.changshua.merchants.model.NoticeDTO;
import com.obvetor.changshua.merchants.widget.viewpage.BannerIndicator;

import java.util.List;

import app.common.AppUtils;
import app.ui.adapter.NoticePagerAdapter;

public class NoticeDialog extends Dialog {

    public TextView  titleView;
    public TextView  confirmView;
    public ImageView closeView;

    public Context               context;
    public ViewPager             viewPager;
    public NoticePagerAdapter<NoticeDTO> adapter;
    public BannerIndicator       indicator;
    public List<NoticeDTO>         notices;
    public String  currentTitle;
    public NoticeListener listener;

    public interface NoticeListener {

    }

    /**
     * The context must be an Activity, because onCreate casts it to read the screen width.
     * noticeList is stored as given, and a null list throws in onCreate at size().
     */
    public NoticeDialog(Context context, List<NoticeDTO> noticeList, int themeResId) {
        super(context, themeResId);
        this.context = context;
        this.notices = noticeList;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_announce_dialog_layout);
        setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams windowAttributes = new WindowManager.LayoutParams();
        windowAttributes.copyFrom(getWindow().getAttributes());
        // The width is the screen width minus 105 dp as converted by dp2px, and the height wraps
        // the content.
        windowAttributes.width = AppUtils.getScreenWidth((Activity) context) - AppUtils.dp2px(this.context, 105.f);
        windowAttributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(windowAttributes);

        confirmView = findViewById(R.id.tv_confirm);
        closeView = findViewById(R.id.btn_close);
        titleView = findViewById(R.id.notice_title);
        // The first notice's title is shown only when the list has at least one notice. An empty
        // list keeps the title from the layout.
        if (notices.size() != 0) {
            titleView.setText(notices.get(0).getTitle());
        }
        viewPager = findViewById(R.id.notice_pager);
        indicator = findViewById(R.id.notice_indicator);
        adapter = new NoticeAdapter(this, context, R.layout.module_announce_item, notices);

        // Keeps up to two pages on each side of the current one alive offscreen, and puts an 8 dp
        // gap between pages.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setPageMargin(AppUtils.dp2px(this.context, 8));
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(pageChangeListener);
        indicator.setUpWidthViewPager(viewPager);

        closeView.setOnClickListener(new AnnouncementDialogDismissListener(this));
        confirmView.setOnClickListener(new AnnouncementClickListener(this));

        // currentTitle stays null when the list is empty, so the title view is then left
        // unchanged.
        if (notices.size() != 0) {
            currentTitle = notices.get(0).getTitle();
        }

        if (currentTitle != null) {
            titleView.setText(currentTitle);
        }
    }

    /**
     * Index of the page selected last. It starts at 0 to match the first page shown, and only
     * onPageSelected updates it.
     */
    public int currentPage = 0;
    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            currentPage = position;
            titleView.setText(notices.get(position).getTitle());
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }
    };

    /**
     * 设置监听
     */
    public void setNoOnclickListener(NoticeListener listener) {
        this.listener = listener;
    }
}
