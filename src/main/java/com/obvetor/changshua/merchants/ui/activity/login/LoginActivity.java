/*
 * Signs a user in by phone and password, and also offers a password-free login flow. On start it
 * restores the remembered phone and password from preferences. A shared watcher keeps canLogin and
 * the login button background in step with both fields. A valid login tap sends only the phone
 * number to the password-setup check address and hands the credentials and the presenter to
 * LoginCheckObserver. onDetailsDone then stores the login state and remembered credentials and
 * opens MainActivity. loadingDialog2 holds the single loading dialog; showCustomDialog replaces it
 * on each call and dismissCustomDialog clears it.
 */
package com.obvetor.changshua.merchants.ui.activity.login;

import io.reactivex.Observable;
import com.lzy.okgo.request.GetRequest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvetor.changshua.merchants.R;
import com.obvetor.changshua.merchants.app.App;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.login.PostLogin;
import com.obvetor.changshua.merchants.ui.activity.MainActivity;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.CustomDialog;

import app.common.AppUtils;

import api.merchant.ApiUrls;
import api.merchant.CheckPassConverter;

import app.ui.base.BasePresenter;
import app.torredor.presenter.LoginCheckObserver;
import app.torredor.presenter.DetailsPresenter;
import app.merchant.client.common.mvp.view.DetailsView;

import app.login.ui.AuthorizeCallback;
import app.login.ui.LoginCallbackHolder;
import app.login.ui.OneClickLoginCallback;
import app.login.ui.PrefetchTimingCallback;

import app.util.text.StringUtils;

import app.ui.helper.IntentBuilder;
import app.util.NetworkUtils;
import app.util.ToastUtils2;

import f.c.a.a_2;
import f.c.a.d_2;
import app.login.task.h_2;
import app.login.task.k;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity implements DetailsView {
    public static final int DEFAULT_INT = 0;
    @BindView(R.id.login_phone)
    public EditText loginPhone;
    @BindView(R.id.login_pass)
    public EditText loginPass;
    @BindView(R.id.login_pass_type)
    public ImageView loginPassType;
    @BindView(R.id.login)
    public TextView login;
    @BindView(R.id.remember_password_icon)
    public ImageView rememberPasswordIcon;

    /**
     * Defaults to remembering, so unless the icon is tapped, onDetailsDone stores the password for
     * the next start.
     */
    public boolean rememberPassword = true;
    public boolean passwordVisible;
    /**
     * Mirrors whether both fields have text; set only by updateLoginButton.
     */
    public boolean canLogin;
    /**
     * Current loading dialog, or null when none is showing.
     */
    public CustomDialog loadingDialog2;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public BasePresenter createPresenter() {
        return new DetailsPresenter();
    }

    @Override
    public void initView() {
        // Sets the noticeShow preference to true on every start of this screen, after posting the
        // string event on the default EventBus.
        EventBus.getDefault().post("finishSpalsh");
        AppUtils.putBoolean("noticeShow", true);
        //预取号
        final long startTime = System.currentTimeMillis();
        a_2.b().c(new PrefetchTimingCallback(startTime));

        // The restored values are set before the watcher is added, so restoring them does not
        // trigger it.
        String phones = AppUtils.getString("remberUserName");
        String pass = AppUtils.getString("remberuserPass");
        loginPhone.setText(phones);
        loginPass.setText(pass);

        loginPhone.addTextChangedListener(inputWatcher);
        loginPass.addTextChangedListener(inputWatcher);
        // Computes the button state once for the restored text, because the watcher reacts only to
        // later edits.
        updateLoginButton();
    }

    @Override
    public void showMessageY(String msg) {
        ToastUtils2.show(this, msg);
        // The toast always shows. When the message contains the no-password text,
        // ForgetPassActivity is also opened, and this screen is not finished.
        if (msg.contains("该账号未设置密码")) {
            IntentBuilder intentBuilder = IntentBuilder.from(this);
            intentBuilder.targetClass = ForgetPassActivity.class;
            intentBuilder.start();
        }
    }

    @Override
    public void showLoading(String title) {
        showCustomDialog(title);
    }

    @Override
    public void hideLoading() {
        dismissCustomDialog();
    }

    @OnClick({R.id.login_pass_type, R.id.login, R.id.forget_password, R.id.remember_password_icon, R.id.zhimazhifu, R.id.register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.remember_password_icon:
                // Only flips the flag and the icon; the choice takes effect in onDetailsDone.
                rememberPassword = !rememberPassword;
                rememberPasswordIcon.setImageResource(rememberPassword ? R.mipmap.book_choose_true_icon : R.mipmap.book_choose_false_icon);
                break;
            case R.id.login_pass_type:
                passwordVisible = !passwordVisible;
                if (passwordVisible) {
                    loginPass.setInputType(InputType.TYPE_CLASS_TEXT
                            | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    loginPassType.setImageResource(R.mipmap.login_visible_true_icon);
                } else {
                    loginPass.setInputType(InputType.TYPE_CLASS_TEXT
                            | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    loginPassType.setImageResource(R.mipmap.login_visible_false_icon);
                }
                // Keeps the cursor at the end of the password after the input type changes.
                Editable eable = loginPass.getText();
                Selection.setSelection(eable, eable.length());
                break;
            case R.id.login:
                // Ignores the tap while either field is empty.
                if (!canLogin) {
                    break;
                }
                // The first failing check wins: an empty field, a phone under 11 characters, then
                // a password length outside 8 to 20 inclusive. For example, an 8-character
                // password passes and a 21-character one is rejected.
                if (StringUtils.isEmpty(loginPhone)
                        || StringUtils.isEmpty(loginPass)) {
                    ToastUtils2.show(this, "用户名和密码不能为空！");
                } else if (StringUtils.getLength(loginPhone) < 11) {
                    ToastUtils2.show(this, "手机号码格式不正确！");
                } else if (StringUtils.getLength(loginPass) > 20 || StringUtils.getLength(loginPass) < 8) {
                    ToastUtils2.show(this, "请输入密码为8-20位的字符！");
                } else {
                    PostLogin postLogin = new PostLogin();
                    postLogin.setUsername(loginPhone.getText().toString());
                    postLogin.setPassword(loginPass.getText().toString());
                    // The cast holds because createPresenter returns a DetailsPresenter.
                    DetailsPresenter loginPresenter = (DetailsPresenter) presenter;
                    String username = postLogin.getUsername();
                    // Only the phone goes into this GET request, as the phone parameter.
                    // CheckPassConverter parses the reply, and LoginCheckObserver receives both
                    // the presenter and the full PostLogin with the password.
                    String url = ApiUrls.checkPasswordSetupUrl;
                    ((Observable) StringUtils.toObservable((GetRequest) ((GetRequest) new GetRequest<>(url)
                            .params("phone", username, new boolean[0])).converter(new CheckPassConverter())))
                            .compose(RxSchedulersHelper.io_main()).subscribe(new LoginCheckObserver(loginPresenter, postLogin));
                }
                break;
            case R.id.forget_password: {
                //忘记密码
                IntentBuilder intentBuilder = IntentBuilder.from(this);
                intentBuilder.targetClass = ForgetPassActivity.class;
                intentBuilder.start();
                break;
            }
            case R.id.register: {
                //注册
                IntentBuilder intentBuilder = IntentBuilder.from(this);
                intentBuilder.targetClass = RegisterActivity.class;
                intentBuilder.start();
                break;
            }
            case R.id.zhimazhifu:
                //免密登陆
                if (NetworkUtils.isNetworkConnected(activity)) {
                    // The loading dialog stays up until dismissCustomDialog runs, for example from
                    // clearSession.
                    showCustomDialog("正在拉取...");
                    final long startTime = System.currentTimeMillis();
                    a_2 loginManager = a_2.b();
                    Context context = App.context;
                    Drawable buttonDrawable = context.getResources().getDrawable(R.drawable.login_button_true_big_icon);
                    Drawable checkedDrawable = context.getResources().getDrawable(R.mipmap.book_choose_true_icon);
                    Drawable uncheckedDrawable = context.getResources().getDrawable(R.mipmap.book_choose_false_icon);
                    //添加授权页面控件
                    TextView textView = new TextView(context);
                    textView.setText("账号密码登录");
                    textView.setTextColor(context.getResources().getColor(R.color.color_FFFFFF));
                    textView.setTextSize(2, 15);
                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    lp.setMargins(0, AppUtils.dp2px(context, 456), 0, 0);
                    lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    textView.setLayoutParams(lp);
                    ImageView imageView = new ImageView(context);
                    imageView.setBackgroundResource(R.mipmap.other_login_icon);
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    imageView.setLayoutParams(new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
                    // Every builder field is assigned here, and then the result of b() is passed
                    // to loginManager.g.
                    f.c.a.h.c_2.a_2 configBuilder = new f.c.a.h.c_2.a_2();
                    configBuilder.c = true;
                    configBuilder.d = 0;
                    configBuilder.e = 0;
                    configBuilder.a_5 = context.getResources().getColor(R.color.color_FFFFFF);
                    configBuilder.b = true;
                    configBuilder.g = 234;
                    configBuilder.h = 20;
                    configBuilder.f = context.getResources().getColor(R.color.color_FFFFFF);
                    configBuilder.i = 272;
                    configBuilder.k = 15;
                    configBuilder.j = context.getResources().getColor(R.color.text_hint);
                    configBuilder.l = 367;
                    configBuilder.m = buttonDrawable;
                    configBuilder.a(textView, false, false, (ctx, v) -> a_2.b().f());
                    configBuilder.q = false;
                    configBuilder.r = 39;
                    configBuilder.t = true;
                    configBuilder.z = 12;
                    configBuilder.p = checkedDrawable;
                    configBuilder.o = uncheckedDrawable;
                    configBuilder.G = 15;
                    configBuilder.H = 15;
                    configBuilder.s = 25;
                    configBuilder.I = 0;
                    configBuilder.J = 5;
                    configBuilder.n = true;
                    // Both colours are parsed from hex strings at each tap.
                    int baseColor = Color.parseColor("#999999");
                    int linkColor = Color.parseColor("#2F73FF");
                    configBuilder.E = baseColor;
                    configBuilder.F = linkColor;
                    configBuilder.c("用户协议", "http://www.merchant-portal.example/protocol/agreement.html");
                    configBuilder.d("特约商户受理银行卡业务协议",
                            "http://www.merchant-portal.example/protocol/merchantservice.html");
                    configBuilder.u = "我已阅读并同意";
                    configBuilder.v = "";
                    configBuilder.w = "和";
                    configBuilder.x = "";
                    configBuilder.y = "并授权示例应用获取本机号码";
                    // Adds the full-size image view, stretched with FIT_XY, with no click handler.
                    configBuilder.a(imageView, false, false, null);
                    loginManager.g(configBuilder.b(), null);

                    // 获取授权
                    LoginCallbackHolder actionListener = LoginCallbackHolder.INSTANCE;
                    h_2 actionController = h_2.a();
                    // Any exception while installing the listener is printed, and the flow still
                    // goes on to the e call.
                    try {
                        AppUtils.logDebug("ProcessShanYanLogger", "setActionListener");
                        actionController.g = actionListener;
                        d_2.o = new k(actionController);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Both callbacks receive this activity, and AuthorizeCallback also gets this
                    // tap's startTime.
                    a_2.b().e(false, new AuthorizeCallback(this, startTime), new OneClickLoginCallback(this));
                } else {
                    ToastUtils2.show(App.context, "您的网络开小差啦~");
                }
                break;
        }
    }

    /**
     * Dismisses the loading dialog, then calls f and then a on the object from a_2.b(). onDestroy
     * runs this after the base class's onDestroy.
     */
    public final void clearSession() {
        dismissCustomDialog();
        a_2.b().f();
        a_2.b().a();
    }


    @Override
    public void onDetailsDone() {
        // Stores the phone under two keys. The remembered password is an empty string when
        // rememberPassword is off, so the next start restores an empty password field.
        AppUtils.putBoolean("isLogin", true);
        AppUtils.putString("userName", loginPhone.getText().toString());
        AppUtils.putString("remberUserName", loginPhone.getText().toString());
        AppUtils.putString("remberuserPass", rememberPassword ? loginPass.getText().toString() : "");
        // Finishing after starting MainActivity keeps back navigation from returning to the login
        // screen.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    /**
     * Shared by both fields; every text change recomputes the button state.
     */
    public TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            updateLoginButton();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    public final void updateLoginButton() {
        if (StringUtils.isEmpty(loginPhone)
                || StringUtils.isEmpty(loginPass)) {
            canLogin = false;
            login.setBackgroundResource(R.drawable.login_button_false_big_icon);
        } else {
            canLogin = true;
            login.setBackgroundResource(R.drawable.login_button_true_big_icon);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        clearSession();
    }

    @Override
    public Dialog showCustomDialog(String title) {
        // Dismisses any current dialog first so only one loading dialog exists. An empty title
        // keeps the layout's own spinner text.
        dismissCustomDialog();

        View customView = View.inflate(this, R.layout.dialog_custom_dialog, null);
        if (!TextUtils.isEmpty(title)) {
            TextView spinnerText = customView.findViewById(R.id.spinner_text);
            spinnerText.setText(title);
        }
        loadingDialog2 = new CustomDialog(this, customView, R.style.dialog3);
        loadingDialog2.show();
        // Made non-cancelable, so the back key cannot close it and it is closed through
        // dismissCustomDialog.
        loadingDialog2.setCancelable(false);
        return loadingDialog2;
    }

    @Override
    public void dismissCustomDialog() {
        // Nulling the field makes repeated calls do nothing.
        if (loadingDialog2 != null) {
            loadingDialog2.dismiss();
            loadingDialog2 = null;
        }
    }
}
