/*
 * Lets a user set a new password in two server steps: a request for an SMS code, then the new
 * password itself. Each step is sent as JSON built with Gson, goes out through the static
 * StringUtils helpers and is observed on the main thread. When showSmsCode gets a code-1 reply
 * that carries data, it stores the captcha key and image and opens a captcha dialog. A code-1
 * reply with no data starts a 60-second countdown on the get-SMS button instead. Submitting is
 * gated by canSubmit, which one shared text watcher keeps in step with the three inputs, and
 * showResponse closes the screen once the server reports code 1.
 */
package com.obvetor.changshua.merchants.ui.activity.login;

import android.app.Dialog;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.luck.picture.lib.tools.DoubleUtils;
import com.obvetor.changshua.merchants.R;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.ResponseData;
import com.obvetor.changshua.merchants.model.login.GSmsCodeModel;
import com.obvetor.changshua.merchants.model.login.PostForgetPass;
import com.obvetor.changshua.merchants.model.login.PostSmsCode;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;

import app.common.AppUtils;

import api.merchant.ApiUrls;
import api.merchant.RawResponseConverter;
import api.merchant.SmsCodeConverter2;

import app.ui.base.BasePresenter;
import app.torredor.presenter.NewPasswordObserver;
import app.torredor.presenter.PasswordPresenter;
import app.torredor.presenter.SmsCodeObserver2;
import app.merchant.client.common.mvp.view.SmsCodeView;

import app.login.ui.ForgetPassDismissClick;
import app.login.ui.ForgetPassInputClick;
import app.login.ui.ForgetPassTitlebarListener;

import app.util.text.StringUtils;

import app.ui.helper.SmsCountDownTimer;
import app.util.ToastUtils2;

import com.lzy.okgo.request.PostRequest;

import io.reactivex.Observable;

/**
 * @ Description :忘记密码
 */
public class ForgetPassActivity extends BaseActivity implements SmsCodeView {

    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.phone)
    public EditText phone;
    @BindView(R.id.sms_code)
    public EditText smsCode;
    @BindView(R.id.pass)
    public EditText pass;
    @BindView(R.id.define)
    public TextView define;
    @BindView(R.id.register_pass_type)
    public ImageView registerPassType;
    @BindView(R.id.get_sms)
    public TextView getSms;
    /**
     * Body of the last SMS-code request; it is rebuilt on each requestSmsCode call that passes the
     * phone checks.
     */
    public PostSmsCode smsCodeRequest;
    /**
     * Captcha key and image string taken from a code-1 SMS reply with data. requestSmsCode adds
     * each to the request only when it is non-empty. Both are reset to empty on each get-SMS press
     * and after a successful send.
     */
    public String captcha, captchaKey;
    /**
     * Captcha dialog; any earlier one is dismissed before a new one replaces it, so at most one is
     * left showing.
     */
    public Dialog dialog;
    /**
     * Starts false, so the password field begins hidden; each eye-icon tap flips it.
     */
    public boolean passwordVisible;

    public PostForgetPass forgetPassRequest;
    /**
     * False until the watcher sees all three fields non-empty. It is not computed at start-up, so
     * the submit button does nothing until the first edit.
     */
    public boolean canSubmit;
    /**
     * Countdown started after a successful SMS send; kept so onDestroy can cancel it.
     */
    public SmsCountDownTimer smsTimer;


    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_pass;
    }

    @Override
    public BasePresenter createPresenter() {
        return new PasswordPresenter();
    }

    @Override
    public void initView() {
        titlebarView = findViewById(R.id.title);
        titlebarView.setLeftDrawable(R.mipmap.back_blue_icon);
        titlebarView.setTitle("");
        titlebarView.setOnViewClick(new ForgetPassTitlebarListener(this));

        // One watcher serves all three fields, so an edit to any of them re-evaluates canSubmit
        // from the current text of every field.
        phone.addTextChangedListener(inputWatcher);
        pass.addTextChangedListener(inputWatcher);
        smsCode.addTextChangedListener(inputWatcher);
    }

    @Override
    public void showResponse(ResponseData response) {
        // Code 1 means the new password was accepted, so the screen closes after the toast. Any
        // other code shows the server message and leaves the form as it was filled in.
        if (response.getCode() == 1) {
            ToastUtils2.show(this, "设置新密码完成！");
            finish();
        } else {
            ToastUtils2.show(this, response.getMessage());
        }
    }

    @Override
    public void showSmsCode(GSmsCodeModel response, boolean open) {
        // Code 1 with data means an image captcha is wanted before the SMS is sent. Code 1 without
        // data means the SMS went out. Any other code only shows the server message.
        switch (response.getCode()) {
            case 1:
                if (response.getData() != null) {
                    captchaKey = response.getData().getCaptchaKey();
                    captcha = response.getData().getCaptcha();
                    if (null != dialog) {
                        dialog.dismiss();
                    }
                    dialog = new Dialog(this, R.style.dialog2);
                    View view = View.inflate(this, R.layout.dialog_register_input, null);
                    dialog.setContentView(view);
                    dialog.setCancelable(false);
                    // Centres the dialog with a slide-in animation and sizes it to 90% of the
                    // screen width, for example 972 px on a 1080 px-wide screen. Its height wraps
                    // the content.
                    StringUtils.setDialogWindow(dialog, Gravity.CENTER, R.style.TranslateFromBottomAnim)
                            .setLayout((int) (AppUtils.getScreenWidth(activity) * 0.9), LinearLayout.LayoutParams.WRAP_CONTENT);
                    dialog.show();

                    // Shows the dialog's title and hides its custom area, then the captcha row is
                    // made visible.
                    View titleLayout = view.findViewById(R.id.title);
                    titleLayout.setVisibility(View.VISIBLE);
                    View custom = view.findViewById(R.id.custom);
                    custom.setVisibility(View.GONE);

                    TextView cancel = view.findViewById(R.id.cancel);
                    TextView submit = view.findViewById(R.id.submit);
                    LinearLayout captchaLayout = view.findViewById(R.id.captchaLayout);
                    final EditText captchaEdit = view.findViewById(R.id.captcha_edit);
                    ImageView captchaImg = view.findViewById(R.id.captcha_img);

                    captchaLayout.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(captcha)) {
                        // Decodes the text after the first comma as Base64, and Glide loads those
                        // bytes as the captcha image. An empty captcha leaves the image view
                        // unset.
                        byte[] base64Bytes = Base64.decode(captcha.split(",")[1], Base64.DEFAULT);
                        Glide.with(this).load(base64Bytes).into(captchaImg);
                    }

                    // Submit goes to ForgetPassInputClick along with the captcha field, and cancel
                    // goes to ForgetPassDismissClick. The dialog is not cancelable, so these
                    // buttons are how it closes.
                    submit.setOnClickListener(new ForgetPassInputClick(this, captchaEdit));
                    cancel.setOnClickListener(new ForgetPassDismissClick(this));
                } else {
                    // Runs a 60 000 ms countdown in 1 000 ms ticks on the get-SMS button, so one
                    // tick per second for a minute.
                    smsTimer = new SmsCountDownTimer(getSms, 60 * 1000, 1000);
                    smsTimer.start();
                    // Clears the captcha so the next request is built without captcha fields.
                    captchaKey = "";
                    captcha = "";
                    ToastUtils2.show(this, "验证码发送成功，请注意查收！");
                    if (null != dialog) {
                        dialog.dismiss();
                    }
                }
                break;
            default:
                ToastUtils2.show(this, response.getMessage());
                break;
        }
    }

    @OnClick({R.id.define, R.id.get_sms, R.id.register_pass_type})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.get_sms:
                // Ignores a tap that follows the previous one too closely, so one press does not
                // send two SMS requests.
                if (DoubleUtils.isFastDoubleClick()) {
                    return;
                }
                // Each new press starts without a captcha, so any captcha demand has to come from
                // the server again.
                captchaKey = "";
                captcha = "";
                requestSmsCode(true);
                break;
            case R.id.define:
                // Taps are ignored silently until all three fields have text.
                if (!canSubmit)
                    return;
                String phoneNum = phone.getText().toString();
                String smsCodeText = smsCode.getText().toString();
                String passs = pass.getText().toString();
                // Checks run in order and only the first failure shows its toast: empty phone,
                // phone under 11 characters, empty SMS code, empty password, then a password
                // length outside 8 to 20 inclusive. For example, a 7-character password fails and
                // a 20-character one passes.
                if (TextUtils.isEmpty(phoneNum)) {
                    ToastUtils2.show(this, "请输入手机号码！");
                } else if (phoneNum.length() < 11) {
                    ToastUtils2.show(this, "手机号码格式不正确！");
                } else if (TextUtils.isEmpty(smsCodeText)) {
                    ToastUtils2.show(this, "请输入短信验证码！");
                } else if (TextUtils.isEmpty(passs)) {
                    ToastUtils2.show(this, "请输入密码！");
                } else if (passs.length() <= 20 && passs.length() >= 8) {
                    // Sends code, phone and password as JSON to the retrieve-password address. The
                    // raw reply goes through RawResponseConverter and then to NewPasswordObserver
                    // with this screen's presenter.
                    forgetPassRequest = new PostForgetPass();
                    forgetPassRequest.setCode(smsCodeText);
                    forgetPassRequest.setPhone(phoneNum);
                    forgetPassRequest.setPassword(passs);
                    // The cast holds because createPresenter returns a PasswordPresenter.
                    PasswordPresenter passwordPresenter = (PasswordPresenter) presenter;
                    String json = new Gson().toJson(forgetPassRequest);
                    ((Observable) StringUtils.toObservable((PostRequest) ((PostRequest) StringUtils.postJson(ApiUrls.retrievePasswordUrl, json))
                            .converter(new RawResponseConverter())))
                            .compose(RxSchedulersHelper.io_main()).subscribe(new NewPasswordObserver(passwordPresenter));
                } else
                    ToastUtils2.show(this, "请输入密码为8-20位的字符！");
                break;
            case R.id.register_pass_type:
                passwordVisible = !passwordVisible;
                if (passwordVisible) {
                    // The visible mode uses the visible-password variation and the hidden mode
                    // uses the password variation, each paired with its matching eye icon.
                    pass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    registerPassType.setImageResource(R.mipmap.login_visible_true_icon);
                } else {
                    pass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    registerPassType.setImageResource(R.mipmap.login_visible_false_icon);
                }
                // Moves the cursor to the end of the password after the input type changes, so
                // further typing appends.
                Editable eable4 = pass.getText();
                Selection.setSelection(eable4, eable4.length());
                break;
        }
    }


    public final void requestSmsCode(boolean open) {
        // Same phone checks as on submit, first empty and then fewer than 11 characters. Either
        // failure shows a toast and sends nothing.
        if (StringUtils.isEmpty(phone)) {
            ToastUtils2.show(this, "请输入手机号！");
        } else if (StringUtils.getLength(phone) < 11) {
            ToastUtils2.show(this, "手机号码格式不正确！");
        } else {
            smsCodeRequest = new PostSmsCode();
            if (!TextUtils.isEmpty(captchaKey)) {
                smsCodeRequest.setCaptchaKey(captchaKey);
            }
            if (!TextUtils.isEmpty(captcha)) {
                smsCodeRequest.setCaptcha(captcha);
            }
            smsCodeRequest.setPhone(phone.getText().toString());
            smsCodeRequest.setType(1);
            PasswordPresenter passwordPresenter = (PasswordPresenter) presenter;
            // Posts the JSON to the send-SMS address and parses the reply with SmsCodeConverter2.
            // The result goes to SmsCodeObserver2 together with the presenter and the open flag.
            String json = new Gson().toJson(smsCodeRequest);
            ((Observable) StringUtils.toObservable((PostRequest) ((PostRequest) StringUtils.postJson(ApiUrls.sendSmsUrl, json))
                    .converter(new SmsCodeConverter2())))
                    .compose(RxSchedulersHelper.io_main()).subscribe(new SmsCodeObserver2(passwordPresenter, open));
        }
    }

    /**
     * Shared by the phone, password and SMS-code fields; only onTextChanged does any work.
     */
    public TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Any empty field disables submission and sets the inactive button background. All
            // three non-empty enable it.
            if (StringUtils.isEmpty(phone) || StringUtils.isEmpty(pass) || StringUtils.isEmpty(smsCode)) {
                canSubmit = false;
                define.setBackgroundResource(R.drawable.login_button_false_big_icon);
            } else {
                canSubmit = true;
                define.setBackgroundResource(R.drawable.login_button_true_big_icon);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public void showLoading(String title) {
        showCustomDialog(title);
    }

    @Override
    public void hideLoading() {
        dismissCustomDialog();
    }

    @Override
    public void onDestroy() {
        // Stops a running countdown so it no longer updates the get-SMS button after the screen is
        // destroyed.
        if (smsTimer != null) {
            smsTimer.cancel();
        }
        super.onDestroy();
    }
}
