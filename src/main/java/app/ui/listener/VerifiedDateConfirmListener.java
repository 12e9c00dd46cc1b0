/*
 * Confirm handler of the validity-date dialog for the back side of the ID card on
 * VerifiedActivity. Once a date is chosen, it closes the dialog and stores the uploaded image's
 * trade number and URL as the back-side values. It then refreshes the submit button, loads the
 * image into reverse_side_of_id_card, and writes the date to both loseDateView and time, showing
 * 长期 for one fixed date literal.
 */
package app.ui.listener;

import android.app.Dialog;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obvetor.changshua.merchants.model.pojo.UploadImageBean;
import com.obvetor.changshua.merchants.ui.activity.VerifiedActivity;
import app.util.ToastUtils2;

/**
 * 国徽面有效期选择弹窗中[确定]按钮的处理类。
 *   - 校验用户是否选择了日期（loseDateView 文本为空则提示「请选择日期」并不关闭弹窗）；
 *   - 通过后：关闭当前弹窗 → 提示「保存成功」→ 把 imageBean 的 OutTradeNo / ImgUrl 写回 backTradeNo / backImageUrl；
 *            ‣ updateSubmitButton() → 把 "2999年12月12日" 显示为 "长期" 后展示到 loseDateView；
 *            ‣ 用 Glide 把图片加载到 reverse_side_of_id_card，并把同样处理后的字样填入 time 文本框。
 */
public final class VerifiedDateConfirmListener implements View.OnClickListener {
    private final VerifiedActivity activity;
    private final Dialog dialog;
    private final UploadImageBean imageBean;

    public VerifiedDateConfirmListener(VerifiedActivity activity, Dialog dialog, UploadImageBean imageBean) {
        this.activity = activity;
        this.dialog = dialog;
        this.imageBean = imageBean;
    }

    @Override
    public void onClick(View v) {
        // The check reads the trimmed text of loseDateView, not loseDate. Blank or space-only text
        // keeps the dialog open.
        if (activity.loseDateView.getText().toString().trim().equals("")) {
            ToastUtils2.show(activity, "请选择日期");
            return;
        }
        dialog.dismiss();
        ToastUtils2.show(activity, "保存成功");
        // Both back-side values are stored before updateSubmitButton runs, so that call sees the
        // new upload.
        activity.backTradeNo = imageBean.getOutTradeNo();
        activity.backImageUrl = imageBean.getImgUrl();
        activity.updateSubmitButton();
        // The shown text comes from loseDate. The fixed literal maps to 长期, and any other value is
        // shown unchanged.
        activity.loseDateView.setText(activity.loseDate.equals("2999年12月12日") ? "长期" : activity.loseDate);
        Glide.with(activity).load(imageBean.getImgUrl()).centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(activity.reverse_side_of_id_card);
        // The same mapping is repeated for the time field, so the two views always show the same
        // text.
        if (activity.loseDate.equals("2999年12月12日")) {
            activity.time.setText("长期");
        } else {
            activity.time.setText(activity.loseDate);
        }
    }
}
