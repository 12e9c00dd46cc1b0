/*
 * Drives a real-name verification screen. The user picks which ID card photo to take, and each
 * capture comes back through onActivityResult and goes to ImageUploadPresenter. Upload results
 * arrive in showUploadResult, which opens a dialog for front or back data, or shows the handheld
 * photo. The submit button needs frontImageUrl and backImageUrl to be filled; it then posts those
 * URLs, the trade numbers, name, ID number and expiry date as JSON, and the verdict comes back in
 * showVerified. The public fields are shared with the listener objects this activity passes itself
 * to, and showModel expects bindDialog to have been set by showVerified.
 */
package com.obvetor.changshua.merchants.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import app.common.AppUtils;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lzy.okgo.request.PostRequest;
import api.merchant.MerchantApi;
import api.merchant.VerifiedConvert;
import app.ui.dialog.ConfirmDialog;
import app.ui.dialog.CustomDialog2;
import app.startup.ActivityStack;
import app.ui.base.BasePresenter;
import app.ui.listener.DatePickerClickListener;
import app.ui.listener.DialogDismissClickListener;
import app.ui.listener.OpenRealNameClickListener;
import app.ui.listener.PopupDismissClickListener;
import app.ui.listener.VerifiedDateConfirmListener;
import app.ui.listener.VerifiedDialogDismissClickListener;
import app.ui.listener.VerifiedDmCodeClickListener;
import app.ui.listener.VerifiedIdCardConfirmListener;
import app.ui.listener.VerifiedPermissionCallback;
import app.torredor.presenter.ImageUploadObserver;
import app.torredor.presenter.ImageUploadPresenter;
import app.merchant.client.common.mvp.view.ImageUploadView;
import app.ui.helper.PermissionUtils;
import app.util.ToastUtils2;
import com.obvetor.changshua.merchants.R;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.DataModel;
import com.obvetor.changshua.merchants.model.EventMessage;
import com.obvetor.changshua.merchants.model.pojo.UploadImageBean;
import com.obvetor.changshua.merchants.model.pojo.VerifiedBean;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import app.util.text.StringUtils;

import io.reactivex.Observable;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * Serves as the ImageUploadView for ImageUploadPresenter; presenter, activity and the
 * loading-dialog helpers used below are inherited, not declared here.
 */
public class VerifiedActivity extends BaseActivity implements ImageUploadView {

    public static final int DEFAULT_STATE = 0;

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
     * These URLs start as empty strings, not null, so the equals("") and TextUtils.isEmpty checks
     * in submit and updateSubmitButton work before any upload has finished.
     */
    public String frontImageUrl = "";
    public String backImageUrl = "";
    public String idCardInfoUrl = "";
    /**
     * Holds the expiry date; after a back-side result it holds the 年/月/日 display form, not the
     * hyphenated form the result carried.
     */
    public String loseDate = "";
    /**
     * Set only by the type 2 branch of showVerified, and dismissed by showModel on a successful
     * bind.
     */
    public Dialog bindDialog;
    /**
     * Sent as idCardFrontTradeNo and idCardBackTradeNo on submit; they are null until something
     * assigns them.
     */
    public String frontTradeNo;
    public String backTradeNo;
    public Dialog idCardDialog;
    /**
     * Points at the date text inside the expiry dialog that is currently open, so other objects
     * given this activity can reach it.
     */
    public TextView loseDateView;

    public VerifiedActivity() {
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_verified;
    }

    @Override
    public BasePresenter createPresenter() {
        return new ImageUploadPresenter();
    }

    @Override
    public void showTip(String message) {
        ToastUtils2.show(this, message);
    }

    /**
     * 上传身份证弹框
     */
    public final void showIdCardPicker(final String type) {
        // Builds a new dialog on each call and overwrites idCardDialog, so the take-photo and
        // close handlers always dismiss the latest one.
        idCardDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        View inflate = View.inflate(this, R.layout.dialog_id_card_mode, null);
        idCardDialog.setContentView(inflate);
        // Not cancelable, so the dialog is closed only by the take-photo or close button.
        idCardDialog.setCancelable(false);
        Window window = idCardDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.actionSheetAnimation);
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        idCardDialog.show();
        ImageView iv_id_car = inflate.findViewById(R.id.iv_id_car);
        // The type "1" shows the front sample and "2" the back; any other value, such as "3",
        // shows the handheld sample.
        if ("1".equals(type)) {
            iv_id_car.setImageResource(R.mipmap.zheng_card);
        } else if ("2".equals(type)) {
            iv_id_car.setImageResource(R.mipmap.fan_card);
        } else {
            iv_id_car.setImageResource(R.mipmap.hand_hold_card);
        }
        ImageView id_card_close = inflate.findViewById(R.id.id_card_close);
        LinearLayout take_photos = inflate.findViewById(R.id.take_photos);
        take_photos.setOnClickListener(new BaseClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The picker is dismissed before permissions are requested;
                // VerifiedPermissionCallback receives the same type string, which tells it which
                // card side is being taken.
                idCardDialog.dismiss();
                PermissionUtils.requestPermissions((FragmentActivity) activity, new VerifiedPermissionCallback(VerifiedActivity.this, type), Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

            }
        });

        id_card_close.setOnClickListener(new BaseClickListener() {
            @Override
            public void onSingleClick(View v) {
                idCardDialog.dismiss();
            }
        });
    }


    @Override
    public void initView() {
        // Adds this screen to the shared ActivityStack.activities list.
        ActivityStack.activities.add(VerifiedActivity.this);
        titlebarView.setTitleSize(18);
        titlebarView.setRightTextSize(16);
        titlebarView.setLeftDrawable(R.mipmap.back_img);
        titlebarView.setBackgroundResource(R.color.theme_blue);
        titlebarView.setTitleColor(getResources().getColor(R.color.white));
        titlebarView.setTitle("实名认证");

        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                // Same confirm-to-leave dialog as onBackPressed: onNegative dismisses it and
                // finishes the activity, and onPositive only dismisses it.
                final ConfirmDialog confirmDialog = new ConfirmDialog(VerifiedActivity.this, "实名认证还未完成，确认离开？", false, false, "取消", "确定");
                confirmDialog.setOnBtnOnClickListener(new ConfirmDialog.DualButtonListener() {
                    @Override
                    public void onNegative(View view) {
                        confirmDialog.dialog.dismiss();
                        finish();
                    }

                    @Override
                    public void onPositive(View view) {
                        confirmDialog.dialog.dismiss();
                    }
                });
                confirmDialog.dialog.show();
            }

            @Override
            public void rightClick() {
            }
        });
    }

    @Override
    public void showSavedData(DataModel mode) {

    }

    /**
     * The button looks enabled only when both card sides have URLs; for example, front set and
     * back empty gives the normal shape. The handheld URL is not considered.
     */
    public final void updateSubmitButton() {
        if (!TextUtils.isEmpty(frontImageUrl) && !TextUtils.isEmpty(backImageUrl)) {
            submit_btn.setBackgroundResource(R.drawable.common_btn_shape_normal_destroy);
        } else {
            submit_btn.setBackgroundResource(R.drawable.common_btn_shape_normal);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A resultCode of 111 carries the filePath and type extras, 0 shows a cancel toast, and
        // any other code is ignored.
        if (resultCode == 111) {
            String path = data.getStringExtra("filePath");
            int type = data.getIntExtra("type", 0);
            // Maps picker types to upload codes: 11 or 1 gives 0 (front), 12 or 2 gives 2 (back),
            // and 13 or 3 gives 1 (handheld). These are the codes showUploadResult branches on;
            // any other type uploads nothing.
            if (type == 11) {
                //正面身份证
                ((ImageUploadPresenter) presenter).uploadImage(path, 0);
            } else if (type == 12) {
                //反面身份证
                ((ImageUploadPresenter) presenter).uploadImage(path, 2);
            } else if (type == 13) {
                //手持身份证
                ((ImageUploadPresenter) presenter).uploadImage(path, 1);
            } else if (type == 1) {
                ((ImageUploadPresenter) presenter).uploadImage(path, 0);
            } else if (type == 2) {
                ((ImageUploadPresenter) presenter).uploadImage(path, 2);
            } else if (type == 3) {
                ((ImageUploadPresenter) presenter).uploadImage(path, 1);
            }
        } else if (resultCode == 0) {
            ToastUtils2.show(VerifiedActivity.this, "取消");
        }
    }

    @Override
    public void onBackPressed() {
        // onNegative dismisses the dialog and finishes the activity; onPositive only dismisses,
        // keeping the user on the screen.
        final ConfirmDialog confirmDialog = new ConfirmDialog(VerifiedActivity.this, "实名认证还未完成，确认离开？", false, false, "取消", "确定");
        confirmDialog.setOnBtnOnClickListener(new ConfirmDialog.DualButtonListener() {
            @Override
            public void onNegative(View view) {
                confirmDialog.dialog.dismiss();
                finish();
            }

            @Override
            public void onPositive(View view) {
                confirmDialog.dialog.dismiss();
            }
        });
        confirmDialog.dialog.show();
    }

    /**
     * Handles taps on the three card images and the submit layout, which are wired to this method
     * through the view binding class.
     */
    @OnClick({R.id.front_of_id_card, R.id.reverse_side_of_id_card, R.id.handheld_id_card, R.id.submit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.front_of_id_card:
                //正面身份证
                showIdCardPicker("1");
                break;
            case R.id.reverse_side_of_id_card:
                //反面身份证
                showIdCardPicker("2");
                break;
            case R.id.handheld_id_card:
                //手持身份证
                showIdCardPicker("3");
                break;
            case R.id.submit_btn:
                //实名认证提交
                if (frontImageUrl.equals("")) {
                    ToastUtils2.show(VerifiedActivity.this, "请上传身份证正面");
                    return;
                } else if (backImageUrl.equals("")) {
                    ToastUtils2.show(VerifiedActivity.this, "请上传身份证反面");
                    return;
                }
                ImageUploadPresenter imagePresenter = (ImageUploadPresenter) presenter;
                String ownerName = ed_name.getText().toString();
                String ownerCertId = idcard_number.getText().toString();
                // The text "长期" becomes "2999-12-12". Any other text turns 年 and 月 into hyphens
                // and drops 日, so Y年M月D日 becomes Y-M-D.
                String backDate = time.getText().toString().equals("长期") ? "2999-12-12" :
                        time.getText().toString().replace("年", "-").replace("月", "-").replace("日", "");
                String baseUrl = MerchantApi.baseUrl;
                // The trade numbers go into the JSON body as given, even when they are null.
                JSONObject params = StringUtils.jsonOf("idCardFrontTradeNo", frontTradeNo, "idCardBackTradeNo", backTradeNo);
                params.put("idCardFrontUrl", frontImageUrl);
                params.put("idCardBackUrl", backImageUrl);
                params.put("idCardInfoUrl", idCardInfoUrl);
                params.put("ownerName", ownerName);
                params.put("ownerCertId", ownerCertId);
                params.put("idCardBackDate", backDate);
                String url = MerchantApi.registerRealIdentityUrl;
                ((Observable) StringUtils.toObservable((PostRequest) ((PostRequest) ((PostRequest) new PostRequest<>(url)
                        .upJson(params.toJSONString())).headers("cookie", AppUtils.getString("cookie"))).converter(new VerifiedConvert())))
                        .compose(RxSchedulersHelper.io_main()).compose(RxResultHelper.handleResult()).subscribe(new ImageUploadObserver(imagePresenter));
                break;
        }
    }

    @Override
    public void showUploadResult(final UploadImageBean uploadImageBean, int type) {
        // Code 0 is the front-side result. It shows an editable dialog prefilled with the name and
        // the decoded ID number, and VerifiedIdCardConfirmListener handles confirmation.
        if (type == 0) {
            final CustomDialog2 cusDialog2 = new CustomDialog2(activity, R.style.ActionSheetDialogStyle);
            View inflate = View.inflate(activity, R.layout.dialog_verified_idcard_content, null);
            cusDialog2.setContentView(inflate);
            cusDialog2.setCancelable(false);
            Window window = cusDialog2.getWindow();
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(R.style.actionSheetAnimation);
            // Each result dialog is 90 percent of the screen width and wraps its content in
            // height.
            window.setLayout((int) (AppUtils.getScreenWidth(activity) * 0.9), WindowManager.LayoutParams.WRAP_CONTENT);
            cusDialog2.show();
            final EditText ed_name = inflate.findViewById(R.id.ed_name);
            final EditText idcard_number = inflate.findViewById(R.id.idcard_number);
            ed_name.setText(uploadImageBean.getName());
            // The ID number arrives Base64-encoded and is decoded with the platform default
            // charset before it is shown.
            idcard_number.setText(new String(Base64.decode(uploadImageBean.getNum(), Base64.DEFAULT)));
            TextView id_card_close = inflate.findViewById(R.id.id_card_close);
            TextView confirm_btn = inflate.findViewById(R.id.confirm_btn);
            confirm_btn.setOnClickListener(new VerifiedIdCardConfirmListener(this, ed_name, idcard_number, uploadImageBean, cusDialog2));
            id_card_close.setOnClickListener(new PopupDismissClickListener(cusDialog2));
            // Runs when the dialog opens, before confirmation, so the button reflects the URLs as
            // they stand at that moment.
            updateSubmitButton();
        } else if (type == 2) {
            final Dialog loseDateDialog = new Dialog(activity, R.style.ActionSheetDialogStyle);
            View inflate = View.inflate(activity, R.layout.dialog_verified_lose_date, null);
            loseDateDialog.setContentView(inflate);
            loseDateDialog.setCancelable(false);
            Window window = StringUtils.setDialogWindow(loseDateDialog, Gravity.CENTER, R.style.actionSheetAnimation);
            window.setLayout((int) (AppUtils.getScreenWidth(activity) * 0.9), WindowManager.LayoutParams.WRAP_CONTENT);
            loseDateDialog.show();
            loseDateView = inflate.findViewById(R.id.ed_name);
            loseDate = uploadImageBean.getLoseDate();
            // Expects at least three hyphen-separated parts, or the split indexing throws
            // ArrayIndexOutOfBoundsException. For example, "2999-12-12" becomes "2999年12月12日", and
            // that text is also stored back into loseDate.
            String loseDateDay = loseDate = StringUtils.joinDate(loseDate.split("-")[0], "年", loseDate.split("-")[1], "月", loseDate.split("-")[2]).append("日").toString();
            // The far-future date is shown as "长期", the same sentinel that submit turns back into
            // "2999-12-12".
            loseDateView.setText(loseDateDay.equals("2999年12月12日") ? "长期" : loseDateDay);
            TextView id_card_close = inflate.findViewById(R.id.id_card_close);
            TextView confirm_btn = inflate.findViewById(R.id.confirm_btn);
            loseDateView.setOnClickListener(new DatePickerClickListener(this, uploadImageBean));
            confirm_btn.setOnClickListener(new VerifiedDateConfirmListener(this, loseDateDialog, uploadImageBean));
            id_card_close.setOnClickListener(new DialogDismissClickListener(loseDateDialog));
            updateSubmitButton();
        } else if (type == 1) {
            //刷新手持身份证
            idCardInfoUrl = uploadImageBean.getImgUrl();
            // Code 1 is the handheld photo: its URL is stored for submit and the image is loaded
            // into the handheld view, center-cropped and disk-cached.
            updateSubmitButton();
            Glide.with(this)
                    .load(uploadImageBean.getImgUrl())
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(handheld_id_card);
        }
    }

    @Override
    public void showModel(DataModel mode) {
        // Code 1 means the bind succeeded. It relies on bindDialog from showVerified type 2 and
        // tells other subscribers to refresh user status before closing.
        if (mode.getCode() == 1) {
            bindDialog.dismiss();
            EventBus.getDefault().post(new EventMessage("userStatusUpdate"));
            ToastUtils2.show(this, "绑定成功");
            finish();
        } else {
            ToastUtils2.show(this, mode.getMessage());
        }
    }

    @Override
    public void hideLoading() {
        dismissCustomDialog();
    }

    @Override
    public void showLoading(String message) {
        showCustomDialog(message);
    }


    @Override
    public void showVerified(VerifiedBean bean) {
        //实名认证结果
        EventBus.getDefault().post(new EventMessage("userStatusUpdate"));
        // The status event above is posted before branching, so every result posts it, including
        // types outside 1 to 3.
        if (bean.getType() == 1) {
            final Dialog dialog = new Dialog(activity, R.style.ActionSheetDialogStyle);
            View inflate = View.inflate(activity, R.layout.dialog_certification_complete, null);
            dialog.setContentView(inflate);
            dialog.setCancelable(false);
            Window window = StringUtils.setDialogWindow(dialog, Gravity.CENTER, R.style.actionSheetAnimation);
            window.setLayout((int) (AppUtils.getScreenWidth(activity) * 0.9), WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.show();
            TextView phone_number = inflate.findViewById(R.id.phone_number);
            // Type 1 tells the user that this ID card already has a merchant bound to the returned
            // phone number.
            phone_number.setText(StringUtils.createBuilder("该身份证注册商户并已绑定账号").append(bean.getPhone()).append("可直接登录使用").toString());
            TextView btn_opening = inflate.findViewById(R.id.confirm_btn);
            btn_opening.setOnClickListener(new VerifiedDialogDismissClickListener(dialog));
        } else if (bean.getType() == 2) {
            // Stored in a field rather than a local so showModel can dismiss it after
            // VerifiedDmCodeClickListener finishes binding.
            bindDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
            View inflate = View.inflate(this, R.layout.dialog_certification_dmcode, null);
            bindDialog.setContentView(inflate);
            bindDialog.setCancelable(false);
            Window window = StringUtils.setDialogWindow(bindDialog, Gravity.CENTER, R.style.actionSheetAnimation);
            window.setLayout((int) (AppUtils.getScreenWidth(activity) * 0.9), WindowManager.LayoutParams.WRAP_CONTENT);
            bindDialog.show();
            TextView id_merchant_name = inflate.findViewById(R.id.id_merchant_name);
            id_merchant_name.setText(bean.getBusinessName());
            TextView id_merchant_num = inflate.findViewById(R.id.id_merchant_num);
            id_merchant_num.setText(bean.getDmCode());
            TextView id_card_close = inflate.findViewById(R.id.id_card_close);
            TextView confirm_btn = inflate.findViewById(R.id.confirm_btn);
            confirm_btn.setOnClickListener(new VerifiedDmCodeClickListener(this, bean));
            id_card_close.setOnClickListener(new OpenRealNameClickListener(this));
        } else if (bean.getType() == 3) {
            ToastUtils2.show(this, "实名认证成功");
            // Type 3 opens BasicDataActivity and closes this screen.
            startActivity(new Intent(this, BasicDataActivity.class));
            finish();
        }
    }

    @Override
    public void showFailure(String error) {
        ToastUtils2.show(this, error);
    }
}
