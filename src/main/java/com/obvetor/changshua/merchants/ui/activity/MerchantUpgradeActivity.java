/*
 * Collects everything a merchant needs to upgrade their account and submits it as one JSON
 * request. The merchant picks a type, takes photos of the business licence and the premises, picks
 * a business area and an industry, and checks the licence details read back from the server. Each
 * tap either opens a picker or dialog, or starts a camera/upload or a GET request. Every server
 * response returns through showCodeError, which uses the request type to choose a branch and
 * stores the result in the activity's fields. The submit button checks those fields in a fixed
 * order and posts them only when all the required ones are filled.
 */
package com.obvetor.changshua.merchants.ui.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.common.AppUtils;
import app.util.text.StringUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.obvetor.changshua.merchants.R;
import api.merchant.MerchantApi;
import api.merchant.PlainResponseConvert;
import api.merchant.BaseModelConvert;
import app.listener.PermissionCallback;
import app.ui.dialog.BankFilialSelectDialog;
import app.ui.dialog.MessageDialog;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.AreaBean;
import com.obvetor.changshua.merchants.model.BankFilialDTO;
import com.obvetor.changshua.merchants.model.BaseModel;
import com.obvetor.changshua.merchants.model.BusinessLicenseBean;
import com.obvetor.changshua.merchants.model.EventMessage;
import com.obvetor.changshua.merchants.model.UploadimgDTO;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import app.ui.listener.BusinessLicenseSaveListener;
import app.ui.listener.ProfessionSelectListener;
import app.ui.listener.MerchantUpgradeLongTermListener;
import app.ui.base.BasePresenter;
import app.torredor.presenter.UploadObserver;
import app.torredor.presenter.FileUploadPresenter2;
import app.torredor.presenter.UploadResultObserver2;
import app.torredor.presenter.UploadSubmitObserver2;
import app.merchant.client.common.mvp.view.CodeErrorCallbackView;
import app.ui.helper.PermissionUtils;
import app.util.ToastUtils2;
import com.obvetor.changshua.merchants.widget.TitlebarView;

import io.reactivex.Observable;

import org.greenrobot.eventbus.EventBus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The screen is the view for a FileUploadPresenter2, and the presenter is cast to that type
 * wherever it is used. Shared mutable fields carry state between click handlers, the camera result
 * and server callbacks, so the order of user actions decides what gets submitted.
 */
public class MerchantUpgradeActivity extends BaseActivity implements CodeErrorCallbackView {

    @BindView(R.id.title)
    public TitlebarView titlebarView;

    public MessageDialog confirmDialog;
    @BindView(R.id.business_address)
    public TextView businessAddress;
    @BindView(R.id.edt_name)
    public TextView edt_name;
    @BindView(R.id.edt_card_num)
    public TextView edt_card_num;
    @BindView(R.id.img_businesslicense)
    public ImageView img_businesslicense;
    @BindView(R.id.img_door_head)
    public ImageView img_door_head ;
    @BindView(R.id.img_cashier_desk)
    public ImageView img_cashier_desk;
    @BindView(R.id.img_indoor_setting)
    public ImageView img_indoor_setting;
    @BindView(R.id.img_account_opening)
    public ImageView img_account_opening;
    /**
     * Read from the launching intent in initView and sent unchanged as dmCode in the upgrade
     * request.
     */
    public String dmCode;
    @BindView(R.id.tv_city)
    public TextView tv_city;
    @BindView(R.id.tv_professionName)
    public TextView tv_professionName;
    @BindView(R.id.rl_choose)
    public RelativeLayout rl_choose;
    @BindView(R.id.tv_choose_mch)
    public TextView tv_choose_mch;
    /**
     * Holds the merchant-type options picker; the completion button of its custom layout calls
     * returnData and dismiss on this field, so it must be assigned before that layout is shown.
     */
    public OptionsPickerView areaPicker;
    /**
     * Labels for the merchant-type picker, cleared and refilled each time the picker opens; index
     * 0 is the individual business and index 1 the company.
     */
    public ArrayList<String> pickerOptions = new ArrayList<>();
    /**
     * Created on the first industry response and reused for later ones, so repeated taps replace
     * its items instead of stacking new dialogs.
     */
    public BankFilialSelectDialog bankFilialDialog;


    /**
     * Sentinel for merchantType meaning no type chosen yet; submit refuses to continue while
     * merchantType still equals it.
     */
    public static final int defaultCode = 0;
    @BindView(R.id.legal_person)
    public TextView legalPerson;





    /**
     * Records which photo slot the pending camera capture belongs to: 1 licence, 2 door head, 3
     * cashier desk, 4 store operation, 5 opening permit. Both the camera result and the upload
     * response read it, so a second tap before an upload finishes redirects that result.
     */
    public int uploadTarget;
    /**
     * Uploaded image URLs, one per slot; all five are reset to empty whenever the merchant type is
     * re-selected, forcing the photos to be uploaded again.
     */
    public String businessLicenseUrl;
    public String doorstepUrl;
    public String cashierUrl;
    public String storeOperationUrl;
    public String openingPermitUrl;
    public int merchantType = defaultCode;//商户类型，0 为未选择，2 时需上传开户许可证
    public String businessName = "";  //营业执照名称
    public String areaCode = "";//经营地区代码
    public String licenseNo = "";   //营业执照号码
    public String licenseStart = "";//证件期限 开始时间
    public String licenseEnd = "";//证件期限 结束时间
    public String contactName = "";//联系人姓名
    public String licenseAddress = "";//营业执照经营地址
    public String mccNum = "";//行业类型

    @BindView(R.id.tv_idCardBackDate)
    public TextView tv_idCardBackDate;
    /**
     * Date fields inside the licence-info dialog, assigned only when that dialog is built;
     * showDatePicker writes into them, so it relies on the dialog having been created first.
     */
    public TextView startDateView;
    public TextView endDateView;

    @BindView(R.id.ly_opening)
    public LinearLayout ly_opening;


    /**      地址选择             */
    @BindView(R.id.rl_city)
    public RelativeLayout rl_city;
    @BindView(R.id.ly_mch)
    public LinearLayout ly_mch;
    /**
     * Top-level areas from the last successful area response; childAreaList below is built in step
     * with it so that index i in both lists refers to the same parent area.
     */
    public List<AreaBean.DataDTO.AreaDTO> areaList = new ArrayList<>();
    /**
     * For each parent area, the display names of its children, in the same order as
     * AreaDTO.getChildren(), so the picker's second index maps straight back to a child's code.
     */
    public ArrayList<ArrayList<String>> childAreaList = new ArrayList<>();

    @BindView(R.id.rl_hy)
    public RelativeLayout rl_hy;


    /**
     * ButterKnife routes taps on all the listed views here, and the view id picks the action.
     * Every network call in this method is asynchronous, and its result arrives later in
     * showCodeError.
     */
    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.rl_choose, R.id.img_businesslicense, R.id.img_cashier_desk,
            R.id.img_door_head, R.id.img_indoor_setting, R.id.img_account_opening, R.id.ly_mch, R.id.rl_city, R.id.rl_hy,R.id.btn_next})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.rl_choose://商户类型选择
                // Cleared before the picker is built and refilled after, so reopening does not
                // duplicate the two labels.
                pickerOptions.clear();
                areaPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // options1 0 hides the opening-permit section and options1 1 shows it,
                        // because only the company type has to provide that permit.
                        if (options1 == 0) {//个体工商户
                            tv_choose_mch.setText(pickerOptions.get(0));
                            ly_opening.setVisibility(View.GONE);
                        } else if (options1 == 1) {//企业
                            tv_choose_mch.setText(pickerOptions.get(1));
                            ly_opening.setVisibility(View.VISIBLE);
                        }
                        // Changing the type discards every uploaded photo URL, so submit will ask
                        // for them again even though the image views may still show the earlier
                        // pictures.
                        businessLicenseUrl = "";
                        doorstepUrl = "";
                        cashierUrl = "";
                        storeOperationUrl = "";
                        openingPermitUrl = "";
                        // Maps the picker index to the server's type code: option 0 gives 1 and
                        // option 1 gives 2, and 2 is the value that makes the opening permit
                        // required.
                        merchantType = options1 + 1;
                    }
                })
                        .setTextColorCenter(getResources().getColor(R.color.color_1A91CC))
                        .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                            @Override
                            public void customLayout(View v) {
                                TextView complete = v.findViewById(R.id.tv_ok);
                                complete.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // returnData fires onOptionsSelect with the current wheel
                                        // position; without it the custom completion button would
                                        // close the picker without updating the type.
                                        areaPicker.returnData();
                                        areaPicker.dismiss();
                                    }
                                });
                            }
                        }).build();
                // Stretches the picker container to full width at the bottom and applies a slide
                // animation with a light dim; the window checks skip the styling when the dialog
                // or its window is absent.
                Dialog mDialog = areaPicker.getDialog();
                if (mDialog != null) {
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
                    params.leftMargin = 0;
                    params.rightMargin = 0;
                    areaPicker.getDialogContainerLayout().setLayoutParams(params);
                    Window dialogWindow = mDialog.getWindow();
                    if (dialogWindow != null) {
                        dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                        dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                        dialogWindow.setDimAmount(0.1f);//设置昏暗度
                    }
                }
                // Options are added after build() but before setPicker, which is the call that
                // actually feeds them to the wheel.
                pickerOptions.add("个体工商户");
                pickerOptions.add("企业");
                areaPicker.setPicker(pickerOptions);
                areaPicker.show();
                break;
            case R.id.img_businesslicense://营业执照
                // Each photo tap records its slot before asking for camera permission, because the
                // camera result only carries the file path and relies on uploadTarget to know
                // where it belongs.
                uploadTarget = 1;
                requestCameraPermission("4");
                break;
            case R.id.img_cashier_desk://收银台照
                uploadTarget = 3;
                requestCameraPermission("4");
                break;
            case R.id.img_door_head://门头照
                uploadTarget = 2;
                requestCameraPermission("4");
                break;
            case R.id.img_indoor_setting://门店经营照
                uploadTarget = 4;
                requestCameraPermission("4");
                break;
            case R.id.img_account_opening://开户许可证
                uploadTarget = 5;
                requestCameraPermission("4");
                break;
            case R.id.ly_mch://提示商户名称将同步为营业执照名称
                // Any earlier notice dialog is dismissed and dropped before a new one is created,
                // so repeated taps never leave several dialogs open.
                if (confirmDialog != null) {
                    confirmDialog.dismiss();
                    confirmDialog = null;
                }
                confirmDialog = new MessageDialog(activity, "提示", "升级后，商户名称同步更新为营业执照名称！", R.style.DialogTheme);
                confirmDialog.show();
                break;
            // Fetches the area list with the stored cookie header; the response is handled on the
            // main thread and later builds the two-level area picker.
            case R.id.rl_city://地址选择
                ((Observable) StringUtils.toObservable(new GetRequest(MerchantApi.cityAreaListUrl)
                        .headers("cookie", AppUtils.getString("cookie"))
                        .converter(new PlainResponseConvert())))
                        .compose(RxSchedulersHelper.io_main())
                        .subscribe(new UploadObserver((FileUploadPresenter2) presenter));
                break;
            case R.id.rl_hy://行业
                // Asks for the industry list with an empty query; the result opens or refreshes
                // bankFilialDialog.
                MerchantApi.queryMcc("").compose(RxSchedulersHelper.io_main()).subscribe(new UploadResultObserver2((FileUploadPresenter2) presenter));
                break;
            case R.id.btn_next://提交
                // Checks run in order and stop at the first failure with a toast: type, four
                // photos, permit only for type 2, licence name, area, licence number, industry.
                // Empty contact name, licence address and dates are not checked here.
                if (merchantType==defaultCode){
                    ToastUtils2.show(this, "请先选择商户类型");
                    return;
                }
                if (TextUtils.isEmpty(businessLicenseUrl)) {
                    ToastUtils2.show(this, "请上传营业执照");
                    return;
                }
                if (TextUtils.isEmpty(doorstepUrl)){
                    ToastUtils2.show(this, "请上传门头照");
                    return;
                }
                if (TextUtils.isEmpty(cashierUrl)){
                    ToastUtils2.show(this, "请上传收银台照");
                    return;
                }
                if(TextUtils.isEmpty(storeOperationUrl)){
                    ToastUtils2.show(this, "请上传门店经营照");
                    return;
                }


                // Only the company type, code 2, has to provide the opening-permit photo.
                if(merchantType==2){
                    if (TextUtils.isEmpty(openingPermitUrl)){
                        ToastUtils2.show(this, "请上传开户许可证");
                        return;
                    }
                }


                // An empty businessName or licenseNo shows the same upload-licence message as a
                // missing licence photo, because both values come from the licence-recognition
                // step.
                if (TextUtils.isEmpty(businessName)){
                    ToastUtils2.show(this, "请上传营业执照");
                    return;
                }

                if (TextUtils.isEmpty(areaCode)){//经营地址
                    ToastUtils2.show(this, "请选择经营地区");
                    return;
                }

                if (TextUtils.isEmpty(licenseNo)){
                    ToastUtils2.show(this, "请上传营业执照");
                    return;
                }


                if (TextUtils.isEmpty(mccNum)){
                    ToastUtils2.show(this, "请选择行业类型");
                    return;
                }

                // The licence name is sent twice, as businessName and as licenseName, and
                // merchantType is sent as mchtQuality.
                JSONObject requestJson = StringUtils.jsonOf("areaCode", areaCode, "businessLicenseUrl", businessLicenseUrl);
                requestJson.put("businessName", businessName);
                requestJson.put("cashierUrl", cashierUrl);
                requestJson.put("dmCode", dmCode);
                requestJson.put("doorstepUrl", doorstepUrl);
                requestJson.put("licenseAddress", licenseAddress);
                // Dates are sent without dashes, so "2030-05-01" becomes "20300501", while the
                // long-term marker "长期" is passed through as it is.
                requestJson.put("licenseEnd", !"长期".equals(licenseEnd) ? licenseEnd.replaceAll("-", "") : "长期");
                requestJson.put("licenseName", businessName);
                requestJson.put("licenseNo", licenseNo);
                // licenseStart is never null, so replaceAll is always safe to call here; an unset
                // start date is sent as an empty string.
                requestJson.put("licenseStart", licenseStart.replaceAll("-", ""));
                requestJson.put("mccNum", mccNum);
                requestJson.put("mchtQuality", merchantType);
                requestJson.put("name", contactName);
                requestJson.put("storeOperationUrl", storeOperationUrl);
                // The permit URL is added only for the company type, so individual businesses send
                // no openingPermitUrl key at all.
                if (merchantType == 2) {
                    requestJson.put("openingPermitUrl", openingPermitUrl);
                }
                ((Observable) StringUtils.toObservable(new PostRequest(MerchantApi.merchantUpgradeUrl)
                        .upJson(requestJson.toJSONString())
                        .headers("cookie", AppUtils.getString("cookie"))
                        .converter(new BaseModelConvert())))
                        .compose(RxSchedulersHelper.io_main())
                        .subscribe(new UploadSubmitObserver2((FileUploadPresenter2) presenter));
                break;
        }
    }


    /**
     * 取消掉loadingDialog
     */
    @Override
    public void hideLoading() {
        dismissCustomDialog();
    }

    /**
     * 显示loadingDialog
     *
     * @param message 待显示的文字
     */
    @Override
    public void showLoading(String message) {
        showCustomDialog(message);
    }

    /**
     * @param requestType 区分哪一个请求
     * @param codeRes     响应内容
     */
    // http请求成功
    @Override
    public void showCodeError(int requestType, String codeRes) {
        // requestType selects how codeRes is parsed: 1 licence recognition, 2 photo upload, 3 area
        // list, 4 industry list, 5 upgrade submission. Each branch treats code 1 as success and
        // otherwise shows the server message as a toast.
        if (requestType == 1) {
            BusinessLicenseBean bean = JSON.parseObject(codeRes, BusinessLicenseBean.class);
            // On success the recognised licence fields are placed in a non-cancelable dialog where
            // the merchant can correct them before saving.
            if (bean.getCode() == 1) {
                BusinessLicenseBean.DataDTO data = bean.getData();
                // The dialog is shown before its window is configured, because the content view
                // and attributes are applied to the window after show().
                final AlertDialog mDialog = new AlertDialog.Builder(this).create();
                mDialog.show();
                mDialog.setCancelable(false);
                Window window = mDialog.getWindow();
                if (window != null) {
                    window.setContentView(R.layout.dialog_business_info);
                    window.setGravity(Gravity.CENTER);
                    window.setWindowAnimations(R.style.AlertDialogStyle);
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                    WindowManager.LayoutParams lp = window.getAttributes();
                    // The dialog width is 92% of the screen width, truncated to an int, so a
                    // 1080-pixel screen gives 993 pixels.
                    lp.width = (int) (AppUtils.getScreenWidth(this) * 0.92f);
                    lp.gravity = Gravity.CENTER;
                    window.setAttributes(lp);
                    Button btn_close = window.findViewById(R.id.btn_close);
                    EditText edt_companyName = window.findViewById(R.id.edt_companyName);
                    EditText edt_creditCode = window.findViewById(R.id.edt_creditCode);
                    EditText edt_legalPerson = window.findViewById(R.id.edt_legalPerson);
                    EditText edt_companyAddress = window.findViewById(R.id.edt_companyAddress);
                    ImageView img_companyName = window.findViewById(R.id.img_companyName);
                    ImageView img_creditCode = window.findViewById(R.id.img_creditCode);
                    ImageView img_legalPerson = window.findViewById(R.id.img_legalPerson);
                    ImageView img_companyAddress = window.findViewById(R.id.img_companyAddress);
                    // These fields are assigned here so that showDatePicker can later write the
                    // chosen date back into this dialog.
                    startDateView = window.findViewById(R.id.startDate);
                    endDateView = window.findViewById(R.id.endDate);
                    Button btn_save = window.findViewById(R.id.btn_save);
                    edt_companyName.setText(data.getBusinessLicense().getName());
                    edt_creditCode.setText(data.getBusinessLicense().getRegNum());
                    edt_legalPerson.setText(data.getBusinessLicense().getPerson());
                    edt_companyAddress.setText(data.getBusinessLicense().getAddress());
                    try {
                        String period = data.getBusinessLicense().getPeriod();
                        if (!TextUtils.isEmpty(period)) {
                            // The period text is split on "至" into a start and an end part, and
                            // the fields are only prefilled when that separator is present.
                            if (period.indexOf("至") != -1) {
                                String startDate = period.split("至")[0];
                                String endDate = period.split("至")[1];
                                SimpleDateFormat format1 = new SimpleDateFormat("yyyy年MM月DD日");
                                boolean valid1 = false;
                                try {
                                    format1.parse(startDate);
                                    valid1 = true;
                                } catch (ParseException e) {
                                    valid1 = false;
                                }
                                // Each part is written only if it parses with the dialog's date
                                // pattern; an unparseable end date is shown as long-term instead.
                                if (valid1) {
                                    startDateView.setText(AppUtils.formatDate(startDate));
                                }
                                SimpleDateFormat format2 = new SimpleDateFormat("yyyy年MM月DD日");
                                boolean valid2 = false;
                                try {
                                    format2.parse(endDate);
                                    valid2 = true;
                                } catch (ParseException e) {
                                    valid2 = false;
                                }
                                if (valid2) {
                                    endDateView.setText(AppUtils.formatDate(endDate));
                                } else {
                                    endDateView.setText("长期");
                                }

                            }
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    btn_close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mDialog.dismiss();
                        }
                    });
                    img_companyName.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            edt_companyName.setText("");
                        }
                    });
                    img_creditCode.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            edt_creditCode.setText("");
                        }
                    });
                    img_legalPerson.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            edt_legalPerson.setText("");
                        }
                    });
                    img_companyAddress.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            edt_companyAddress.setText("");
                        }
                    });
                    startDateView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showDatePicker(startDateView.getText().toString(), false);
                        }
                    });
                    endDateView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showDatePicker(endDateView.getText().toString(), true);
                        }
                    });
                    // Saving is delegated to BusinessLicenseSaveListener, which receives the
                    // edited fields, the original recognition data and the dialog.
                    btn_save.setOnClickListener(new BusinessLicenseSaveListener(this, edt_companyName, edt_creditCode, edt_legalPerson, edt_companyAddress, data, mDialog));
                }
            } else {
                ToastUtils2.show(this, bean.getMessage());
            }
        } else if (requestType == 2) {
            UploadimgDTO bean = JSON.parseObject(codeRes, UploadimgDTO.class);
            if (bean.getCode() == 1) {
                // The uploaded URL is stored in the field for the current slot and loaded into its
                // image view. Slot 1 has no branch here, so a type-2 response while the licence
                // slot is active changes nothing.
                if (uploadTarget == 2) {
                    doorstepUrl = bean.getData().getImgUrl();
                    Glide.with(this).load(doorstepUrl).centerCrop()
                            .diskCacheStrategy(DiskCacheStrategy.ALL).into(img_door_head);
                } else if (uploadTarget == 3) {
                    cashierUrl = bean.getData().getImgUrl();
                    Glide.with(this).load(cashierUrl).centerCrop()
                            .diskCacheStrategy(DiskCacheStrategy.ALL).into(img_cashier_desk);
                } else if (uploadTarget == 4) {
                    storeOperationUrl = bean.getData().getImgUrl();
                    Glide.with(this).load(storeOperationUrl).centerCrop()
                            .diskCacheStrategy(DiskCacheStrategy.ALL).into(img_indoor_setting);
                } else if (uploadTarget == 5) {
                    openingPermitUrl = bean.getData().getImgUrl();
                    Glide.with(this).load(openingPermitUrl).centerCrop()
                            .diskCacheStrategy(DiskCacheStrategy.ALL).into(img_account_opening);
                }
            } else {
                ToastUtils2.show(this, bean.getMessage());
            }

        }
        else if (requestType == 3) {   //获取地区列表
            AreaBean bean = JSON.parseObject(codeRes, AreaBean.class);
            if (bean.getCode() == 1) {
                // An empty area list is reported as a failure, and no picker is built.
                if (bean.getData().getArea().size() == 0) {
                    ToastUtils2.show(this, "获取地区失败");
                } else {
                    areaList = bean.getData().getArea();
                    // childAreaList is rebuilt from scratch on each response; without the clear, a
                    // second load would append a duplicate set of child lists that no longer line
                    // up with areaList.
                    childAreaList.clear();
                    for (int i = 0; i < areaList.size(); i++) {
                        ArrayList<String> tempChildren = new ArrayList<>();
                        for (int j = 0; j < areaList.get(i).getChildren().size(); j++) {
                            tempChildren.add(areaList.get(i).getChildren().get(j).getName());
                        }
                        childAreaList.add(tempChildren);
                    }
                    OptionsPickerView QQaddressPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            // The label joins parent and child names without a separator, and the
                            // stored code comes from the selected child, so options 0 and 2 give
                            // the third child of the first area.
                            tv_city.setText(areaList.get(options1).getName() + childAreaList.get(options1).get(option2));
                            areaCode = areaList.get(options1).getChildren().get(option2).getCode();
                        }
                    })
                            .setTitleText("经营地区")
                            .setDividerColor(getResources().getColor(R.color.color_C6C6C6))
                            .setTextColorCenter(Color.BLACK)
                            .setContentTextSize(14)
                            .build();
                    QQaddressPicker.setPicker(areaList, childAreaList);
                    QQaddressPicker.show();
                }
            } else {
                ToastUtils2.show(this, bean.getMessage());
            }

        }
        else if (requestType == 4) {//行业分类
            BankFilialDTO bean = JSON.parseObject(codeRes, BankFilialDTO.class);
            if (bean.getCode() == 1) {
                List<BankFilialDTO.DataDTO> list = bean.getData();
                // An existing dialog only gets its items replaced; a dialog is created, given a
                // ProfessionSelectListener for this activity, and shown only on the first
                // response.
                if (bankFilialDialog != null) {
                    bankFilialDialog.updateItems(list);
                } else {
                    bankFilialDialog = new BankFilialSelectDialog(this, "请选择行业类型", list);
                    bankFilialDialog.setOnBtnOnClickListener(new ProfessionSelectListener(this));
                    bankFilialDialog.dialog.show();
                }
            } else {
                ToastUtils2.show(this, bean.getMessage());
            }
        }
        else if (requestType == 5){//直接升级商户
            BaseModel bean = JSON.parseObject(codeRes, BaseModel.class);
            if (bean.getCode() == 1) {
                // After a successful upgrade, a "binding" EventMessage is posted on the default
                // EventBus and the screen closes.
                EventBus.getDefault().post(new EventMessage("binding"));
                finish();
            }else{
                ToastUtils2.show(this,bean.getMessage() );
            }
        }

    }

    /**
     *初始化
     */
    // 初始化数据
    @Override
    public void initView() {
        // The dmCode extra may be absent, in which case null is sent in the upgrade request.
        dmCode = getIntent().getStringExtra("dmCode");
        titlebarView.setTitleSize(18);
        titlebarView.setRightTextSize(16);
        titlebarView.setLeftDrawable(R.drawable.back);
        titlebarView.setBackgroundResource(R.color.color_0091D2);
        titlebarView.setTitle("商户升级");
        titlebarView.setTitleColor(getResources().getColor(R.color.white));
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
            }
        });
    }

    /**
     *拍照回调
     */
    // 处理事件返回
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with code 111 are handled, and the intent has to carry filePath and an int
        // type.
        if (resultCode == 111) {
            String img = data.getStringExtra("filePath");
            int type = data.getIntExtra("type", 0);
            // Types 13 and 3 branch the same way: the licence slot goes through uploadFile with
            // argument 5, and the other four slots go through uploadCertificate.
            if (type == 13) {
                if (uploadTarget == 1) {
                    ((FileUploadPresenter2) presenter).uploadFile(img, 5);
                }  else if (uploadTarget == 2) {
                    ((FileUploadPresenter2) presenter).uploadCertificate(img);
                } else if (uploadTarget == 3) {
                    ((FileUploadPresenter2) presenter).uploadCertificate(img);
                } else if (uploadTarget == 4) {
                    ((FileUploadPresenter2) presenter).uploadCertificate(img);
                } else if (uploadTarget == 5) {
                    ((FileUploadPresenter2) presenter).uploadCertificate(img);
                }
            } else if (type == 3) {
                if (uploadTarget == 1) {
                    ((FileUploadPresenter2) presenter).uploadFile(img, 5);
                } else if (uploadTarget == 2) {
                    ((FileUploadPresenter2) presenter).uploadCertificate(img);
                } else if (uploadTarget == 3) {
                    ((FileUploadPresenter2) presenter).uploadCertificate(img);
                } else if (uploadTarget == 4) {
                    ((FileUploadPresenter2) presenter).uploadCertificate(img);
                } else if (uploadTarget == 5) {
                    ((FileUploadPresenter2) presenter).uploadCertificate(img);
                }
            }
        }
    }


    /**
     * 错误提示吐司
     *
     * @param error 错误信息
     */
    @Override
    public void onError(String error) {
        ToastUtils2.show(this, error);
    }


    /**
     * 创建新的Presenter
     *
     * @return presenter
     */
    @Override
    public BasePresenter createPresenter() {
        return new FileUploadPresenter2();
    }

    /**
     * 布局资源
     * @return 资源id
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_merchant_upgrade;
    }

    /**
     * Requests camera and storage permissions and, once they are granted, opens CameraActivity;
     * the type string is passed on as its type extra.
     */
    public final void requestCameraPermission(final String type) {
        {
            PermissionUtils.requestPermissions((FragmentActivity) activity,
                    new PermissionCallback() {
                        @Override
                        public void onPermissionDenied() {
                            // On denial the user is told to enable camera and storage access in
                            // the system settings, and no camera is opened.
                            showTipDialog("在设置-应用中开启相机、存储空间应用权限，以确保功能的正常使用！");
                        }

                        @Override
                        public void onCameraRequested() {
                            // The request code 101 and the code extra are both 101; the result
                            // returns to onActivityResult, which checks only the result code.
                            Intent intent = new Intent(MerchantUpgradeActivity.this, CameraActivity.class);
                            intent.putExtra("code", 101);
                            intent.putExtra("type", type);
                            startActivityForResult(intent, 101);
                        }

                        @Override
                        public void onPermissionSkipped() {
                        }
                    }, "android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.WRITE_EXTERNAL_STORAGE");
        }
    }

    /**
     * Opens a year-month-day picker whose starting value comes from the date text. When isLong is
     * true it edits the end date and shows the long-term option, and when it is false it edits the
     * start date.
     */
    public final void showDatePicker(String date, final boolean isLong) {
        Calendar calendar = Calendar.getInstance();
        try {
            // The calendar defaults to today and is overridden either by the parsed date or by 1
            // February 2099, since Calendar months start at 0.
            if (!date.equals("")) {
                SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");
                boolean valid1 = false;
                try {
                    format1.parse(date);
                    valid1 = true;
                } catch (ParseException e) {
                    valid1 = false;
                }
                if (valid1) {
                    // After the dashes are removed, "2025-03-09" becomes "20250309", which gives
                    // year 2025, month index 2 (March) and day 9.
                    int year = Integer.parseInt(date.replaceAll("-", "").substring(0, 4));
                    int month = Integer.parseInt(date.replaceAll("-", "").substring(4, 6)) - 1;
                    int day = Integer.parseInt(date.replaceAll("-", "").substring(6, 8));
                    calendar.set(year, month, day);
                } else {
                    // Text that cannot be parsed, such as the long-term marker, starts the wheel
                    // at 1 February 2099.
                    calendar.set(2099, 1, 1);
                }
            } else {
                calendar.set(2099, 1, 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The chosen date is written back in yyyy-MM-dd form, the format this method parses on its
        // next call and the one submit later strips of dashes.
        TimePickerBuilder pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String dateStr = new SimpleDateFormat("yyyy-MM-dd").format(date);
                if (isLong) {
                    endDateView.setText(dateStr);
                } else {
                    startDateView.setText(dateStr);
                }
            }
        }, new MerchantUpgradeLongTermListener(this));
        // Only the year, month and day wheels are shown, and the picker runs as a dialog that does
        // not close on an outside tap.
        pvTime.setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setSubmitColor(getResources().getColor(R.color.color_0091D2))
                .setLongVisible(isLong)
                .setTitleSize(18)//标题文字大小
                .setTitleText("日期选择")//标题文字
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setLineSpacingMultiplier((float) 2.5)
                .setItemVisibleCount(3)
                .setDate(calendar)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(true)
                .setDecorView((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content))//非dialog模式下,设置ViewGroup, pickerView将会添加到这个ViewGroup中
                .build()
                .show();
    }
}
