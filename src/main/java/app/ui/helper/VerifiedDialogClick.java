/*
 * Click listener that dismisses its dialog and then starts VerifiedActivity from the stored
 * context with a plain intent carrying no extras or flags.
 */
package app.ui.helper;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.obvetor.changshua.merchants.ui.activity.VerifiedActivity;

/** 关闭弹窗并跳转认证页的按钮动作。 */
public final class VerifiedDialogClick implements View.OnClickListener {
    public final Dialog dialog;
    public final Context context;
    public VerifiedDialogClick(Dialog dialog, Context context) {
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        context.startActivity(new Intent(context, VerifiedActivity.class));
    }
}
