/*
 * Collects updated identity-card data. The user picks front, back and handheld images; each is
 * uploaded through ImageUploadPresenter, and the upload result opens a confirmation dialog or
 * shows the picture. Tapping an image opens showImageSourceDialog, whose album button requests
 * permissions and hands the type to UpdateVerifiedPermissionCallback. A picked file returns
 * through onActivityResult, which maps it to an upload tag (0 front, 2 back, 1 handheld), and
 * showUploadResult switches on that tag. Submit posts the URLs, text fields and trade numbers as
 * JSON, and showSavedData closes the page on code 1.
 */
package com.obvetor.changshua.merchants.ui.activity;

import app.common.AppUtils;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;
import com.obvetor.changshua.merchants.R;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okrx2.adapter.ObservableBody;
import com.obvetor.changshua.merchants.app.App;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.DataModel;
import com.obvetor.changshua.merchants.model.pojo.UploadImageBean;
import com.obvetor.changshua.merchants.model.pojo.VerifiedBean;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;

import api.merchant.DataModelResponseConvert;
import api.merchant.MerchantApi;
import app.ui.dialog.CustomDialog2;
import app.ui.listener.DismissDialogListener;
import app.ui.listener.UpdateVerifiedDatePickerListener;
import app.ui.listener.UpdateVerifiedDismissListener;
import app.ui.listener.UpdateVerifiedPermissionCallback;
import app.ui.listener.UpdateVerifiedSaveClickListener;
import app.ui.listener.UpdateVerifiedSaveListener;
import app.ui.base.BasePresenter;
import app.torredor.presenter.ImageUploadPresenter;
import app.torredor.presenter.UploadSubmitObserver;
import app.merchant.client.common.mvp.view.ImageUploadView;
import app.ui.helper.PermissionUtils;
import app.util.ToastUtils2;

public class UpdateVerifiedActivity extends BaseActivity implements ImageUploadView {

    /**
     * Upload tag for the front image; the back image uses 2 and the handheld photo uses 1.
     */
    public static final int DEFAULT_STATE = 0;
    @BindView(R.id.name)
    public TextView name;
    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.front_of_id_card)
    public ImageView front_of_id_card;
    @BindView(R.id.reverse_side_of_id_card)
    public ImageView reverse_side_of_id_card;
    @BindView(R.id.handheld_id_card)
    public ImageView handheld_id_card;
    @BindView(R.id.ed_name)
    public TextView ed_name;
    @BindView(R.id.idcard_number)
    public TextView idcard_number;
    @BindView(R.id.time)
    public TextView time;
    @BindView(R.id.submit_btn)
    public LinearLayout submit_btn;
    /**
     * Empty until a URL is set. Submit and updateSubmitButton treat an empty front or back URL as
     * missing, while handheldUrl is optional.
     */
    public String frontUrl = "";
    public String backUrl = "";
    public String handheldUrl = "";
    public Dialog dialog;
    /**
     * Holder name taken from the launching Intent's "name" extra and shown through
     * AppUtils.formatName.
     */
    public String holderName = "";
    /**
     * Expiry date as shown in the back-image dialog, in year年month月day日 form.
     */
    public String loseDate = "";
    public TextView loseDateView;

    @Override
    public BasePresenter createPresenter() {
        return new ImageUploadPresenter();
    }

    @Override
    public void showVerified(VerifiedBean verifiedBean) {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_verified;
    }

    @Override
    public void showTip(String msg) {
    }

    @Override
    public void showFailure(String msg) {
        ToastUtils2.show(this, msg);
    }

    @Override
    public void hideLoading() {
        dismissCustomDialog();
    }

    @Override
    public void showLoading(String msg) {
        showCustomDialog(msg);
    }

    /**
     * Sent unchanged as idCardFrontTradeNo and idCardBackTradeNo on submit.
     */
    public String frontTradeNo;
    public String backTradeNo;

    @Override
    public void initView() {
        holderName = getIntent().getStringExtra("name");
        titlebarView.setTitleSize(18);
        titlebarView.setRightTextSize(16);
        titlebarView.setLeftDrawable(R.mipmap.back_white);
        titlebarView.setBackgroundResource(R.color.main_blue);
        titlebarView.setTitleColor(getResources().getColor(R.color.title_white));
        titlebarView.setTitle("更新信息");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
            }
        });
        name.setText(AppUtils.formatName(holderName));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 111 carries a picked file. Code 0 counts as a cancel, and any other
        // code is ignored.
        if (resultCode == 111) {
            String filePath = data.getStringExtra("filePath");
            int type = data.getIntExtra("type", 0);
            // Both sets of picker types map to the same upload tags: 11 or 1 to front tag 0, 12 or
            // 2 to tag 2, and 13 or 3 to tag 1. An unknown type uploads nothing.
            if (type == 11) {//身份证正面
                ((ImageUploadPresenter) presenter).uploadImage(filePath, DEFAULT_STATE);
            } else if (type == 12) {//身份证反面
                ((ImageUploadPresenter) presenter).uploadImage(filePath, 2);
            } else if (type == 13) {//手持
                ((ImageUploadPresenter) presenter).uploadImage(filePath, 1);
            } else if (type == 1) {
                ((ImageUploadPresenter) presenter).uploadImage(filePath, DEFAULT_STATE);
            } else if (type == 2) {
                ((ImageUploadPresenter) presenter).uploadImage(filePath, 2);
            } else if (type == 3) {
                ((ImageUploadPresenter) presenter).uploadImage(filePath, 1);
            }
        } else if (resultCode == 0) {
            ToastUtils2.show(this, "取消");
        }
    }

    @Override
    public void showUploadResult(UploadImageBean uploadImageBean, int type) {
        // The tag passed to uploadImage comes back here and selects the handling. Tag 0 opens the
        // name and number confirmation, tag 2 opens the expiry confirmation and tag 1 shows the
        // handheld picture; other tags are ignored.
        if (type == DEFAULT_STATE) {//身份证正面
            // The dialog cannot be cancelled, so it closes only through its close or confirm
            // buttons.
            CustomDialog2 cardDialog = new CustomDialog2(activity, R.style.PlainDialog);
            View contentView = View.inflate(activity, R.layout.dialog_update_verified_card, null);
            cardDialog.setContentView(contentView);
            cardDialog.setCancelable(false);
            Window window = cardDialog.getWindow();
            window.setGravity(17);
            window.setWindowAnimations(R.style.DialogScaleAnimation);
            // The width is 90% of the screen width; on a 1080-pixel screen that is 972.
            window.setLayout((int) (AppUtils.getScreenWidth(activity) * 0.9), -2);
            cardDialog.show();
            EditText name = contentView.findViewById(R.id.ed_name);
            EditText id_card = contentView.findViewById(R.id.id_card);
            name.setText(uploadImageBean.getName());
            // The recognized number arrives Base64-encoded and is decoded with the platform
            // default charset before it is shown for editing.
            String idCard = new String(Base64.decode(uploadImageBean.getNum(), Base64.DEFAULT));
            id_card.setText(idCard);
            TextView cancel = contentView.findViewById(R.id.close);
            TextView confirm_btn = contentView.findViewById(R.id.confirm_btn);
            // Saving the edited name and number is left to UpdateVerifiedSaveClickListener, which
            // also receives the dialog and the upload result.
            confirm_btn.setOnClickListener(new UpdateVerifiedSaveClickListener(this, name,  id_card, cardDialog, uploadImageBean));
            cancel.setOnClickListener(new DismissDialogListener(cardDialog));
            // Called right after the dialog opens, so the button reflects whichever URLs are set
            // at that moment.
            updateSubmitButton();
        } else if (type == 2) {
            Dialog cardDialog = new Dialog(activity, R.style.PlainDialog);
            View contentView = View.inflate(activity, R.layout.dialog_update_verified_date, null);
            cardDialog.setContentView(contentView);
            cardDialog.setCancelable(false);
            Window window = cardDialog.getWindow();
            window.setGravity(17);
            window.setWindowAnimations(R.style.DialogScaleAnimation);
            window.setLayout((int) ((double) AppUtils.getScreenWidth(activity) * 0.9D), -2);
            cardDialog.show();
            loseDateView = contentView.findViewById(R.id.ed_name);
            loseDate = uploadImageBean.getLoseDate();
            // Expects at least three hyphen-separated parts, so "2030-05-01" becomes
            // "2030年05月01日". A value with fewer parts throws ArrayIndexOutOfBoundsException.
            loseDate = loseDate.split("-")[0] + "年" + loseDate.split("-")[1] + "月" + loseDate.split("-")[2] + "日";
            // The date 2999年12月12日 is shown as "长期". onViewClicked applies the reverse mapping to
            // the time field on submit.
            loseDateView.setText(loseDate.equals("2999年12月12日") ? "长期" : loseDate);
            TextView cancel = contentView.findViewById(R.id.close);
            TextView confirm_btn = contentView.findViewById(R.id.confirm_btn);
            // Tapping the date opens a picker through UpdateVerifiedDatePickerListener, which
            // receives this activity and the upload result.
            loseDateView.setOnClickListener(new UpdateVerifiedDatePickerListener(this, uploadImageBean));
            confirm_btn.setOnClickListener(new UpdateVerifiedSaveListener(this, cardDialog, uploadImageBean));
            cancel.setOnClickListener(new UpdateVerifiedDismissListener(cardDialog));
            updateSubmitButton();
        } else if (type == 1) {
            // The handheld URL is stored before the image loads. It does not change
            // updateSubmitButton's result, which depends only on the front and back URLs.
            handheldUrl = uploadImageBean.getImgUrl();
            updateSubmitButton();
            // Glide center-crops the image into the handheld view and caches both the original and
            // the transformed image on disk.
            Glide.with(this).load(uploadImageBean.getImgUrl())
                    .centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL)/*diskCacheStrategy()设置缓存，*/.into(handheld_id_card);
        }
    }

    public final void updateSubmitButton() {
        // Only the front and back URLs decide the active style, matching the checks that submit
        // makes.
        if (!TextUtils.isEmpty(frontUrl) && !TextUtils.isEmpty(backUrl)) {
            submit_btn.setBackgroundResource(R.drawable.shape_loginbtn);
        } else {
            submit_btn.setBackgroundResource(R.drawable.shape_loginbtn_unselect);
        }
    }

    @Override
    public void showModel(DataModel uploadImageBean) {

    }

    @Override
    public void showSavedData(DataModel data) {
        // Code 1 means the data was saved: a success toast shows and the page closes. Otherwise
        // the server message is shown.
        if (data.getCode() != 1) {
            ToastUtils2.show(App.context, data.getMessage());
        } else {
            ToastUtils2.show(App.context, "更新成功！");
            finish();
        }
    }


    /**
     * type is "1" for the front sample, "2" for the back sample, and any other value shows the
     * handheld sample.
     */
    public final void showImageSourceDialog(String type) {
        // Stored in the field because the click listeners below dismiss it through that field.
        dialog = new Dialog(this, R.style.PlainDialog);
        View contentView = View.inflate(this, R.layout.dialog_update_verified_sample, null);
        dialog.setContentView(contentView);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.setGravity(17);
        window.setWindowAnimations(R.style.DialogScaleAnimation);
        window.setLayout(-2, -2);
        dialog.show();
        ImageView pic = contentView.findViewById(R.id.pic);
        if ("1".equals(type)) {
            pic.setImageResource(R.mipmap.sample_id_front);
        } else if ("2".equals(type)) {
            pic.setImageResource(R.mipmap.sample_id_back);
        } else {
            pic.setImageResource(R.mipmap.sample_id_hand);
        }
        ImageView close = contentView.findViewById(R.id.close);
        LinearLayout take_photo_album = contentView.findViewById(R.id.take_photo_album);
        // The dialog closes before permissions are requested, and the chosen type string travels
        // with UpdateVerifiedPermissionCallback.
        take_photo_album.setOnClickListener(new BaseActivity.BaseClickListener() {
            @Override
            public void onSingleClick(View view) {
                dialog.dismiss();
                // Camera, read-storage and write-storage permissions are requested together in one
                // call.
                PermissionUtils.requestPermissions((FragmentActivity) activity, new UpdateVerifiedPermissionCallback(UpdateVerifiedActivity.this, type), "android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
            }
        });
        close.setOnClickListener(new BaseActivity.BaseClickListener() {
            @Override
            public void onSingleClick(View view) {
                dialog.dismiss();
            }
        });
    }


    @OnClick({R.id.front_of_id_card, R.id.reverse_side_of_id_card, R.id.handheld_id_card, R.id.submit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.front_of_id_card://身份证正面
                showImageSourceDialog("1");
                break;
            case R.id.reverse_side_of_id_card://身份证反面
                showImageSourceDialog("2");
                break;
            case R.id.handheld_id_card://身份证手持
                showImageSourceDialog("3");
                break;
            case R.id.submit_btn:
                // Front and back images are required and are checked in that order, so the first
                // missing one is reported. The handheld image may be empty.
                if (frontUrl.equals("")) {
                    ToastUtils2.show(this, "请上传身份证正面");
                    return;
                }
                if (backUrl.equals("")) {
                    ToastUtils2.show(this, "请上传身份证反面");
                    return;
                }
                ImageUploadPresenter uploadPresenter = (ImageUploadPresenter) presenter;
                // Reverses the display format. "长期" becomes 2999-12-12, and "2030年05月01日" becomes
                // 2030-05-01 by replacing 年 and 月 with hyphens and dropping 日.
                String idCardBackDate = time.getText().toString().equals("长期") ? "2999-12-12" :
                        time.getText().toString().replace("年", "-").replace("月", "-").replace("日", "");
                // Name, number and date come from the page's text views; the URLs and trade
                // numbers come from the fields.
                JSONObject params = new JSONObject();
                params.put("idCardFrontUrl", frontUrl);
                params.put("idCardBackUrl", backUrl);
                params.put("idCardInfoUrl", handheldUrl);
                params.put("ownerName", ed_name.getText().toString());
                params.put("ownerCertId", idcard_number.getText().toString());
                params.put("idCardBackDate", idCardBackDate);
                params.put("idCardFrontTradeNo", frontTradeNo);
                params.put("idCardBackTradeNo", backTradeNo);
                // Posted as a JSON body with the stored cookie header. DataModelResponseConvert
                // turns the response into a DataModel, the io_main transformer is applied, and
                // UploadSubmitObserver subscribes with the presenter.
                new PostRequest<DataModel>(MerchantApi.merchantUploadUrl)
                        .upJson(params.toJSONString())
                        .headers("cookie", AppUtils.getString("cookie"))
                        .converter(new DataModelResponseConvert())
                        .adapt(new ObservableBody<DataModel>())
                        .compose(RxSchedulersHelper.io_main())
                        .subscribe(new UploadSubmitObserver(uploadPresenter));
                break;
        }
    }

}
