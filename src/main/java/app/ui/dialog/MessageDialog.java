/*
 * Shows a centred dialog with a title and a message at 80% of the screen width. The constructor
 * stores the title and message, and onCreate applies them when the dialog is first shown. The
 * message is parsed as HTML, so tags such as <br> become line breaks, while the title is shown as
 * plain text. Tapping the close view dismisses the dialog.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.obvetor.changshua.merchants.R;

import app.common.AppUtils;

public class MessageDialog extends Dialog {
    public Context context;
    public TextView closeButton;
    public String title;
    public String message;
    public TextView titleView;
    public TextView messageView;
    public TextView extraTextView1;
    public TextView extraTextView2;

    public MessageDialog(Context context, String title, String message, int themeId) {
        super(context, themeId);
        this.context = context;
        this.title = title;
        // onCreate reads title and message only once, so changing these fields after the dialog
        // has been created does not update the views.
        this.message = message;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_normal);
        setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // Starting from a copy of the current attributes keeps the window's other settings when
        // width, height and gravity are replaced.
        lp.copyFrom(getWindow().getAttributes());
        lp.width = (int) ((AppUtils.getScreenWidth(context) * 0.8f));
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setAttributes(lp);
        getWindow().setWindowAnimations(R.style.Dialog_NoTitle_Gb);
        titleView = findViewById(R.id.title);
        closeButton = findViewById(R.id.dialog_close);
        messageView = findViewById(R.id.tvMessage);
        extraTextView1 = findViewById(R.id.tvExtraText1);
        extraTextView2 = findViewById(R.id.tvExtraText2);
        titleView.setText(title);
        messageView.setText(Html.fromHtml(message));
        if (!TextUtils.isEmpty(null)) {
            extraTextView1.setVisibility(View.VISIBLE);
            extraTextView1.setText(Html.fromHtml(null));
        }
        if (!TextUtils.isEmpty(null)) {
            extraTextView2.setVisibility(View.VISIBLE);
            extraTextView2.setText(Html.fromHtml(null));
        }

        closeButton.setOnClickListener(new MessageDialogDismissListener(this));
    }

    public interface MessageDialogListener {

    }

    public void onOnclickListener(MessageDialogListener listener) {
    }
}
