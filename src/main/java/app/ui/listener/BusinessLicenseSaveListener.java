/*
 * Validates the business-license dialog's fields and the activity's start and end dates. It stops
 * at the first failing check with a toast and keeps the dialog open. If every check passes, it
 * copies the values into the activity's license fields and shows the license image. It then
 * mirrors the values into the upgrade form and closes the dialog.
 */
package app.ui.listener;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obvetor.changshua.merchants.model.BusinessLicenseBean;
import com.obvetor.changshua.merchants.ui.activity.MerchantUpgradeActivity;

import app.util.ToastUtils2;
import app.util.text.StringUtils;

public final class BusinessLicenseSaveListener implements View.OnClickListener {
    public final MerchantUpgradeActivity activity;
    public final EditText nameEdit;
    public final EditText numberEdit;
    public final EditText ownerEdit;
    public final EditText addressEdit;
    public final BusinessLicenseBean.DataDTO data;
    public final AlertDialog dialog;

    public BusinessLicenseSaveListener(MerchantUpgradeActivity activity, EditText nameEdit, EditText numberEdit, EditText ownerEdit, EditText addressEdit, BusinessLicenseBean.DataDTO data, AlertDialog dialog) {
        this.activity = activity;
        this.nameEdit = nameEdit;
        this.numberEdit = numberEdit;
        this.ownerEdit = ownerEdit;
        this.addressEdit = addressEdit;
        this.data = data;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // This emptiness check uses the raw text, so "  " passes here and is rejected by the
        // trimmed length check below.
        if (TextUtils.isEmpty(nameEdit.getText().toString())) {
            ToastUtils2.show(activity, "请输入营业执照名称！");
            return;
        }

        // After trimming, a name needs at least 2 characters: "A" fails and "AB" passes. No upper
        // limit is checked here.
        if (nameEdit.getText().toString().trim().length() < 2) {
            ToastUtils2.show(activity, "营业执照名称必须2-40位");
            return;
        }

        if (StringUtils.isEmpty(numberEdit)) {
            ToastUtils2.show(activity, "请输入营业执照编号！");
            return;
        }

        // A number whose trimmed length is 33 or more is rejected. Any non-empty length up to 32
        // passes.
        if (numberEdit.getText().toString().trim().length() > 32) {
            ToastUtils2.show(activity, "营业执照编号格式错误！");
            return;
        }

        // The date views are filled by the date picker's listener, so an empty view means no date
        // has been picked.
        if (activity.startDateView.getText().toString().equals("")) {
            ToastUtils2.show(activity, "请选择开始日期");
            return;
        }

        if (activity.endDateView.getText().toString().equals("")) {
            ToastUtils2.show(activity, "请选择结束日期");
            return;
        }

        if (ownerEdit.getText().toString().equals("")) {
            ToastUtils2.show(activity, "请输入法人姓名");
            return;
        }

        if (addressEdit.getText().toString().equals("")) {
            ToastUtils2.show(activity, "请输入经营地址");
            return;
        }

        // The stored values are untrimmed. Only the length checks above trim.
        activity.businessName = nameEdit.getText().toString();
        activity.licenseNo = numberEdit.getText().toString();
        activity.licenseStart = activity.startDateView.getText().toString();
        activity.licenseEnd = activity.endDateView.getText().toString();
        activity.contactName = ownerEdit.getText().toString();
        activity.licenseAddress = addressEdit.getText().toString();

        // The URL comes from the recognition result passed into the constructor, not from the
        // edited fields.
        activity.businessLicenseUrl = data.getImgUrl();
        Glide.with(activity).load(activity.businessLicenseUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(activity.img_businesslicense);

        activity.edt_name.setText(activity.businessName);
        activity.edt_card_num.setText(activity.licenseNo);
        // Both dates appear in one label, for example start and end strings joined by two spaces,
        // the connector and two more spaces.
        activity.tv_idCardBackDate.setText(activity.licenseStart + "  至  " + activity.licenseEnd);
        activity.legalPerson.setText(activity.contactName);
        activity.businessAddress.setText(activity.licenseAddress);

        dialog.dismiss();
    }
}
