/*
 * Runs a magnetic-stripe card verification form. One shared TextWatcher enables the next button
 * only when all five inputs are filled: card number, holder name, ID number, the card's reserved
 * phone and the SMS code. The next button then posts all five as JSON to
 * MerchantApi.checkInventoryUrl with the stored cookie header. Photos of the bank card or ID card
 * come back through onActivityResult and are uploaded with MerchantApi.uploadTypedImage; the
 * PhotoUploadView callbacks Base64-decode the returned numbers into the fields. The countdown
 * button requests an SMS code from MerchantApi.checkSmsUrl, and every request is composed with
 * RxSchedulersHelper.io_main and RxResultHelper.handleResult before an observer wrapping the
 * AccountPresenter receives it.
 */
package com.obvetor.changshua.merchants.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;
import com.lzy.okgo.request.PostRequest;
import com.obvetor.changshua.merchants.R;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.ResponseData;
import com.obvetor.changshua.merchants.model.pojo.UploadImageBean;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.CountDownButton;
import com.obvetor.changshua.merchants.widget.TitlebarView;

import app.common.AppUtils;

import app.util.text.StringUtils;
import api.merchant.StringResponseConvert;
import api.merchant.MerchantApi;
import app.ui.listener.MagneticCameraPermissionCallback;
import app.ui.listener.MagneticPermissionCallback;
import app.ui.base.BasePresenter;
import app.torredor.presenter.AccountPresenter;
import app.torredor.presenter.StringResultObserver2;
import app.torredor.presenter.StringResultObserver;
import app.torredor.presenter.UploadImageObserver;
import app.torredor.presenter.UploadResultObserver;
import app.merchant.client.common.mvp.view.PhotoUploadView;
import app.ui.helper.PermissionUtils;
import app.util.ToastUtils2;

/**
 * Every request handler below casts the inherited presenter to AccountPresenter, which relies on
 * createPresenter returning one.
 */
public class MagneticActivity extends BaseActivity implements PhotoUploadView {


    @BindView(R.id.title)
    public TitlebarView titlebarView;


    @BindView(R.id.edt_bankcard)
    public EditText edt_bankcard;  //银行卡号

    @BindView(R.id.edt_name)
    public EditText edt_name;  //姓名

    @BindView(R.id.edt_idcard)
    public EditText edt_idcard; //身份证
    /**
     * Sent as "phone" in both the SMS request and the final check.
     */
    @BindView(R.id.bank_num)
    public EditText bank_num; //银行卡绑定手机号码

    /**
     * Sent as "code" in the final check only; requesting the SMS does not need it.
     */
    @BindView(R.id.edt_phone)
    public EditText edt_phone;  //验证码

    @BindView(R.id.bank_carmen_btn)
    public ImageView bank_carmen_btn; //拍摄银行卡正面

    @BindView(R.id.card_carmen_btn)
    public ImageView card_carmen_btn;  //拍摄身份证识别

    /**
     * Cancelled on title back, system back and destroy whenever isFinish reports it still running;
     * onUploadStart starts it only when finished.
     */
    @BindView(R.id.countDownButton)
    public CountDownButton countDownButton;
    @BindView(R.id.btn_next)
    public Button btn_next;//下一步

    /**
     * Replaced by the first picked item for request code 188; it starts as an empty LocalMedia
     * rather than null.
     */
    public LocalMedia selectedMedia = new LocalMedia();
    /**
     * Written by showUploadImageZ together with the card field.
     */
    public String decodedBankCardNumber = ""; //解析之后的银行卡号
    /**
     * Written by showUploadedImage together with the ID field.
     */
    public String decodedIdCardNumber = ""; //解析之后的身份证号


    /**
     * The watcher only reacts to changes, so the next button keeps its layout state until the
     * first edit or autofill.
     */
    @Override
    public void initView() {
        titlebarView.setTitleSize(18);
        titlebarView.setRightTextSize(16);
        titlebarView.setLeftDrawable(R.mipmap.ic_left);
        titlebarView.setBackgroundResource(R.color.title_color);
        titlebarView.setTitleColor(getResources().getColor(R.color.white));
        titlebarView.setTitle("磁条卡认证");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                //倒计时的状态
                if (!countDownButton.isFinish()) {
                    // A countdown still in progress is cancelled before the screen closes.
                    countDownButton.cancel();
                }
                finish();
            }

            @Override
            public void rightClick() {

            }
        });

        edt_bankcard.addTextChangedListener(textWatcher);
        edt_name.addTextChangedListener(textWatcher);
        edt_idcard.addTextChangedListener(textWatcher);
        bank_num.addTextChangedListener(textWatcher);
        edt_phone.addTextChangedListener(textWatcher);
    }

    /**
     * One watcher shared by all five inputs, so a change in any field re-evaluates all five
     * together.
     */
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // The button is enabled only when none of the five fields is empty per
            // StringUtils.isEmpty; for example, four filled and the code empty keeps it disabled
            // with ic_ok_no. setText from the autofill callbacks also runs this check.
            if (StringUtils.isEmpty(edt_bankcard) ||
                    StringUtils.isEmpty(edt_name) ||
                    StringUtils.isEmpty(edt_idcard) ||
                    StringUtils.isEmpty(bank_num) ||
                    StringUtils.isEmpty(edt_phone)
            ) {
                btn_next.setBackgroundResource(R.drawable.ic_ok_no);
                btn_next.setEnabled(false);
            } else {
                btn_next.setBackgroundResource(R.drawable.ic_ok);
                btn_next.setEnabled(true);
            }

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK is -1 and the later checks test 111 and 0, so a given result code reaches at
        // most one of the three branches.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Only the first picked item is used, and its compressed path, not the original,
                // is uploaded.
                case 188:
                    if (PictureSelector.obtainMultipleResult(data).get(0) != null) {
                        selectedMedia = PictureSelector.obtainMultipleResult(data).get(0);
                        //调用接口
                        uploadImage(selectedMedia.getCompressPath());

                    }
                    break;
                case 101:
                    // A null Intent returns at once, since the path is read from the filePath
                    // extra.
                    if (data == null) {
                        return;
                    }
                    String filePath = data.getStringExtra("filePath");

                    uploadImage(filePath);
                    break;
            }
        }
        if (resultCode == 111) {
            String filePath = data.getStringExtra("filePath");
            int type = data.getIntExtra("type", 0);
            // Only types 1 and 11 are uploaded, with image type 0 and an UploadResultObserver; any
            // other type is ignored.
            if (type == 1 || type == 11) {
                AccountPresenter accountPresenter = (AccountPresenter) presenter;
                MerchantApi.uploadTypedImage(filePath, 0)
                        .compose(RxSchedulersHelper.io_main())
                        .compose(RxResultHelper.handleResult())
                        .subscribe(new UploadResultObserver(accountPresenter));
            }
        }
        // Result code 0 equals RESULT_CANCELED, so a cancelled screen only gets the cancel toast.
        if (resultCode == 0) {
            ToastUtils2.show(MagneticActivity.this, "取消");
        }
    }

    /**
     * 提交银行卡图片
     *
     * @param filePath 图片地址
     */
    public final void uploadImage(String filePath) {
        // Both the 188 and 101 paths upload with image type 3 and an UploadImageObserver, separate
        // from the type 0 upload for result code 111.
        AccountPresenter accountPresenter = (AccountPresenter) presenter;
        MerchantApi.uploadTypedImage(filePath, 3)
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new UploadImageObserver(accountPresenter));
    }


    /**
     * Shared handler for all four clickable views; it branches on the clicked view's id.
     */
    @OnClick({R.id.bank_carmen_btn, R.id.card_carmen_btn, R.id.countDownButton, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both camera buttons first request camera and storage permissions; the callback
            // objects decide what runs once they are granted.
            case R.id.bank_carmen_btn:
                //银行卡
                PermissionUtils.requestPermissions(
                        this,
                        new MagneticPermissionCallback(this),
                        "android.permission.CAMERA",
                        "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE");
                break;
            case R.id.btn_next: { //下一步
                // Checks fields in screen order and toasts only the first empty one; only an exact
                // empty string is rejected, so whitespace passes.
                if (edt_bankcard.getText().toString().equals("")) {
                    ToastUtils2.show(this, "请输入需要认证的磁条卡卡号");
                    return;
                }
                if (edt_name.getText().toString().equals("")) {
                    ToastUtils2.show(this, "请输入持卡人姓名");
                    return;
                }
                if (edt_idcard.getText().toString().equals("")) {
                    ToastUtils2.show(this, "请输入持卡人身份证号");
                    return;
                }
                if (bank_num.getText().toString().equals("")) {
                    ToastUtils2.show(this, "请输入此卡预留手机号");
                    return;
                }
                if (edt_phone.getText().toString().equals("")) {
                    ToastUtils2.show(this, "请输入短信验证码");
                    return;
                }

                AccountPresenter accountPresenter = (AccountPresenter) presenter;
                // Body keys are cardNumber, name, idCard, phone and code; the session value saved
                // under "cookie" goes in the request header.
                JSONObject params = StringUtils.jsonOf(
                        "cardNumber", edt_bankcard.getText().toString(),  //银行卡号
                        "name", edt_name.getText().toString());  //名字
                params.put("idCard", edt_idcard.getText().toString()); //身份证号
                params.put("phone", bank_num.getText().toString());  //手机号码
                params.put("code", edt_phone.getText().toString());  //验证码
                // Observed with StringResultObserver2, whereas the SMS request uses
                // StringResultObserver.
                StringUtils.toObservable(new PostRequest<ResponseData<String>>(MerchantApi.checkInventoryUrl)
                                .upJson(params.toJSONString())
                                .headers("cookie", AppUtils.getString("cookie"))
                                .converter(new StringResponseConvert()))
                        .compose(RxSchedulersHelper.io_main())
                        .compose(RxResultHelper.handleResult())
                        .subscribe(new StringResultObserver2(accountPresenter));

                break;
            }
            case R.id.card_carmen_btn:
                //身份证
                PermissionUtils.requestPermissions(
                        (FragmentActivity) activity,
                        new MagneticCameraPermissionCallback(this, "1"),
                        "android.permission.CAMERA",
                        "android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE"
                );
                break;
            case R.id.countDownButton: { //获取短信验证码
                // Drops a tap that follows the previous one too closely, so one press sends one
                // SMS request.
                if (DoubleUtils.isFastDoubleClick()) {
                    return;
                }
                // Phone is checked before card number, so with both empty only the phone toast
                // appears.
                if (StringUtils.isEmpty(bank_num)) {
                    ToastUtils2.show(this, "请输入手机号！");
                } else if (StringUtils.isEmpty(edt_bankcard)) {
                    ToastUtils2.show(this, "请输入需要认证的磁条卡卡号！");
                } else {
                    AccountPresenter accountPresenter = (AccountPresenter) presenter;
                    // Only cardNumber and phone are sent to request the code.
                    JSONObject params = StringUtils.jsonOf(
                            "cardNumber", edt_bankcard.getText().toString(),
                            "phone", bank_num.getText().toString());
                    StringUtils.toObservable(new PostRequest<ResponseData<String>>(MerchantApi.checkSmsUrl)
                                    .upJson(params.toJSONString())
                                    .headers("cookie", AppUtils.getString("cookie"))
                                    .converter(new StringResponseConvert()))
                            .compose(RxSchedulersHelper.io_main())
                            .compose(RxResultHelper.handleResult())
                            .subscribe(new StringResultObserver(accountPresenter));
                }
                break;
            }
            default:
                break;
        }
    }


    @Override
    public void onBackPressed() {
        // super runs first and may finish the activity; the countdown is cancelled after it, and
        // onDestroy repeats the same check.
        super.onBackPressed();

        //倒计时的状态销毁
        if (!countDownButton.isFinish()) {
            countDownButton.cancel();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // isFinish is checked first so a stopped countdown is not cancelled again.
        if (!countDownButton.isFinish()) {
            countDownButton.cancel();
        }
    }

    @Override
    public void showUploadImageZ(UploadImageBean uploadImageBean) {
        // The card number arrives Base64-encoded and is decoded with the platform default charset;
        // writing it to the field re-runs the watcher.
        decodedBankCardNumber = new String(Base64.decode(uploadImageBean.getBankCardNumber().getBytes(), Base64.DEFAULT));
        edt_bankcard.setText(decodedBankCardNumber);

    }

    @Override
    public void showUploadedImage(UploadImageBean uploadImageBean) {  //身份证信息自动填充
        // The ID number is decoded the same way while the name is used as returned; both setText
        // calls re-run the watcher.
        decodedIdCardNumber = new String(Base64.decode(uploadImageBean.getNum().getBytes(), Base64.DEFAULT));
        edt_idcard.setText(decodedIdCardNumber);
        edt_name.setText(uploadImageBean.getName());
    }

    @Override
    public void onUploadStart() {
        // Starts the countdown only when it is not running, so repeated calls do not restart it.
        if (countDownButton.isFinish()) {
            countDownButton.start();
        }
    }

    @Override
    public void onUploadDone() {
        // A success toast and finish close the form.
        ToastUtils2.show(this, "认证成功!");
        finish();
    }

    /**
     * 显示信息
     *
     * @param message
     */
    @Override
    public void showMessage(String message) {
        ToastUtils2.show(this, message);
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
    public int getLayoutId() {
        return R.layout.activity_magnetic;
    }

    @Override
    public BasePresenter createPresenter() {
        // Must stay an AccountPresenter because every handler above casts presenter to that type.
        return new AccountPresenter();
    }


}
