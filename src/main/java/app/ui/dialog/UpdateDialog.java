/*
 * A dialog that offers an app update, described by the first VersonDTO in the list: its name in
 * brackets above its message lines. updateType decides whether the skip button is shown and sets
 * the update button's bottom margin. Clicks on skip and update go to listener objects built with
 * this dialog. updateProgress replaces the loading view with a percentage shown as text and in the
 * bar. onCreate must run before it, because the views are looked up there.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvetor.changshua.merchants.R;
import com.obvetor.changshua.merchants.model.mine.VersonDTO;

import java.util.List;

import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar;
import app.common.AppUtils;

public class UpdateDialog extends Dialog {

    public Context     context;
    public TextView    skipButton;
    public TextView    updateButton;
    public TextView    versionView;
    public RecyclerView messageList;

    public UpdateYesListener yesListener;
    public UpdateNoListener  noListener;

    public LinearLayout       loadingLayout;
    public RelativeLayout     progressContainer;
    public ZzHorizontalProgressBar progressBar;
    public TextView           progressText;

    public List<VersonDTO> versions;
    public int updateType;

    public interface UpdateYesListener {
        public void onUpdate();
    }

    public interface UpdateNoListener {

    }

    /**
     * The context must be an Activity, because onCreate casts it. versions must not be null, and
     * only its first entry is read.
     */
    public UpdateDialog(Context context,
                        List<VersonDTO> versions,
                        int type, int themeResId) {
        super(context, themeResId);
        this.context = context;
        this.versions = versions;
        this.updateType = type;
    }

    /**
     * The fraction is cut off, so 42.7 shows "42%" and sets the bar to 42. The views are null
     * until onCreate has run, so calling this earlier throws NullPointerException.
     */
    public void updateProgress(float percent) {
        loadingLayout.setVisibility(View.GONE);
        progressContainer.setVisibility(View.VISIBLE);

        progressText.setText((int) percent + "%");
        progressBar.setProgress((int) percent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_update_layout);
        // Neither the back key nor a touch outside closes this dialog, so it stays open until code
        // dismisses it.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        WindowManager.LayoutParams windowAttributes = new WindowManager.LayoutParams();
        windowAttributes.copyFrom(getWindow().getAttributes());
        // The width is the screen width minus 105 dp, as in NoticeDialog.
        windowAttributes.width = AppUtils.getScreenWidth((Activity) this.context) - AppUtils
                .dp2px(
                        this.context,
                        105.f);
        windowAttributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(windowAttributes);

        progressContainer = findViewById(R.id.progress_container);
        loadingLayout = findViewById(R.id.loading_layout);
        progressText = findViewById(R.id.progress_text);
        progressBar = findViewById(R.id.progress_bar);

        messageList = findViewById(R.id.recycler_view);

        skipButton = findViewById(R.id.btn_skip);
        updateButton = findViewById(R.id.btn_update);
        versionView = findViewById(R.id.version);

        // the skip button is only offered for update type 1
        skipButton.setVisibility(updateType == 1 ? View.VISIBLE : View.GONE);
        // The cast requires the update button's parent to be a LinearLayout. The side margins are
        // 20 dp and the top margin is 30 dp. The bottom margin is 0 for type 1, where the skip
        // button is shown, and 13 dp otherwise.
        final int pMargin = AppUtils.dp2px(this.context, 20.f);

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) updateButton
                .getLayoutParams();
        params.setMargins(pMargin,
                          AppUtils.dp2px(this.context, 30.f),
                          pMargin,
                          updateType == 1 ? 0 : AppUtils.dp2px(this.context, 13.f));

        updateButton.setLayoutParams(params);

        // An empty list keeps the version text from the layout. A null name gives empty text, and
        // any other name is shown as "(name)".
        if (versions.size() != 0) {
            versionView.setText(versions.get(0).getVersonName() == null
                                        ? ""
                                        : "(" + versions.get(0).getVersonName() + ")");
        }

        skipButton.setOnClickListener(new UserNameSubmitClickListener(this));
        updateButton.setOnClickListener(new DownloadClickListener(this));

        // The message list gets an adapter only when there is a first entry with a non-null
        // message list. Otherwise the RecyclerView stays without an adapter.
        if (versions.size() != 0 && versions.get(0).getMsg() != null) {
            messageList.setLayoutManager(new LinearLayoutManager(context));
            messageList.setAdapter(new MessageAdapter(this,
                                                      context,
                                                      R.layout.module_message_item,
                                                      versions.get(0).getMsg()));
        }
    }

    /**
     * 设置监听
     */
    public void setNoOnclickListener(UpdateNoListener listener) {
        this.noListener = listener;
    }

    public void setYesOnclickListener(UpdateYesListener listener) {
        this.yesListener = listener;
    }
}
