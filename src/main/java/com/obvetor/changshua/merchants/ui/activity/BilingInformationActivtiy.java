/*
 * Collects a merchant's settlement bank details and submits them in one registration request,
 * together with the identity, address and location values passed in as intent extras. initView
 * reads the extras, and initData and onResume fetch the basic data and signing status through
 * RegisterPresenter observers. The RegisterView callbacks store those replies in this class's
 * public fields, which are shared state for the whole flow. Bank card photos come from the card
 * camera screen or the picture selector, pass through onActivityResult into uploadBankCard, and
 * the replies that follow are parsed in showCodeError. Pressing btn_next validates the collected
 * fields, shows a dialog while signedStatus is 0, and otherwise posts the JSON form.
 */
package com.obvetor.changshua.merchants.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.contrarywind.view.WheelView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.request.PostRequest;
import com.obvetor.changshua.merchants.R;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.AreaBean;
import com.obvetor.changshua.merchants.model.BankAndType;
import com.obvetor.changshua.merchants.model.BankBranchDTO;
import com.obvetor.changshua.merchants.model.DataRegModel;
import com.obvetor.changshua.merchants.model.UpdateBankModel;
import com.obvetor.changshua.merchants.model.UploadimgDTO;
import com.obvetor.changshua.merchants.model.pojo.BasicDataBean;
import com.obvetor.changshua.merchants.model.pojo.SigninfoBean;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;

import app.common.AppUtils;
import api.merchant.DataRegConverter;
import api.merchant.MerchantApi;
import app.startup.ActivityStack;
import app.ui.dialog.BankBranchDialog;
import app.listener.PermissionCallback;
import app.ui.listener.AgreementDialogClickListener;
import app.ui.listener.BankAddConfirmClickListener;
import app.ui.listener.BankBranchSelectListener;
import app.ui.listener.BankCardFocusListener;
import app.ui.listener.BankCardInputClickListener;
import app.ui.listener.BilingAreaSelectListener;
import app.ui.listener.BilingDialogCloseListener;
import app.ui.listener.BilingDialogCloseListener2;
import app.ui.listener.BilingDialogDismissListener;
import app.ui.listener.BankDialogClickListener;
import app.ui.base.BasePresenter;
import app.torredor.presenter.RegisterJsonType5Observer;
import app.torredor.presenter.RegisterJsonType4Observer;
import app.torredor.presenter.UserInfoObserver;
import app.torredor.presenter.RegisterPresenter;
import app.torredor.presenter.CouponListObserver;
import app.torredor.presenter.RegisterObserver;
import app.torredor.presenter.SigninInfoObserver;
import app.merchant.mobile.core.ui.presenter.UploadImageObserver;
import app.merchant.client.common.mvp.view.RegisterView;
import app.ui.helper.IntentBuilder;
import app.ui.helper.PermissionUtils;
import app.util.ToastUtils2;
import app.util.text.StringUtils;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BilingInformationActivtiy extends BaseActivity implements RegisterView {

    @BindView(R.id.add_card_no)
    public ImageView add_card_no;
    @BindView(R.id.tv_name)
    public TextView tv_name;
    @BindView(R.id.bank_num)
    public TextView bank_num;
    @BindView(R.id.edt_phone)
    public EditText edt_phone;
    /**
     * Province list from the last area reply that was not empty; entry i here pairs with entry i
     * of cityLabelList, which the two-level picker relies on.
     */
    public List<AreaBean.DataDTO.AreaDTO> area = new ArrayList<>();
    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.btn_next)
    public Button btn_next;
    @BindView(R.id.bankbranch)
    public TextView bankbranch;
    @BindView(R.id.rl_kaihuzhihang)
    public RelativeLayout rl_kaihuzhihang;

    @BindView(R.id.rl_kaihushenshi)
    public RelativeLayout rl_kaihushenshi;
    @BindView(R.id.tv_cityP)
    public TextView tv_cityP;

    /**
     * These three are set only when a showCodeError reply with i == 1 and code 1 opens the
     * card-number dialog; the type == 2 branch later reads all of them, so that dialog must have
     * been shown first.
     */
    public Dialog bankCardDialog;
    public EditText bankCardEdit;
    public UpdateBankModel.DataDTO bankcardData;
    public LocalMedia localMedia = new LocalMedia();
    /**
     * Directory for resized gallery images, looked up again on every pick in onActivityResult.
     */
    public String imageDir = "";

    public String loseDate = "";
    public String addressDetail = "";
    public String area_code1 = "";
    public String idCardFront = "";
    public String idCardBack = "";
    public String idCardHand = "";
    public String mch_name = "";
    public String owner_cert_id = "";
    public String owner_name = "";
    public String adCode;
    public String latitude, longitude;
    public String mccNum = "";

    /**
     * Stays 0 until showSigninInfo runs, so a tap on btn_next before the sign-info reply arrives
     * takes the dialog path instead of submitting.
     */
    public int signedStatus;

    /**
     * Set only in the type == 2 branch of showCodeError from bankcardData's image URL; btn_next
     * refuses to submit while it is still empty.
     */
    public String cardInfoUrl = "";
    public String owner_mobile = "";
    public String imgName;
    /**
     * Last path passed to uploadBankCard, kept so that a 4004 reply can send the same file again
     * through uploadImage.
     */
    public String uploadPath;
    /**
     * Holds bank_num's text with every space removed, e.g. "1234 5678" becomes "12345678".
     */
    public String settle_acc_no = "";
    /**
     * 1 or 2 depending on the card type in the last successful i == 3 reply; 0 until such a reply
     * arrives.
     */
    public int settle_acc_type;
    public String bank = "";

    public String frontTradeNo = "";
    public String backTradeNo = "";

    /**
     * Selects how an i == 3 reply is applied: 1 records the bank name and account number, 2 also
     * commits the card image and number from the dialog, and any other value only updates
     * settle_acc_type.
     */
    public int type = 0;

    /**
     * Sent as settle_bank_branch_no and settle_bank_branch; submission is blocked while bankNo is
     * empty.
     */
    public String bankNo;
    public String bankName;


    @OnClick({R.id.add_card_no, R.id.btn_next, R.id.rl_kaihuzhihang, R.id.rl_kaihushenshi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_card_no:
                requestCameraPermission();
                break;
            case R.id.img_card:
                requestCameraPermission();

                break;
            case R.id.btn_next:
                // The phone is re-read on every tap and trimmed, so input made of spaces alone
                // counts as empty.
                owner_mobile = edt_phone.getText().toString().trim();
                // The checks run in a fixed order (holder name, uploaded card image, card number
                // text, branch, phone) and stop at the first failure, so only one toast is shown
                // per tap.
                if (owner_name.equals("")) {
                    ToastUtils2.show(BilingInformationActivtiy.this, "持卡人错误");
                    return;
                }
                if (cardInfoUrl.equals("")) {
                    ToastUtils2.show(BilingInformationActivtiy.this, "请上传银行卡");
                    return;
                }
                if (bank_num.getText().toString().equals("")) {
                    ToastUtils2.show(BilingInformationActivtiy.this, "请输入银行卡号");
                    return;
                }

                if (TextUtils.isEmpty(bankNo)) {
                    ToastUtils2.show(BilingInformationActivtiy.this, "请选择开户支行");
                    return;
                }

                if (owner_mobile.equals("")) {
                    ToastUtils2.show(BilingInformationActivtiy.this, "请输入银行预留手机号");
                    return;
                }
                // not signed yet: show the signing dialog instead of submitting
                if (signedStatus == 0) {
                    // The dialog is not cancelable, so it closes only through the listeners
                    // attached below; the return keeps the form from being posted on the same tap.
                    Dialog aliPayDialog = new Dialog(activity, R.style.EasyDialogStyle);
                    View aliPayView = View.inflate(activity, R.layout.dialog_dkgx, null);
                    aliPayDialog.setContentView(aliPayView);
                    aliPayDialog.setCancelable(false);
                    Window aliPayWindow = StringUtils.setDialogWindow(aliPayDialog, Gravity.CENTER, R.style.DialogAnimAlpha);
                    // The dialog is 90% of the screen width, e.g. 972 pixels on a screen 1080
                    // pixels wide; its height wraps the content.
                    aliPayWindow.setLayout((int) (AppUtils.getScreenWidth(activity) * 0.9), LinearLayout.LayoutParams.WRAP_CONTENT);
                    aliPayDialog.show();
                    TextView bTv_to_pay = aliPayView.findViewById(R.id.bTv_to_pay);
                    TextView tvChaW = aliPayView.findViewById(R.id.quxiaoview);
                    TextView tvChaWW = aliPayView.findViewById(R.id.tijiaoview);
                    tvChaWW.setOnClickListener(new AgreementDialogClickListener(this, aliPayDialog));
                    bTv_to_pay.setOnClickListener(new BankDialogClickListener(this, aliPayDialog));
                    tvChaW.setOnClickListener(new BilingDialogDismissListener(aliPayDialog));
                    return;
                }
                String baseUrl = MerchantApi.baseUrl;
                // Identity and address values go out exactly as read from the extras in initView;
                // the bank fields come from the upload, card-type and branch selection steps.
                JSONObject params = StringUtils.jsonOf("idCardBackDate", loseDate, "addressDetail", addressDetail);
                params.put("area_code", area_code1);
                params.put("idCardFrontUrl", idCardFront);
                params.put("idCardBackUrl", idCardBack);
                params.put("idCardInfoUrl", idCardHand);
                params.put("mch_name", mch_name);
                params.put("owner_cert_id", owner_cert_id);
                params.put("owner_name", owner_name);
                params.put("cardInfoUrl", cardInfoUrl);
                params.put("owner_mobile", owner_mobile);
                params.put("settle_acc_no", settle_acc_no);
                // Sent as a number, not a string, unlike the other fields.
                params.put("settle_acc_type", settle_acc_type);
                params.put("settle_bank_name", bank);
                params.put("mcc", mccNum);
                params.put("idCardFrontTradeNo", frontTradeNo);
                params.put("idCardBackTradeNo", backTradeNo);
                params.put("settle_bank_branch_no", bankNo);
                params.put("settle_bank_branch", bankName);
                // The three location keys are sent only as a group and only when adCode is
                // non-empty; latitude and longitude are not checked on their own.
                if (!TextUtils.isEmpty(adCode)) {
                    params.put("adCode", adCode);
                    params.put("latitude", latitude);
                    params.put("longitude", longitude);
                }
                String registerUrl = MerchantApi.infoRegisterUrl;
                ((Observable) StringUtils.toObservable(new PostRequest<>(registerUrl)
                        .upJson(params.toJSONString())
                        .headers("cookie", AppUtils.getString("cookie"))
                        .converter(new DataRegConverter())))
                        .compose(RxSchedulersHelper.io_main())
                        .subscribe(new RegisterObserver((RegisterPresenter) presenter));

                break;
            case R.id.rl_kaihushenshi:
                // Each tap fetches the area list again rather than reusing area.
                MerchantApi.getArea().compose(RxSchedulersHelper.io_main()).subscribe(new RegisterJsonType5Observer((RegisterPresenter) presenter));
                break;
            case R.id.rl_kaihuzhihang:
                // provinceCode and cityCode start null; TextUtils.isEmpty treats null and ""
                // alike, so either unset value stops the branch query.
                if (TextUtils.isEmpty(provinceCode) || TextUtils.isEmpty(cityCode)) {
                    ToastUtils2.show(BilingInformationActivtiy.this, "请先选择开户省市");
                    return;
                }
                MerchantApi.queryBankList(provinceCode, cityCode, "").compose(RxSchedulersHelper.io_main())
                        .subscribe(new RegisterJsonType4Observer((RegisterPresenter) presenter));
                break;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_bankinfomation;
    }

    @Override
    public BasePresenter createPresenter() {
        return new RegisterPresenter();
    }

    @Override
    public void initView() {
        // Adding this activity to the list lets ActivityStack.finishAll, called from the back
        // arrow and onBackPressed, close this screen along with the others in it.
        ActivityStack.activities.add(this);
        // The launching intent must carry extras, because getExtras returns null otherwise and the
        // next line throws; a key missing from the bundle yields null.
        Bundle extras = getIntent().getExtras();
        loseDate = extras.getString("loseDate");
        addressDetail = extras.getString("addressDetail");
        area_code1 = extras.getString("area_code");
        idCardFront = extras.getString("idCardFront");
        idCardBack = extras.getString("idCardBack");
        idCardHand = extras.getString("idCardHand");
        mch_name = extras.getString("mch_name");
        owner_cert_id = extras.getString("owner_cert_id");
        // Only a starting value: showRegBasic replaces it with the commissary name from the basic
        // data.
        owner_name = extras.getString("owner_name");

        // Optional extras; adCode decides later whether the location keys are sent at all.
        adCode = extras.getString("adCode");
        latitude = extras.getString("latitude");
        longitude = extras.getString("longitude");
        mccNum = extras.getString("mccNum");

        titlebarView.setTitleSize(18);
        titlebarView.setRightTextSize(16);
        titlebarView.setLeftDrawable(R.mipmap.leftarrow_black);
        titlebarView.setBackgroundResource(R.color.colorTitleBG);
        titlebarView.setTitleColor(getResources().getColor(R.color.colorBG));
        titlebarView.setTitle("商户注册");

        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                // Closes every activity registered in ActivityStack, not only this one.
                ActivityStack.finishAll();
            }

            @Override
            public void rightClick() {

            }
        });
    }

    @Override
    public void initData() {
        // The basic-data reply supplies owner_name and the two trade numbers that the submit step
        // sends.
        MerchantApi.getBasicData().compose(RxSchedulersHelper.io_main()).compose(RxResultHelper.handleResult())
                .subscribe(new UserInfoObserver((RegisterPresenter) presenter));
    }

    @Override
    public void showLoading(String title) {
        showCustomDialog(title);
    }

    @Override
    public void hideLoading() {
        dismissCustomDialog();
    }

    @Override
    public void showError(String errorMsg) {
        ToastUtils2.show(BilingInformationActivtiy.this, errorMsg);
    }

    @Override
    public void showFailure(String msg) {
        ToastUtils2.show(this, msg);
    }

    /**
     * Parses msg as JSON into a different model for each i and acts on its code; in every branch a
     * code it does not handle shows the server's message as a toast. The branches handle, in
     * order, UpdateBankModel card data, an UploadimgDTO confirmation, BankAndType card info, the
     * BankBranchDTO branch list and the AreaBean area list.
     */
    @Override
    public void showCodeError(int i, String msg) {
        if (i == 1) {

            UpdateBankModel pendingOrderModel = JSON.parseObject(msg, UpdateBankModel.class);
            if (pendingOrderModel.getCode() == 1) {

                // Kept because the type == 2 branch later takes the image URL from it.
                bankcardData = pendingOrderModel.getData();
                bankCardDialog = new Dialog(activity, R.style.EasyDialogStyle);
                View carView = View.inflate(activity, R.layout.dialog_addbanklistview, null);
                bankCardDialog.setContentView(carView);
                bankCardDialog.setCancelable(false);
                Window carWindow = StringUtils.setDialogWindow(bankCardDialog, Gravity.CENTER, R.style.DialogAnimAlpha);
                int width = AppUtils.getScreenWidth(activity);
                carWindow.setLayout((int) (width * 0.8), LinearLayout.LayoutParams.WRAP_CONTENT);
                bankCardDialog.show();
                bankCardEdit = (EditText) carView.findViewById(R.id.duihuabanklishuraview);
                String bankCardNumber = bankcardData.getBankCardNumber();
                // The card number arrives Base64-encoded; it is decoded with DEFAULT flags and
                // turned into a String with the platform default charset before it prefills the
                // editable field.
                byte[] bt = Base64.decode(bankCardNumber.getBytes(), Base64.DEFAULT);
                String ss = new String(bt);
                bankCardEdit.setText(ss);
                ImageView guanbibanbanklist = carView.findViewById(R.id.guanbibankcardview);
                TextView quxaio = (TextView) carView.findViewById(R.id.quxiaoview);
                TextView tijiao = (TextView) carView.findViewById(R.id.tijiaoview);
                guanbibanbanklist.setOnClickListener(new BankCardFocusListener(this));
                tijiao.setOnClickListener(new BankCardInputClickListener(this));
                quxaio.setOnClickListener(new BilingDialogCloseListener2(this));
            } else if (pendingOrderModel.getCode() == 4004) {
                // Sends the file from the last uploadBankCard call again, this time through
                // uploadImage rather than uploadTypedFile.
                MerchantApi.uploadImage(uploadPath).compose(RxSchedulersHelper.io_main())
                        .subscribe(new CouponListObserver((RegisterPresenter) presenter));
            } else {
                ToastUtils2.show(activity, pendingOrderModel.getMessage());
            }
        } else if (i == 2) {

            UploadimgDTO pendingOrderModel = JSON.parseObject(msg, UploadimgDTO.class);
            if (pendingOrderModel.getCode() == 1) {
                UploadimgDTO.DataDTO data = pendingOrderModel.getData();

                // The reply data goes to BankAddConfirmClickListener along with the dialog, so the
                // confirm button can act on it and close the dialog.
                Dialog bankDialog = new Dialog(activity, R.style.EasyDialogStyle);
                View bankView = View.inflate(activity, R.layout.dialog_bankdetail, null);
                bankDialog.setContentView(bankView);
                bankDialog.setCancelable(false);
                Window bankWindow = StringUtils.setDialogWindow(bankDialog, Gravity.CENTER, R.style.DialogAnimAlpha);
                int width = AppUtils.getScreenWidth(activity);
                bankWindow.setLayout((int) (width * 0.9), LinearLayout.LayoutParams.WRAP_CONTENT);
                bankDialog.show();
                Button btn_tijiao = bankView.findViewById(R.id.btn_tijiao);
                Button btn_qunxiao = bankView.findViewById(R.id.btn_quxiao);
                btn_tijiao.setOnClickListener(new BankAddConfirmClickListener(this, data, bankDialog));
                btn_qunxiao.setOnClickListener(new BilingDialogCloseListener(bankDialog));
            } else {
                ToastUtils2.show(activity, pendingOrderModel.getMessage());
            }
        } else if (i == 3) {
            BankAndType pendingOrderModel = JSON.parseObject(msg, BankAndType.class);
            if (pendingOrderModel.getCode() == 1) {
                // type == 1 records only the bank and account number; type == 2 also stores the
                // image URL from the earlier card-data reply, shows it in add_card_no and fixes
                // the card number from the dialog's text.
                if (type == 1) {
                    bank = pendingOrderModel.getData().getBank();
                    settle_acc_no = bank_num.getText().toString().replaceAll(" ", "");
                } else if (type == 2) {
                    ToastUtils2.show(BilingInformationActivtiy.this, "保存成功");
                    cardInfoUrl = bankcardData.getImgUrl();
                    bank = pendingOrderModel.getData().getBank();
                    Glide.with(BilingInformationActivtiy.this).load(cardInfoUrl).centerCrop()
                            .diskCacheStrategy(DiskCacheStrategy.ALL).into(add_card_no);
                    // Spaces are stripped before display, so settle_acc_no, computed next from the
                    // same text, matches what the user sees.
                    bank_num.setText(bankCardEdit.getText().toString().replace(" ", ""));
                    bank_num.setEnabled(false);
                    settle_acc_no = bank_num.getText().toString().replaceAll(" ", "");
                    bankCardDialog.dismiss();

                }

                // Runs after either type branch, so settle_acc_type follows the latest reply; a
                // type string matching neither literal keeps the previous value.
                if (pendingOrderModel.getData().getType().equals("借记卡")) {
                    settle_acc_type = 1;
                } else if (pendingOrderModel.getData().getType().equals("贷记卡")) {
                    settle_acc_type = 2;
                }
            } else {
                ToastUtils2.show(activity, pendingOrderModel.getMessage());
            }
        } else if (i == 4) {
            BankBranchDTO pendingOrderModel = JSON.parseObject(msg, BankBranchDTO.class);
            if (pendingOrderModel.getCode() == 1) {
                List<BankBranchDTO.DataDTO.RowsDTO> rows = pendingOrderModel.getData().getRows();
                // The branch dialog is created once, on the first successful reply, and only shown
                // at that point; later replies refill the same dialog's rows.
                if (branchPicker != null) {
                    branchPicker.updateBranches(rows);
                } else {
                    branchPicker = new BankBranchDialog(this, "请选择开户支行", rows);
                    branchPicker.setOnBtnOnClickListener(new BankBranchSelectListener(this));
                    branchPicker.dialog.show();
                }

            } else {
                ToastUtils2.show(this, pendingOrderModel.getMessage());
            }
        } else if (i == 5) {
            AreaBean pendingOrderModel = JSON.parseObject(msg, AreaBean.class);
            if (pendingOrderModel.getCode() == 1) {
                // An empty list shows a toast and leaves area and cityLabelList as they were.
                if (pendingOrderModel.getData().getArea().size() == 0) {
                    ToastUtils2.show(this, "获取地区失败");
                } else {
                    area = pendingOrderModel.getData().getArea();
                    // Cleared first so a repeated tap does not append a second copy. For two
                    // provinces whose children are [A, B] and [C], the result is [[A, B], [C]],
                    // matching area by index.
                    cityLabelList.clear();
                    for (int i1 = 0; i1 < area.size(); i1++) {
                        ArrayList<String> aa = new ArrayList<>();
                        for (int i2 = 0; i2 < area.get(i1).getChildren().size(); i2++) {
                            aa.add(area.get(i1).getChildren().get(i2).getName());
                        }
                        cityLabelList.add(aa);
                    }
                    OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new BilingAreaSelectListener(this))
                            .setBgColor(getResources().getColor(R.color.colorBG))
                            .setDividerType(WheelView.DividerType.FILL)
                            .setTitleBgColor(Color.WHITE)
                            .setOutSideColor(Color.WHITE)
                            .setSelectItemBgColor(getResources().getColor(R.color.colorBG))
                            .setBgColor(getResources().getColor(R.color.colorBG))
                            .setTitleText("开户省市")
                            .setDividerColor(Color.BLACK)
                            .setTextColorCenter(Color.BLACK)
                            .setContentTextSize(14)
                            .build();
                    // Two linked levels: the first wheel shows area and the second shows the list
                    // in cityLabelList at the same index.
                    pvOptions.setPicker(area, cityLabelList);
                    pvOptions.show();
                }

            } else {
                ToastUtils2.show(this, pendingOrderModel.getMessage());
            }
        }

    }


    @Override
    public void showSigninInfo(SigninfoBean dataBean) {
        // Any value other than 0 lets btn_next submit the form instead of showing the dialog.
        signedStatus = dataBean.getSigned();
    }

    @Override
    public void showRegBasic(BasicDataBean dataBean) {
        // Overwrites the holder name taken from the extras and displays it; the two trade numbers
        // are sent unchanged with the form.
        owner_name = dataBean.getCommissary();
     frontTradeNo = dataBean.getIdCardFrontTradeNo();
       backTradeNo = dataBean.getIdCardBackTradeNo();
        tv_name.setText(owner_name);
    }

    @Override
    public void showRegData(DataRegModel regDataModel) {
        // On code 1 the next screen gets the holder name, ID front image URL and ID number; this
        // activity stays open in the stack.
        if (regDataModel.getCode() == 1) {
            Intent intent = new Intent(BilingInformationActivtiy.this, MachineInformationActivity.class);
            intent.putExtra("cardName", owner_name);
            intent.putExtra("idCardFrontUrl",idCardFront);
            intent.putExtra("cardNo", owner_cert_id);
            startActivity(intent);
        } else {
            ToastUtils2.show(BilingInformationActivtiy.this, regDataModel.getMessage());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs every time the screen becomes visible, so signedStatus is fetched again after
        // returning from another screen.
        MerchantApi.getSignInfo().compose(RxSchedulersHelper.io_main()).compose(RxResultHelper.handleResult())
                .subscribe(new SigninInfoObserver((RegisterPresenter) presenter));
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // 188: picture chosen from the gallery, 101: photo taken with the card camera
            switch (requestCode) {
                case 188:
                    // Uses the first selected item, with its compressed path as the source for a
                    // further resize.
                    if (PictureSelector.obtainMultipleResult(data).get(0) != null) {
                        localMedia = PictureSelector.obtainMultipleResult(data).get(0);

                        String path = localMedia.getCompressPath();
                        try {

                            // The directory is created when missing, before the resized file is
                            // written into it.
                            imageDir = AppUtils.getImageDir(BilingInformationActivtiy.this);
                            File filePath = new File(imageDir);
                            if (!filePath.exists()) {
                                filePath.mkdirs();
                            }
                            // A millisecond timestamp name gives each pick its own file instead of
                            // overwriting the previous one.
                            imgName = System.currentTimeMillis() + ".jpg";
                            // The same 80 dp value, converted to pixels, is passed for both target
                            // dimensions.
                            int newSize = AppUtils.dp2px(this, 80.0F);
                            AppUtils.compressImage(path, imageDir + imgName, newSize, newSize, false);
                            // The upload starts only if the resized file was actually written; any
                            // exception in these steps shows a failure toast and skips the upload.
                            if (new File(imageDir + imgName).exists()) {
                                uploadBankCard(imageDir + imgName);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils2.show(BilingInformationActivtiy.this, "上传失败！");
                        }
                    }
                    break;
                case 101:
                    // The camera screen returns the saved image path in the filePath extra;
                    // without an intent there is nothing to upload.
                    if (data == null) {
                        return;
                    }
                    uploadBankCard(data.getStringExtra("filePath"));

                    break;
            }
        }
    }


    @Override
    public void onBackPressed() {
        // super finishes this activity first, and finishAll then closes the other registered
        // activities as well.
        super.onBackPressed();
        ActivityStack.finishAll();
    }


    // 地区选择代码

    public static final int DEFAULT_INDEX = 0;
    /**
     * One list of child names per province, rebuilt from area on each successful area reply.
     */
    public ArrayList<ArrayList<String>> cityLabelList = new ArrayList<>();

    /**
     * Both start null; the branch query in onViewClicked needs both to be non-empty.
     */
    public String cityCode;
    public String provinceCode;
    /**
     * Null until the first branch reply arrives, then reused for every later one.
     */
    public BankBranchDialog branchPicker;

    /**
     * Requests camera and storage permissions together; once granted, opens CameraCardActivity
     * with type "4" under request code 101, whose result onActivityResult uploads. A denial only
     * shows a toast, and a skip does nothing.
     */
    public final void requestCameraPermission() {
        String[] permissions = new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        PermissionUtils.requestPermissions((FragmentActivity) activity,
                new PermissionCallback() {
                    @Override
                    public void onPermissionDenied() {
                        ToastUtils2.show(BilingInformationActivtiy.this, "请前往设置开启相应权限");
                    }

                    @Override
                    public void onCameraRequested() {
                        IntentBuilder builder = IntentBuilder.from(BilingInformationActivtiy.this);
                        builder.targetClass = CameraCardActivity.class;
                        builder.getExtras().putString("type", "4");
                        builder.requestCode = 101;
                        builder.start();
                    }

                    @Override
                    public void onPermissionSkipped() {

                    }
                }, permissions);
    }

    /**
     * Stores the path first so a 4004 reply can send the same file again, then uploads it with
     * type 3.
     */
    public final void uploadBankCard(String path) {
        uploadPath = path;
        MerchantApi.uploadTypedFile(path, 3).compose(RxSchedulersHelper.io_main())
                .subscribe(new UploadImageObserver((RegisterPresenter) presenter));
    }


}
