/*
 * Runs the merchant sign-up screen, where the user enters a phone number, an SMS code and a
 * password, ticks an agreement toggle, and submits. Text changes in the three inputs recompute
 * whether the register button is active. Requesting an SMS code posts the phone number plus any
 * captcha key and value held at that moment, and showSmsCode handles the reply by opening an
 * image-captcha dialog or starting a 60-second resend countdown. Submitting checks the inputs in a
 * fixed order and posts JSON to the register endpoint, with results going to observers that
 * receive the RegisterPresenter.
 */
package com.obvetor.changshua.merchants.ui.activity.login;

import app.login.ui.MerchantServiceSpan;
import app.login.ui.RegisterDismissClick;
import app.login.ui.RegisterInputClick;
import app.login.ui.PrivacyPolicySpan;
import app.login.ui.UserAgreementSpan;

import android.app.Dialog;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;
import com.obvetor.changshua.merchants.R;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.luck.picture.lib.tools.DoubleUtils;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.login.GSmsCodeModel;
import com.obvetor.changshua.merchants.model.login.PostRegister;
import com.obvetor.changshua.merchants.model.login.PostSmsCode;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;

import app.util.text.StringUtils;
import api.merchant.ApiUrls;
import api.merchant.ResponseDataConvert;
import api.merchant.SmsCodeConverter;
import app.ui.base.BasePresenter;
import com.obvetor.changshua.merchants.ui.presenter.RegisterPresenter;
import app.torredor.presenter.RegisterResultObserver;
import app.torredor.presenter.SmsCodeObserver;
import app.merchant.client.common.mvp.view.SmsCodeCheckView;
import app.ui.helper.SmsCountDownTimer;
import app.util.ToastUtils2;

import app.common.AppUtils;

public class RegisterActivity extends BaseActivity implements SmsCodeCheckView {


    @BindView(R.id.register_phone)
    public EditText registerPhone;
    @BindView(R.id.register_pass)
    public EditText registerPass;
    @BindView(R.id.sms_code)
    public EditText smsCode;
    @BindView(R.id.get_sms)
    public TextView getSms;
    @BindView(R.id.register_pass_type)
    public ImageView registerPassType;
    @BindView(R.id.register_remember_password_icon)
    public ImageView registerRememberPasswordIcon;
    @BindView(R.id.agreement)
    public TextView agreement;
    @BindView(R.id.register)
    public TextView register;
    @BindView(R.id.title)
    public TitlebarView titlebarView;


    /**
     * Both toggles start false, so the password starts masked and registration stays blocked until
     * the user taps the tick icon.
     */
    public boolean passwordVisible;
    public boolean rememberPassword;

    /**
     * Records whether all three inputs are non-empty; updateRegisterButton maintains it, and the
     * register click checks it first.
     */
    public boolean registerEnabled;

    public PostSmsCode smsCodeRequest;
    /**
     * Captcha key and value from the last reply that asked for a captcha. They are reset to "" on
     * each get_sms tap and after a successful send, and added to the next SMS request only when
     * non-empty.
     */
    public String captchaKey;
    public String captcha;

    /**
     * Held so onDestroy can cancel a countdown that is still running.
     */
    public SmsCountDownTimer countDownTimer;
    public Dialog captchaDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void onSmsDone() {
        ToastUtils2.show(this, "注册成功");
        finish();
    }

    @Override
    public BasePresenter createPresenter() {
        return new RegisterPresenter();
    }


    @Override
    public void hideLoading() {
        dismissCustomDialog();
    }


    @Override
    public void showLoading(String msg) {
        showCustomDialog(msg);
    }


    @Override
    public void initView() {
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        // One watcher is shared by all three inputs, so any edit re-evaluates the button.
        registerPhone.addTextChangedListener(inputWatcher);
        smsCode.addTextChangedListener(inputWatcher);
        registerPass.addTextChangedListener(inputWatcher);
        // Builds the agreement line as one string with three clickable ranges. The parts are 7, 6,
        // 6 and 15 characters long, so the spans cover [7,13), [13,19) and [19,34).
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        String text1 = "我已阅读并同意";
        String text2 = "《用户协议》";
        String text3 = "《隐私政策》";
        String text4 = "《特约商户受理银行卡服务协议》";
        ssb.append(text1);
        ssb.append(text2);
        ssb.append(text3);
        ssb.append(text4);

        // Span ends are exclusive, so the ranges meet without overlap. The offsets come from the
        // concatenated strings, so editing any text moves the later ranges with it.
        ssb.setSpan(new UserAgreementSpan(this), text1.length(), (text1 + text2).length(), 0);
        ssb.setSpan(new PrivacyPolicySpan(this), (text1 + text2).length(), (text1 + text2 + text3).length(), 0);
        ssb.setSpan(new MerchantServiceSpan(this), (text1 + text2 + text3).length(), (text1 + text2 + text3 + text4).length(), 0);

        // LinkMovementMethod is needed for the clickable spans to receive taps.
        agreement.setMovementMethod(LinkMovementMethod.getInstance());
        agreement.setText(ssb, TextView.BufferType.SPANNABLE);
        agreement.setHighlightColor(ContextCompat.getColor(this, R.color.link_highlight));
        // Sets the button's initial state before any typing happens.
        updateRegisterButton();
    }

    @Override
    public void showSmsCode(GSmsCodeModel data, boolean isSmsCode) {
        // Only code 1 is handled as success; any other code shows the server's message. With code
        // 1, non-null data means a captcha is required, and null data means the SMS was sent.
        int codeType = data.getCode();
        if (codeType == 1) {
            if (data.getData() != null) {
                captchaKey = data.getData().getCaptchaKey();
                captcha = data.getData().getCaptcha();

                // The dialog is not cancelable, so the user must leave it through confirm or
                // cancel.
                captchaDialog = new Dialog(RegisterActivity.this, R.style.PlainDialog);
                final View captView = View.inflate(RegisterActivity.this, R.layout.dialog_captcha, null);
                captchaDialog.setContentView(captView);
                captchaDialog.setCancelable(false);

                Window w = StringUtils.setDialogWindow(captchaDialog, Gravity.CENTER, R.style.DialogScaleAnimation);
                // Dialog width is 90% of the screen width; for example, 1080 px gives 972.
                int width = (int) (AppUtils.getScreenWidth(activity) * 0.9);
                w.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
                captchaDialog.show();

                // The shared dialog layout is adapted here: the title and captcha row are shown
                // and the plain message area is hidden.
                captView.findViewById(R.id.title).setVisibility(View.VISIBLE);
                captView.findViewById(R.id.dialog_content).setVisibility(View.GONE);
                TextView userService = captView.findViewById(R.id.cancel);
                TextView action = captView.findViewById(R.id.confirm);
                LinearLayout captchaLayout = captView.findViewById(R.id.captchaLayout);
                EditText captchaEt = captView.findViewById(R.id.captcha_et);
                ImageView captchaIv = captView.findViewById(R.id.captcha_iv);
                captchaLayout.setVisibility(View.VISIBLE);
                // Only the part after the first comma is Base64-decoded, so the captcha string is
                // expected to carry a prefix before a comma. The decoded bytes go to Glide as an
                // image.
                if (!TextUtils.isEmpty(captcha)) {
                    //解码 Base64 图形验证码并显示
                    Glide.with(this).load(Base64.decode(captcha.split(",")[1], Base64.DEFAULT)).into(captchaIv);
                }
                // Confirm passes the captcha input to RegisterInputClick; cancel uses
                // RegisterDismissClick.
                action.setOnClickListener(new RegisterInputClick(this, captchaEt));
                userService.setOnClickListener(new RegisterDismissClick(this));
            } else {
                // Counts down 60000 ms in 1000 ms ticks on the get_sms button.
                countDownTimer = new SmsCountDownTimer(getSms, 60000, 1000);
                countDownTimer.start();
                captchaKey = "";
                captcha = "";
                ToastUtils2.show(RegisterActivity.this, "验证码发送成功，请注意查收！");
                // Closes a captcha dialog that is still open from an earlier reply.
                if (captchaDialog != null) {
                    captchaDialog.dismiss();
                }
            }

        } else {
            ToastUtils2.show(this, data.getMessage());

        }
    }

    @Override
    public void onDestroy() {
        // Stops the countdown so it does not keep updating getSms after the screen is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @OnClick({R.id.register, R.id.register_pass_type, R.id.get_sms, R.id.register_remember_password_icon})
    public void onViewClicked(View view) {
        // One handler serves four buttons, bound through @OnClick on their ids.
        switch (view.getId()) {
            case R.id.register:
                // The checks run in order and stop at the first failure: button enabled, phone and
                // password present, phone at least 11 characters, SMS code present, password 8 to
                // 20 characters, agreement toggle on.
                if (!registerEnabled) return;
                if (StringUtils.isEmpty(registerPhone) || StringUtils.isEmpty(registerPass)) {
                    ToastUtils2.show(this, "用户名和密码不能为空！");
                    return;
                }
                if (StringUtils.getLength(registerPhone) < 11) {
                    ToastUtils2.show(this, "手机号码格式不正确！");
                    return;
                }
                if (StringUtils.isEmpty(smsCode)) {
                    ToastUtils2.show(this, "请输入短信验证码！");
                    return;
                }
                // A 7-character password fails the lower bound and a 21-character one fails the
                // upper bound; 8 and 20 both pass.
                if (StringUtils.getLength(registerPass) > 20 || StringUtils.getLength(registerPass) < 8) {
                    ToastUtils2.show(this, "请输入密码为8-20位的字符！");
                    return;
                }
                if (!rememberPassword) {
                    ToastUtils2.show(this, "请阅读并勾选注册协议！");
                    return;
                }
                //手机格式正确，调用注册接口
                PostRegister postRegister = new PostRegister();
                postRegister.setPhone(registerPhone.getText().toString());
                postRegister.setPassword(registerPass.getText().toString());
                postRegister.setCode(smsCode.getText().toString());
                // Relies on createPresenter having built a RegisterPresenter.
                RegisterPresenter registerPresenter = (RegisterPresenter) presenter;
                String registerJson = new Gson().toJson(postRegister);
                // The post runs on an IO thread, and the result reaches RegisterResultObserver on
                // the main thread.
                StringUtils.toObservable(StringUtils.postJson(ApiUrls.registerUrl, registerJson).converter(new ResponseDataConvert()))
                        .compose(RxSchedulersHelper.io_main()).subscribe(new RegisterResultObserver(registerPresenter));
                break;
            case R.id.get_sms:
                //获取验证码，先判断手机号是否为11位，然后调用短信验证码接口
                if (DoubleUtils.isFastDoubleClick()) {
                    //快速双击
                    return;
                }
                // Clears any held captcha so a fresh tap asks without one; true is passed as
                // isFirst for this tap-started request.
                captchaKey = "";
                captcha = "";
                requestSmsCode(true);
                break;
            case R.id.register_pass_type:
                // Each tap switches between visible and masked text input types and shows the
                // matching icon.
                passwordVisible = !passwordVisible;
                if (passwordVisible) {
                    registerPass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    registerPassType.setImageResource(R.mipmap.password_shown);
                } else {
                    registerPass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    registerPassType.setImageResource(R.mipmap.password_hidden);
                }
                // Changing the input type can move the caret, so it is put back at the end of the
                // text.
                Editable editable = registerPass.getText();
                Selection.setSelection(editable, editable.length());
                break;
            case R.id.register_remember_password_icon:
                // This is the toggle that the register branch requires to be on.
                rememberPassword = !rememberPassword;
                registerRememberPasswordIcon.setImageResource(rememberPassword ? R.mipmap.check_selected : R.mipmap.check_unselected);

                break;
        }
    }

    /**
     * 请求短信验证码
     */
    public final void requestSmsCode(boolean isFirst) {
        // Applies the same phone checks as register: non-empty and at least 11 characters.
        if (StringUtils.isEmpty(registerPhone)) {
            ToastUtils2.show(this, "请输入手机号！");
            return;
        }
        if (StringUtils.getLength(registerPhone) < 11) {
            ToastUtils2.show(this, "手机号码格式不正确！");
            return;
        }
        smsCodeRequest = new PostSmsCode();
        if (!TextUtils.isEmpty(captchaKey)) {
            smsCodeRequest.setCaptchaKey(captchaKey);
        }
        if (!TextUtils.isEmpty(captcha)) {
            smsCodeRequest.setCaptcha(captcha);
        }
        smsCodeRequest.setPhone(registerPhone.getText().toString());
        smsCodeRequest.setType(0);
        // 发送短信验证码请求
        RegisterPresenter registerPresenter = (RegisterPresenter) presenter;
        String smsCodeJson = new Gson().toJson(smsCodeRequest);
        // SmsCodeConverter parses the reply, and SmsCodeObserver receives both the presenter and
        // isFirst.
        StringUtils.toObservable(StringUtils.postJson(ApiUrls.registerSmsUrl, smsCodeJson).converter(new SmsCodeConverter()))
                .compose(RxSchedulersHelper.io_main()).subscribe(new SmsCodeObserver(registerPresenter, isFirst));

    }

    public final void updateRegisterButton() {
        // Only checks that the inputs are non-empty; their content is validated on the register
        // click.
        if (StringUtils.isEmpty(registerPhone) || StringUtils.isEmpty(registerPass) || StringUtils.isEmpty(smsCode)) {
            registerEnabled = false;
            register.setBackgroundResource(R.drawable.shape_loginbtn_unselect);
        } else {
            registerEnabled = true;
            register.setBackgroundResource(R.drawable.shape_loginbtn);
        }
    }

    /**
     * Created as a field initializer so it exists before initView attaches it; only onTextChanged
     * does anything.
     */
    public TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            updateRegisterButton();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };


}
