/*
 * Save action for the identity edit dialog in UpdateVerifiedActivity. It checks the name and then
 * the ID number, showing a toast for the first problem it finds. When both pass, it closes the
 * dialog and stores the uploaded image's trade number and URL on the activity. It then refreshes
 * the submit button, loads the image into the ID card front view with Glide, and copies the name
 * and ID into the activity's fields.
 */
package app.ui.listener;

import android.view.View;
import android.widget.EditText;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obvetor.changshua.merchants.model.pojo.UploadImageBean;
import com.obvetor.changshua.merchants.ui.activity.UpdateVerifiedActivity;

import java.util.Objects;

import app.util.text.StringUtils;
import app.ui.dialog.CustomDialog2;
import app.util.ToastUtils2;

public final class UpdateVerifiedSaveClickListener implements View.OnClickListener {
    public final UpdateVerifiedActivity activity;
    public final EditText idEdit;
    public final EditText nameEdit;
    public final UploadImageBean imageBean;
    public final CustomDialog2 dialog;

    /**
     * The first EditText is the name field and the second is the ID field, so callers must keep
     * this order.
     */
    public UpdateVerifiedSaveClickListener(UpdateVerifiedActivity updateVerifiedActivity, EditText editText, EditText editText2, CustomDialog2 customDialog2, UploadImageBean uploadImageBean) {
        this.activity = updateVerifiedActivity;
        this.nameEdit = editText;
        this.idEdit = editText2;
        this.dialog = customDialog2;
        this.imageBean = uploadImageBean;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        UpdateVerifiedActivity updateVerifiedActivity = this.activity;
        EditText editText = this.nameEdit;
        EditText editText2 = this.idEdit;
        CustomDialog2 customDialog2 = this.dialog;
        UploadImageBean uploadImageBean = this.imageBean;
        Objects.requireNonNull(updateVerifiedActivity);
        // The name is trimmed, so a name made only of spaces counts as empty.
        if (editText.getText().toString().trim().equals("")) {
            ToastUtils2.show(updateVerifiedActivity, "请输入姓名");
        } else if (StringUtils.textEquals(editText2, "")) {
            ToastUtils2.show(updateVerifiedActivity, "请输入身份证号");
        } else if (editText2.getText().toString().trim().length() < 15) {
            ToastUtils2.show(updateVerifiedActivity, "身份证号位数必须15-18位");
        } else {
            customDialog2.dismiss();
            ToastUtils2.show(updateVerifiedActivity, "保存成功");
            // The trade number and URL are set before updateSubmitButton is called.
            updateVerifiedActivity.frontTradeNo = uploadImageBean.getOutTradeNo();
            updateVerifiedActivity.frontUrl = uploadImageBean.getImgUrl();
            updateVerifiedActivity.updateSubmitButton();
            // DiskCacheStrategy.ALL keeps both the original and the transformed image in the disk
            // cache.
            Glide.with(updateVerifiedActivity).load(uploadImageBean.getImgUrl()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(updateVerifiedActivity.front_of_id_card);
            // The text copied into the activity is the field content as typed, not the trimmed
            // value.
            updateVerifiedActivity.ed_name.setText(editText.getText());
            updateVerifiedActivity.idcard_number.setText(editText2.getText());
        }
    }
}
