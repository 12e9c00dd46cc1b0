/*
 * Confirm handler of the name and ID-number dialog for the front side of the ID card on
 * VerifiedActivity. The checks run in order, name, then ID number present, then its length, and
 * each failure shows a toast and keeps the dialog open. On success it stores the uploaded image's
 * trade number and URL as the front-side values and refreshes the submit button. It then loads the
 * image into front_of_id_card, copies both fields to the main form, hides the keyboard and closes
 * the dialog.
 */
package app.ui.listener;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.ui.dialog.CustomDialog2;
import com.obvetor.changshua.merchants.model.pojo.UploadImageBean;
import com.obvetor.changshua.merchants.ui.activity.VerifiedActivity;
import app.util.text.StringUtils;
import app.util.ToastUtils2;

/**
 * 身份证人像面姓名/身份证号确认按钮的点击处理类。
 *   - 校验：姓名非空 → 身份证号非空 → 身份证号至少 15 位
 *   - 通过后：提示保存成功 → 保存 frontTradeNo/frontImageUrl → updateSubmitButton
 *            → 用 Glide 加载图片到 front_of_id_card → 同步姓名/身份证号显示到主界面
 *            → 收起软键盘 → 关弹窗。
 */
public final class VerifiedIdCardConfirmListener implements View.OnClickListener {
    private final VerifiedActivity activity;
    private final EditText nameField;
    private final EditText idNumberField;
    private final UploadImageBean imageBean;
    private final CustomDialog2 dialog;

    public VerifiedIdCardConfirmListener(VerifiedActivity activity,
                                         EditText nameField,
                                         EditText idNumberField,
                                         UploadImageBean imageBean,
                                         CustomDialog2 dialog) {
        this.activity = activity;
        this.nameField = nameField;
        this.idNumberField = idNumberField;
        this.imageBean = imageBean;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The name is trimmed, so a value made only of spaces counts as empty.
        if (nameField.getText().toString().trim().equals("")) {
            ToastUtils2.show(activity, "请输入姓名");
            return;
        }
        if (StringUtils.textEquals(idNumberField, "")) {
            ToastUtils2.show(activity, "请输入身份证号");
            return;
        }
        // The trimmed length is checked, so a 14-character value is rejected while a 15- or
        // 18-character one passes.
        if (idNumberField.getText().toString().trim().length() < 15) {
            ToastUtils2.show(activity, "身份证号位数必须15-18位");
            return;
        }
        ToastUtils2.show(activity, "保存成功");
        // The front-side values are set before updateSubmitButton, so the button state reflects
        // this upload.
        activity.frontTradeNo = imageBean.getOutTradeNo();
        activity.frontImageUrl = imageBean.getImgUrl();
        activity.updateSubmitButton();
        Glide.with(activity).load(imageBean.getImgUrl()).centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(activity.front_of_id_card);
        // The main form fields take the dialog fields' current text, so later edits in the dialog
        // are not mirrored.
        activity.ed_name.setText(nameField.getText());
        activity.idcard_number.setText(idNumberField.getText());
        // The keyboard is hidden with the activity window's token, then the dialog is dismissed as
        // the last step.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        dialog.dismiss();
    }
}
