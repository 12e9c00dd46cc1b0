/*
 * Closes the given dialog and then opens BasicDataActivity from the stored context.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.obvetor.changshua.merchants.ui.activity.BasicDataActivity;

public final class OpenBasicDataClick implements View.OnClickListener {
    public final Dialog dialog;

    public final Context context;

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        Context context = this.context;
        dialog.dismiss();
        // The intent carries no FLAG_ACTIVITY_NEW_TASK, and Android requires that flag when
        // startActivity is called from a context that is not an Activity.
        context.startActivity(new Intent(context, BasicDataActivity.class));
    }

    public OpenBasicDataClick(Dialog dialog, Context context) {
        super();
        this.dialog = dialog;
        this.context = context;
    }
}
