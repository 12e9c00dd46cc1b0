/*
 * Saves the card-back result after a date has been chosen. It closes the dialog and stores the
 * upload's trade number and image URL on the activity. It then refreshes the submit button, the
 * date labels and the card-back image.
 */
package app.ui.listener;

import android.app.Dialog;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obvetor.changshua.merchants.model.pojo.UploadImageBean;
import com.obvetor.changshua.merchants.ui.activity.UpdateVerifiedActivity;

import app.util.ToastUtils2;

public final class UpdateVerifiedSaveListener implements View.OnClickListener {
    public final UpdateVerifiedActivity activity;
    public final Dialog dialog;
    public final UploadImageBean imageBean;

    public UpdateVerifiedSaveListener(UpdateVerifiedActivity activity, Dialog dialog, UploadImageBean imageBean) {
        this.activity = activity;
        this.dialog = dialog;
        this.imageBean = imageBean;
    }

    @Override
    public void onClick(View v) {
        // With no date picked, only a toast is shown and the dialog stays open.
        if (activity.loseDateView.getText().toString().trim().equals("")) {
            ToastUtils2.show(activity, "请选择日期");
        } else {
            dialog.dismiss();
            ToastUtils2.show(activity, "保存成功");
            activity.backTradeNo = imageBean.getOutTradeNo();
            activity.backUrl = imageBean.getImgUrl();
            // backTradeNo and backUrl are set before updateSubmitButton so the button state
            // reflects the new upload.
            activity.updateSubmitButton();
            // The long-term marker from UpdateVerifiedLongTermListener is shown as the long-term
            // label. Any other loseDate is shown as it is.
            activity.loseDateView.setText(activity.loseDate.equals("2999年12月12日") ? "长期" : activity.loseDate);
            Glide.with(activity).load(imageBean.getImgUrl()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(activity.reverse_side_of_id_card);
            if (activity.loseDate.equals("2999年12月12日")) {
                activity.time.setText("长期");
            } else
                activity.time.setText(activity.loseDate);
        }
    }

}
