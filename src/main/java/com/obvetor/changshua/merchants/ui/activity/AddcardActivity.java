/*
 * Drives the screen for changing a merchant's settlement bank card. The user photographs the card,
 * picks a province and city, then a branch, enters the bank-reserved phone and submits. Each
 * request goes through MerchantApi on io_main scheduling and is observed by an observer tied to
 * MerchantDataPresenter. Replies come back into showCodeError, which branches on an int code from
 * 1 to 5 and parses the JSON into a different model for each. Fields such as updateBankData,
 * confirmDialog, dialogBankNumEdit, imagePath and the area lists carry state between these steps,
 * so recognition (code 1) must run before the pendingAction 2 path of code 3 can read its results.
 */
package com.obvetor.changshua.merchants.ui.activity;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.request.PutRequest;
import com.lzy.okrx2.adapter.ObservableBody;
import org.greenrobot.eventbus.EventBus;
import com.alibaba.fastjson.JSONObject;
import io.reactivex.Observable;
import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.contrarywind.view.WheelView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.obvetor.changshua.merchants.R;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.AreaBean;
import com.obvetor.changshua.merchants.model.BankAndType;
import com.obvetor.changshua.merchants.model.BankBranchDTO;
import com.obvetor.changshua.merchants.model.DataModel;
import com.obvetor.changshua.merchants.model.EventMessage;
import com.obvetor.changshua.merchants.model.UpdateBankModel;
import com.obvetor.changshua.merchants.model.UploadimgDTO;
import com.obvetor.changshua.merchants.model.pojo.BasicDataBean;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;

import api.merchant.DataModelConvert;
import api.merchant.MerchantApi;
import app.ui.dialog.BankBranchDialog;
import app.ui.listener.AddCardConfirmListener;
import app.ui.listener.AddCardDismissListener;
import app.ui.listener.AddCardFocusListener;
import app.ui.listener.AddcardBankListener;
import app.ui.listener.AddcardPermissionCallback;
import app.ui.listener.BankCardNextClickListener;
import app.ui.listener.CityPickerListener;
import app.ui.listener.DialogDismissListener;
import app.ui.base.BasePresenter;
import app.torredor.presenter.MerchantDataPresenter;
import app.torredor.presenter.MerchantDataJsonType5Observer;
import app.torredor.presenter.MerchantDataJsonType4Observer;
import app.torredor.presenter.BasicInfoObserver;
import app.torredor.presenter.PageStatusObserver;
import app.torredor.presenter.MerchantDataModelObserver;
import app.torredor.presenter.StatusObserver;
import app.merchant.client.common.mvp.view.MerchantDataView;
import app.ui.helper.PermissionUtils;
import app.util.ToastUtils2;

import app.common.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class AddcardActivity extends BaseActivity implements MerchantDataView {
    @BindView(R.id.add_card_no)
    public ImageView add_card_no;

    @BindView(R.id.tv_name)
    public TextView tv_name;

    @BindView(R.id.bank_num)
    public EditText bank_num;

    @BindView(R.id.edt_phone)
    public EditText edt_phone;

    @BindView(R.id.title)
    public TitlebarView titlebarView;

    @BindView(R.id.bankbranch)
    public TextView bankbranch;

    @BindView(R.id.btn_next)
    public Button btn_next;

    /**
     * Replaced by the first selected picture when the picker returns; only its compressed path is
     * used.
     */
    public LocalMedia localMedia = new LocalMedia();

    /**
     * 1 when the bank lookup reports a debit-card type string, 2 for a credit-card type string;
     * any other type leaves the previous value, 0 at start, and that value is what gets submitted.
     */
    public int settleAccType;// 银行卡类型
    public String commissaryName = "";//委托人
    public String cardImageUrl = ""; //银行卡照片Url
    public Dialog confirmDialog; //银行卡识别确认dialog
    public UpdateBankModel.DataDTO updateBankData;//银行卡识别信息

    @BindView(R.id.rl_kaihuzhihang)
    public RelativeLayout rl_kaihuzhihang;
    @BindView(R.id.tv_cityP)
    public TextView tv_cityP;
    public String branchCode; //开户支行Code
    /**
     * Picks the branch taken in the code 3 reply: 1 only records the bank name, 2 also copies the
     * recognised card into the form, and INITIAL_STATE (0) runs neither branch.
     */
    public int pendingAction = INITIAL_STATE;// 待处理操作
    public String bankName = ""; //银行名称
    public String imagePath; //图片路径
    public String provinceCode;
    public String cityCode;
    /**
     * Parallel with cityNameList: entry i of cityNameList holds the child names of areaList entry
     * i, and the picker uses the pair as two linked wheels.
     */
    public List<AreaBean.DataDTO.AreaDTO> areaList = new ArrayList<>();
    public ArrayList<ArrayList<String>> cityNameList = new ArrayList<>();
    public static final int INITIAL_STATE = 0;

    /**
     * Every handler casts presenter to MerchantDataPresenter, so returning another type would make
     * those casts fail.
     */
    @Override
    public BasePresenter createPresenter() {
        return new MerchantDataPresenter();
    }

    @Override
    public void initData() {
        // Loads the merchant's basic data; showBasicData then fills the holder name that
        // submission reads back.
        MerchantDataPresenter addcardPresenter = (MerchantDataPresenter) this.presenter;
        MerchantApi.getBasicData().compose(RxSchedulersHelper.io_main()).compose(RxResultHelper.handleResult()).subscribe(new BasicInfoObserver(addcardPresenter));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_addcard;
    }

    @Override
    public void showMessage(String message) {
        ToastUtils2.show(this, message);
    }

    @Override
    public void initView() {

        // Only the left (back) button acts; it closes the screen, and the right click is a no-op.
        titlebarView.setTitleSize(18);
        titlebarView.setRightTextSize(16);
        titlebarView.setLeftDrawable(R.mipmap.back_white);
        titlebarView.setBackgroundResource(R.color.main_blue);
        titlebarView.setTitleColor(getResources().getColor(R.color.title_white));
        titlebarView.setTitle("更换结算卡");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {

            @Override
            public void rightClick() {

            }

            @Override
            public void leftClick() {

                finish();
            }
        });
    }

    @Override
    public void showBasicData(BasicDataBean basicDataBean) {
        // This text becomes commissaryName on submit, and an empty value blocks submission.
        tv_name.setText(basicDataBean.getCommissary());
    }

    @Override
    public void showDataModel(DataModel data) {
        // Code 1 means the card change succeeded: a "userStatusUpdate" event lets subscribers
        // refresh before the screen closes; any other code shows the server message.
        if (data.getCode() == 1) {
            EventBus.getDefault().post(new EventMessage("userStatusUpdate"));
            finish();
        } else {
            ToastUtils2.show(this, data.getMessage());
        }
    }

    @Override
    public void showLoading(String message) {
        showCustomDialog(message);
    }

    @Override
    public void hideLoading() {
        dismissCustomDialog();
    }

    @Override
    public void showError(String error) {
        ToastUtils2.show(this, error);
    }

    @Override
    public void showCodeError(int code, String result) {
        // Code 1 carries card-recognition output: on success it opens a dialog where the user
        // checks the recognised number; 4004 falls back to a plain image upload; anything else
        // shows the message.
        if (code == 1) {
            UpdateBankModel updateBankModel = JSON.parseObject(result, UpdateBankModel.class);
            if (updateBankModel.getCode() == 1) {
                // Kept so the code 3 handler can later take the card image URL from it.
                updateBankData = updateBankModel.getData();
                // Stored in the field, not a local, so the code 3 handler can dismiss it after the
                // bank lookup.
                confirmDialog = new Dialog(activity, R.style.PlainDialog);
                View view = View.inflate(activity, R.layout.dialog_addcard_tip, null);
                confirmDialog.setContentView(view);
                confirmDialog.setCancelable(false);
                Window window = confirmDialog.getWindow();
                window.setGravity(Gravity.CENTER);//设置对话框位置
                window.setWindowAnimations(R.style.DialogScaleAnimation);//设置窗口弹出动画
                // 90% of the screen width, e.g. a 1080 px screen gives a 972 px dialog with
                // wrap-content height.
                window.setLayout((int) (AppUtils.getScreenWidth(activity) * 0.9), WindowManager.LayoutParams.WRAP_CONTENT);
                confirmDialog.show();

                // Held in a field so the code 3 path reads the number as the user may have edited
                // it, not the raw recognition result.
                dialogBankNumEdit = view.findViewById(R.id.dialog_bank_num);

                String bankCardNumber = updateBankData.getBankCardNumber();
                //数据解码 输出需要的字符串
                byte[] decode = Base64.decode(bankCardNumber.getBytes(), Base64.DEFAULT);

                String ret = new String(decode);
                dialogBankNumEdit.setText(ret);

                ImageView close_btn = view.findViewById(R.id.close_btn);
                TextView btn_cancel = view.findViewById(R.id.btn_cancel);
                TextView btn_confirm = view.findViewById(R.id.btn_confirm);

                // Each listener gets the activity so it can reach fields such as confirmDialog and
                // dialogBankNumEdit.
                close_btn.setOnClickListener(new AddCardFocusListener(this));
                btn_confirm.setOnClickListener(new BankCardNextClickListener(this));
                btn_cancel.setOnClickListener(new AddCardDismissListener(this));
            } else if (updateBankModel.getCode() == 4004) {
                MerchantDataPresenter addcardPresenter = (MerchantDataPresenter) presenter;
                // Re-uploads the file at imagePath, which uploadPhoto set before recognition was
                // attempted.
                MerchantApi.uploadImage(imagePath).compose(RxSchedulersHelper.io_main()).subscribe(new PageStatusObserver(addcardPresenter));
            } else {
                ToastUtils2.show(activity, updateBankModel.getMessage());
            }
        } else if (code == 2) {
            // Code 2 is the upload reply. This dialog is a local that shadows the field, and the
            // confirm listener receives both the upload data and this dialog instance.
            UploadimgDTO uploadimgDTO = JSON.parseObject(result, UploadimgDTO.class);
            if (uploadimgDTO.getCode() == 1) {
                UploadimgDTO.DataDTO data = uploadimgDTO.getData();
                Dialog confirmDialog = new Dialog(activity, R.style.PlainDialog);
                View view = View.inflate(activity, R.layout.dialog_addcard_confirm, null);
                confirmDialog.setContentView(view);
                confirmDialog.setCancelable(false);
                Window window = confirmDialog.getWindow();
                window.setGravity(Gravity.CENTER);//设置对话框位置
                window.setWindowAnimations(R.style.DialogScaleAnimation);//设置窗口弹出动画
                window.setLayout((int) (AppUtils.getScreenWidth(activity) * 0.9), WindowManager.LayoutParams.WRAP_CONTENT);
                confirmDialog.show();

                Button exit = view.findViewById(R.id.exit);
                Button confirm = view.findViewById(R.id.confirm);
                confirm.setOnClickListener(new AddCardConfirmListener(this, data, confirmDialog));
                exit.setOnClickListener(new DialogDismissListener(confirmDialog));
            } else {
                ToastUtils2.show(activity, uploadimgDTO.getMessage());
            }
        } else if (code == 3) {
            BankAndType bankAndType = JSON.parseObject(result, BankAndType.class);
            if (bankAndType.getCode() == 1) {

                // Both paths record the bank name from the lookup; the card-type check below runs
                // whichever path was taken.
                if (pendingAction == 1) {
                    bankName = bankAndType.getData().getBank();
                    final String bankNumStr = bank_num.getText().toString().replaceAll(" ", "");
                } else if (pendingAction == 2) {
                    ToastUtils2.show(this, "保存成功");

                    // Taking the URL from recognition is what satisfies the non-empty photo check
                    // on submit.
                    cardImageUrl = updateBankData.getImgUrl();
                    bankName = bankAndType.getData().getBank();
                    Glide.with(this).load(cardImageUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(add_card_no);
                    // Spaces are stripped so a number typed as groups, e.g. "6222 0200", becomes
                    // "62220200".
                    final String bankNumStr = dialogBankNumEdit.getText().toString().replace(" ", "");

                    bank_num.setText(bankNumStr);
                    // Locks the field so the submitted number stays the one confirmed in the
                    // dialog.
                    bank_num.setEnabled(false);

                    final String str = bank_num.getText().toString().replaceAll(" ", "");
                    confirmDialog.dismiss();
                }

                // The type is compared as an exact string; a null type would throw here.
                if (bankAndType.getData().getType().equals("借记卡")) {
                    settleAccType = 1;

                } else if (bankAndType.getData().getType().equals("贷记卡")) {
                    settleAccType = 2;

                }
            } else {
                ToastUtils2.show(activity, bankAndType.getMessage());
            }
        } else if (code == 4) {
            BankBranchDTO BankBranchDTO = JSON.parseObject(result, BankBranchDTO.class);
            if (BankBranchDTO.getCode() == 1) {
                List<BankBranchDTO.DataDTO.RowsDTO> rowsDTOList = BankBranchDTO.getData().getRows();
                // The first reply creates and shows the dialog; later replies only swap its rows
                // in the existing instance without calling show again.
                if (branchDialog != null) {
                    branchDialog.updateBranches(rowsDTOList);
                } else {
                    branchDialog = new BankBranchDialog(this, "请选择开户支行", rowsDTOList);
                    branchDialog.setOnBtnOnClickListener(new AddcardBankListener(this));
                    branchDialog.dialog.show();
                }
            } else {
                ToastUtils2.show(this, BankBranchDTO.getMessage());
            }
        } else if (code == 5) {
            AreaBean areaBean = JSON.parseObject(result, AreaBean.class);
            if (areaBean.getCode() == 1) {
                // An empty area list stops here and keeps the previous areaList and cityNameList.
                if (areaBean.getData().getArea().size()==0){
                    ToastUtils2.show(this,"获取地区失败");
                    return;
                }
                areaList = areaBean.getData().getArea();
                // Cleared before rebuilding so repeated area requests don't append duplicate city
                // groups.
                cityNameList.clear();
                // For example, two provinces with cities [a, b, c] and [d] give cityNameList [[a,
                // b, c], [d]], aligned with areaList by index.
                for (int i = 0; i < areaList.size(); i++) {
                    ArrayList<String> cityName = new ArrayList();
                    for (int i2 = 0; i2 < areaList.get(i).getChildren().size(); i2++) {
                        String name = areaList.get(i).getChildren().get(i2).getName();
                        cityName.add(name);
                    }
                    cityNameList.add(cityName);
                }
                OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new CityPickerListener(this)).setBgColor(getResources().getColor(R.color.title_white)).setDividerType(WheelView.DividerType.FILL).setTitleBgColor(Color.WHITE).setOutSideColor(Color.WHITE).setSelectItemBgColor(getResources().getColor(R.color.title_white)).setBgColor(getResources().getColor(R.color.title_white)).setTitleText("开户省市").setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK).setContentTextSize(14).build();
                // The second wheel shows cityNameList at the index chosen on the first wheel.
                pvOptions.setPicker(areaList, cityNameList);
                pvOptions.show();
            } else {
                ToastUtils2.show(this, areaBean.getMessage());
            }

        }
    }

    public BankBranchDialog branchDialog;

    @OnClick({R.id.add_card_no, R.id.btn_next,R.id.rl_kaihuzhihang,R.id.verify_bank_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_card_no: //更换银行卡照片
                // Camera and storage permissions are requested together, and the callback
                // continues to photo selection.
                PermissionUtils.requestPermissions(this, new AddcardPermissionCallback(this), Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                break;
            case R.id.rl_kaihuzhihang: //开户支行必选 先选择省市
                // The branch query needs both provinceCode and cityCode, so the province and city
                // must be chosen first.
                if (TextUtils.isEmpty(provinceCode) || TextUtils.isEmpty(cityCode)) {
                    ToastUtils2.show(this, "请先选择开户省市");
                    return;
                } else {
                    MerchantDataPresenter addcardPresenter = (MerchantDataPresenter) presenter;
                    // The third argument is passed as an empty string.
                    MerchantApi.queryBankList(provinceCode, cityCode, "").compose(RxSchedulersHelper.io_main()).subscribe(new MerchantDataJsonType4Observer(addcardPresenter));
                }
                break;
            case R.id.verify_bank_btn: //获取开户省市列表
                {
                    MerchantDataPresenter addcardPresenter = (MerchantDataPresenter) presenter;
                    MerchantApi.getArea().compose(RxSchedulersHelper.io_main()).subscribe(new MerchantDataJsonType5Observer(addcardPresenter));
                    break;
                }
            case R.id.btn_next:
                // Checks run in a fixed order: photo, card number, branch, phone, then holder
                // name; the first failure shows its toast and stops.
                commissaryName = tv_name.getText().toString();

                // cardImageUrl starts as "", so this blocks submission until a recognised card
                // image URL has been stored.
                if (cardImageUrl.equals("")) {
                    ToastUtils2.show(this, "请上传银行卡照片");
                    return;
                }

                //银行卡号
                if (TextUtils.isEmpty(bank_num.getText().toString())) {
                    ToastUtils2.show(this, "请输入银行卡卡号");
                    return;
                }

                //开户支行
                if (TextUtils.isEmpty(branchCode)) {
                    ToastUtils2.show(this, "请选择开户支行");
                    return;
                }
                if (edt_phone.getText().toString().equals("")) {
                    ToastUtils2.show(this, "请输入银行预留手机号");
                    return;
                }
                if (commissaryName.equals("")) {
                    ToastUtils2.show(this, "自动获取姓名为空");
                    return;
                }

                MerchantDataPresenter addcardPresenter = (MerchantDataPresenter) presenter;
                String bankPhone = edt_phone.getText().toString().trim();
                // Spaces are stripped from the number as in the code 3 path; the phone is only
                // trimmed at its ends.
                String screenNum = bank_num.getText().toString().replace(" ", "");
                String baseUrl = MerchantApi.baseUrl;
                // screenNo carries the selected branchCode and screenNum the card number.
                JSONObject params = new JSONObject();
                params.put("cardInfoUrl", cardImageUrl);
                params.put("bankName", bankName);
                params.put("bankPhone", bankPhone);
                params.put("commissary", commissaryName);
                params.put("screenNum", screenNum);
                params.put("settleAccType", settleAccType);
                params.put("screenNo", branchCode);
                // The JSON params go as the body of a PUT request with the stored cookie header;
                // DataModelConvert parses the reply and ObservableBody adapts it into an
                // Observable of that body.
                String settleCardUrl = MerchantApi.settleCardUrl;
                ((Observable) ((PutRequest) ((PutRequest) ((PutRequest) new PutRequest<>(settleCardUrl)
                        .upJson(params.toJSONString())).headers("cookie", AppUtils.getString("cookie")))
                        .converter(new DataModelConvert())).adapt(new ObservableBody())).compose(RxSchedulersHelper.io_main())
                        .subscribe(new MerchantDataModelObserver(addcardPresenter));

                break;
        }
    }

    /**
     * Null until the code 1 recognition dialog has been built.
     */
    public EditText dialogBankNumEdit;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:

                    // obtainMultipleResult is read twice; only its first item is used, and its
                    // compressed path is uploaded.
                    if (PictureSelector.obtainMultipleResult(data).get(0) != null) {
                        localMedia = PictureSelector.obtainMultipleResult(data).get(0);
                        String bankNumStr = localMedia.getCompressPath();
                        uploadPhoto(bankNumStr);
                    }
                    break;
                //返回选中图片的文件路径
                case 101:
                    // Request 101 returns the picture path in the "filePath" extra; a null intent
                    // ends handling.
                    if (data == null) {
                        return;
                    } else {
                        uploadPhoto(data.getStringExtra("filePath"));
                    }
                    break;
            }
        }

    }

    /**
     * Records the path first, so a 4004 reply to the upload can fall back to uploadImage with the
     * same file, and then uploads it with type 3.
     */
    public final void uploadPhoto(String filePath) {
        imagePath = filePath;
        MerchantDataPresenter addcardPresenter = (MerchantDataPresenter) presenter;
        MerchantApi.uploadTypedFile(filePath, 3).compose(RxSchedulersHelper.io_main()).subscribe(new StatusObserver(addcardPresenter));
    }
}
