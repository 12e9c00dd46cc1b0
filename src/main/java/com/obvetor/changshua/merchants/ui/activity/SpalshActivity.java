/*
 * Launch screen that leads into a first-start privacy consent, a login setup or a splash ad before
 * MainActivity opens. onCreate finishes at once when the activity is not the root of its task.
 * Otherwise a stored first-entry flag chooses between the non-cancelable privacy dialog and
 * showAuthorityPage. showAuthorityPage branches on the stored "cookie" string: an empty value
 * configures a login screen model, and a non-empty one collects missing runtime permissions and
 * then calls fetchSplashAd. The ad callbacks, onResume and onPause share hasResumed, so jumpToMain
 * leaves only while in the foreground. An EventBus message "finishSpalsh" closes the screen from
 * outside.
 */
package com.obvetor.changshua.merchants.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.luck.picture.lib.tools.SPUtils;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.obvetor.changshua.merchants.R;
import com.obvetor.changshua.merchants.ui.activity.login.LoginActivity;

import app.common.AppUtils;
import f.c.a.a_2;
import app.ui.helper.LogUtils;
import app.ui.helper.IntentBuilder;
import app.ui.helper.LoginRedirectAction;
import app.ui.listener.OneClickLoginCallback;
import app.ui.listener.PrivacyAgreeClickListener;
import app.ui.listener.SplashAuthListener;
import app.ui.listener.SplashExitClickListener;
import app.ui.listener.SplashUiVisibilityListener;
import app.ui.listener.SplashUiVisibilityListener2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;

public class SpalshActivity extends AppCompatActivity implements SplashADListener {
    public static final int DEFAULT_FLAGS = 0;

    private static final String TAG = "AD_DEMO";

    public SplashAD splashAd;
    public ViewGroup adContainer;
    /**
     * True while the activity is in the foreground. jumpToMain also sets it when the ad ends
     * during a pause, so that the next onResume completes the jump.
     */
    public boolean hasResumed = false;
    /**
     * When false, leaving this screen only finishes it without opening MainActivity. It is read
     * from the need_start_demo_list extra in showAuthorityPage.
     */
    public boolean needStartDemoList = true;
    /**
     * Minimum splash time in milliseconds, applied when no ad arrives; see onNoAD.
     */
    public int adTimeout = 2000;
    /**
     * Set by fetchSplashAd so that onNoAD can measure how long the failed fetch took.
     */
    public long fetchStartTime = 0;
    /**
     * Bound to the main looper so that the delayed exit posted in onNoAD runs on the UI thread.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    public Context appContext;
    public Dialog privacyDialog;

    /**
     * Receives every String posted on the default EventBus, on the main thread; only the exact
     * text finishSpalsh closes the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String message) {
        if (message.equals("finishSpalsh")){
            finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        adContainer = layout;
        // needFullScreen is declared further down, but as an instance field initializer it is
        // already true here. Full screen is therefore set up before the content view is inflated.
        if (needFullScreen) {
            setFullScreen();
        }

        setContentView(R.layout.activity_splash);
        // The ad is later shown inside this container from the inflated layout.
        adContainer = findViewById(R.id.spalsh_ad_container);

        appContext = getApplicationContext();
        // Registration comes before the task-root check, so the unregister in onDestroy, which
        // also runs after an early finish, always has a matching registration.
        EventBus.getDefault().register(this);
        LogUtils.debug("onCreate..." + !isTaskRoot());
        // 不是任务栈的根页面时直接关闭
        if (!this.isTaskRoot()) {
            // When this activity is not the root of its task, the splash closes without showing
            // anything.
            finish();
            return;
        }
        // Defaults to true, so a store without this key takes the privacy-dialog path.
        Boolean isFirst = SPUtils.getInstance().getBoolean("SP_IS_FIRST_ENTER_APP", true);
        if (isFirst) {
            // Every value in this SPUtils store is wiped before consent is asked, so the consent
            // flow starts from an empty store.
            SPUtils.getInstance().clear();
            privacyDialog = new AlertDialog.Builder(this).create();
            // show() comes before the window setup because AlertDialog installs its own content on
            // first show, and the custom layout set afterwards replaces it. setCancelable(false)
            // keeps back presses and outside taps from dismissing the dialog.
            privacyDialog.show();
            privacyDialog.setCancelable(false);
            Window window = privacyDialog.getWindow();
            if (window != null) {
                window.setContentView(R.layout.dialog_privacy);
                window.setGravity(Gravity.CENTER);
                window.setWindowAnimations(R.style.PrivacyDialogAnimation);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                // Assigning flags replaces the existing window flags with dim-behind only;
                // together with dimAmount 0.5 this darkens the screen behind the dialog at half
                // strength.
                lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                lp.dimAmount = 0.5f;
                window.setAttributes(lp);
                TextView tv_privacy_content = window.findViewById(R.id.tv_privacy_content);
                // 设置TextView可点击
                tv_privacy_content.setMovementMethod(LinkMovementMethod.getInstance());
                tv_privacy_content.setHighlightColor(Color.TRANSPARENT);// （去除点击效果）

                TextView notAgree = window.findViewById(R.id.tv_notAgree);
                TextView agree = window.findViewById(R.id.tv_agree);
                // Disagree and agree are handled by listeners that receive this activity, so
                // neither outcome is decided in this class.
                notAgree.setOnClickListener(new SplashExitClickListener(this));
                agree.setOnClickListener(new PrivacyAgreeClickListener(this));

                final SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append("感谢您使用示例支付！为了帮助您安全使用产品和服务，在您同意并授权的基础上，我们可能会收集您的身份信息、联系信息、设备信息等，请您在使用前务必仔细阅读并充分理解");

                //实例化spannableString
                SpannableString spannableUserAgreement = new SpannableString("《用户协议》");
                // LinkSpan type 1 opens the user agreement and type 2 the privacy policy; each
                // span covers its whole bracketed title.
                spannableUserAgreement.setSpan(new LinkSpan(1), 0, spannableUserAgreement.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                SpannableString spannablePrivacy = new SpannableString("《隐私政策》");
                spannablePrivacy.setSpan(new LinkSpan(2), 0, spannablePrivacy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                builder.append(spannableUserAgreement);
                builder.append("和");
                builder.append(spannablePrivacy);
                builder.append("。您需要同意并接受全部条款后再开始我们的服务。");
                //添加到view
                tv_privacy_content.setText(builder);
            }
        } else {
            // Users who have entered before skip the dialog and go straight to the login-or-ad
            // decision.
            showAuthorityPage();
        }




    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        a_2.b().f();
        a_2.b().a();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 屏蔽返回键和Home键
        if ((keyCode == KeyEvent.KEYCODE_BACK) || (keyCode == KeyEvent.KEYCODE_HOME)) {
            // Returning true consumes back and home key events, so the user cannot leave the
            // splash by key; all other keys fall through to the default handling.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    public final void showAuthorityPage() {
        LogUtils.debug("checkIsShowScroll cookie=" + AppUtils.getString("cookie"));
        // An empty stored cookie leads to the login screen setup; any other value goes on to
        // permissions and the ad.
        if (AppUtils.getString("cookie").equals("")) {
            AppUtils.putBoolean("noticeShow",true);
            LogUtils.debug("startAuthorityPage");
            long startTime = System.currentTimeMillis();
            LogUtils.debug("startAuthorityPage time=" + startTime);
            a_2 app = a_2.b();

            Drawable bg1 = getResources().getDrawable(R.drawable.shape_loginbtn);
            Drawable gou = getResources().getDrawable(R.mipmap.check_selected);
            Drawable tu = getResources().getDrawable(R.mipmap.check_unselected);
            TextView title = new TextView(this);
            title.setText("账号密码登录");
            //标题设置
            title.setTextColor(getResources().getColor(R.color.plain_white));
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            RelativeLayout.LayoutParams titleLp = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // The title sits 456 dp from the top and is centred horizontally; dp2px converts that
            // to pixels for the current screen density.
            titleLp.setMargins(0, AppUtils.dp2px(this,456), 0, 0);
            titleLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
            title.setLayoutParams(titleLp);
            //设置背景
            ImageView bg = new ImageView(this);
            bg.setBackgroundResource(R.mipmap.login_auth_background);
            bg.setScaleType(ImageView.ScaleType.FIT_XY);
            RelativeLayout.LayoutParams bgLp = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            bg.setLayoutParams(bgLp);


            f.c.a.h.c_2.a_2 model = new f.c.a.h.c_2.a_2();

            model.c = true;
            model.d = 0;
            model.e = 0;
            model.a_5 = getResources().getColor(R.color.plain_white);
            model.b = true;
            model.g = 234;
            model.h = 20;
            model.f = getResources().getColor(R.color.plain_white);
            model.i = 272;
            model.k = 15;
            model.j = getResources().getColor(R.color.text_hint);
            model.l = 367;
            model.m = bg1;


            // The title TextView is handed to the model together with a LoginRedirectAction built
            // from this activity. The full-screen background image is added the same way further
            // down, with no action.
            model.a(title, false, false, new LoginRedirectAction(this));
            model.q = false;
            model.r = 39;
            model.t = true;
            model.z = 12;
            model.p = gou;
            model.o = tu;
            model.G = 15;
            model.H = 15;
            model.s = 25;
            model.I = 0;
            model.J = 5;
            model.n = true;
            // parseColor throws on a malformed string, so these literals must keep the #RRGGBB
            // form.
            int textColor = Color.parseColor("#999999");
            int textColor1 = Color.parseColor("#2F73FF");
            model.E = textColor;
            model.F = textColor1;
            // The two agreements are passed as pairs of title and address.
            model.c("用户协议","http://www.paysite.example/protocol/agreement.html");
            model.d("特约商户受理银行卡业务协议", "http://www.paysite.example/protocol/merchantservice.html");
            model.u ="我已阅读并同意";
            model.v ="";
            model.w = "和";
            model.x ="";
            model.y ="并授权示例支付获取本机号码";
            model.a(bg, false, false, null);
            // The finished model is passed on before the following call, which receives a
            // SplashAuthListener holding the recorded start time and a OneClickLoginCallback, both
            // bound to this activity.
            app.g(model.b(), null);
            LogUtils.debug("startAuthorityPage 拉取界面代码后");
            a_2.b().e(false, new SplashAuthListener(this, startTime), new OneClickLoginCallback(this));
        } else {
            if (!AppUtils.getString("cookie").equals("")) {
                getIntent().getBooleanExtra("need_logo", true);
                // Defaults to true, so a plain launch opens MainActivity once the splash ends.
                needStartDemoList = getIntent().getBooleanExtra("need_start_demo_list", true);
                // Android 6.0及以上需要先申请权限
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    ArrayList<String> list = new ArrayList<>();
                    // Only permissions that are not yet granted are collected. For example, if
                    // phone state is granted but storage and location are not, two names are
                    // requested.
                    if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                        list.add(Manifest.permission.READ_PHONE_STATE);
                    }
                    if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    }

                    if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        list.add(Manifest.permission.ACCESS_FINE_LOCATION);
                    }


                    // With nothing missing, the ad is fetched right away without a permission
                    // dialog.
                    if (list.size() == 0) { // 权限都已经有了，那么直接调用SDK
                        fetchSplashAd(this, adContainer, getPosId(), this, 0);
                    } else { // 请求权限方法
                        String[] permissions = new String[list.size()];
                        list.toArray(permissions);
                        // Request code 1024 ties the answer to onRequestPermissionsResult, which
                        // fetches the ad only for this code.
                        requestPermissions(permissions, 1024); //这里的requestCode自己定义
                    }
                } else {
                    // Below Android 6.0 permissions are granted at install, so the ad is fetched
                    // directly.
                    fetchSplashAd(this, adContainer, getPosId(), this, 0);
                }

            }
        }
    }

    /**
     * 权限申请返回结果
     *
     * @param requestCode  申请码
     * @param permissions  权限
     * @param grantResults 结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean hasAllGranted = true;
        // 只要有一个权限被禁止，就不拉取开屏广告，而是引导用户去设置页开启权限
        if (requestCode == 1024) {
            // One denial is enough to stop. With the grants GRANTED, DENIED, GRANTED the loop
            // breaks at the second entry and the settings path follows.
            for (int grantResult : grantResults) {
                if (grantResult == PackageManager.PERMISSION_DENIED) {
                    hasAllGranted = false;
                    break;
                }
            }
            if (hasAllGranted) {
                fetchSplashAd(this, adContainer, getPosId(), this, 0);
                return;
            }
        }
        // Reached on any denial and also for any request code other than 1024. The user is sent to
        // this app's details page in the system settings and the splash finishes, so no ad is
        // shown in this run.
        Toast.makeText(this, "应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。", Toast.LENGTH_LONG).show();
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
        finish();


    }

    /**
     * Opens LoginActivity through IntentBuilder; this activity is not finished here.
     */
    public final void goToLogin() {
        LogUtils.debug("goLogin");
        IntentBuilder builder = IntentBuilder.from(this);
        builder.targetClass = LoginActivity.class;
        builder.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Trace: the first onResume finds false and sets it to true, and onPause resets it. If the
        // ad ends while the activity is paused, jumpToMain sets it to true, so the next onResume
        // sees true and performs the jump.
        if (hasResumed) {
            jumpToMain();
        }
        hasResumed = true;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * 是否以全面屏方式展示开屏广告
     * <p>
     * true--表示展示的是全面屏开屏广告
     * false--表示展示的是普通开屏广告
     */
    public boolean needFullScreen = true;

    /**
     * 打开全面屏
     */
    @SuppressLint("WrongConstant")
    public final void setFullScreen() {
        // Hides the status and navigation bars with sticky immersive mode and lays content out
        // behind them, so the ad can fill the whole screen. The listener reacts when the system
        // changes these flags.
        int flag = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        getWindow().getDecorView().setSystemUiVisibility(flag);
        getWindow()
                .getDecorView()
                .setOnSystemUiVisibilityChangeListener(
                        new SplashUiVisibilityListener2(this));

        // Short-edges cutout mode on Android 9 and above lets the window draw into the display
        // cutout area.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // 允许内容延伸到刘海区域
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
    }

    public final void fetchSplashAd(Activity activity, ViewGroup adContainer, String posId,
                               SplashADListener adListener, int timeout) {
        LogUtils.debug("posId=" + posId);
        // Recorded before SplashAD is created, so onNoAD measures from the start of this fetch.
        fetchStartTime = System.currentTimeMillis();
        splashAd = new SplashAD(activity, posId, adListener, timeout);
        // Loads the ad and shows it inside adContainer, reporting back through adListener; every
        // call in this class passes this activity as the listener.
        splashAd.fetchAndShowIn(adContainer);
    }

    public final String getPosId() {
        // A pos_id extra overrides the built-in id; a null or empty extra falls back to the
        // default.
        String posId = getIntent().getStringExtra("pos_id");
        if (TextUtils.isEmpty(posId)) {
            posId = "YOUR_SPLASH_POS_ID";
        }
        return posId;
    }

    /**
     * 跳转到主页
     */
    public final void jumpToMain() {
        // Leaves only while the activity is in the foreground; otherwise it records the pending
        // jump in hasResumed for onResume to complete.
        if (hasResumed) {
            if (needStartDemoList) {
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
            }
            // Finishes even when needStartDemoList is false, so the splash closes here in both
            // cases.
            this.finish();
        } else {
            hasResumed = true;
        }
    }

    /**
     * 广告加载成功回调
     */
    @Override
    public void onADLoaded(long expireTimestamp) {
    }

    @Override
    public void onNoAD(AdError error) {
        Log.i(TAG, String.format("LoadSplashADFail, eCode=%d, errorMsg=%s", error.getErrorCode(),
                error.getErrorMsg()));
        long alreadyDelayMills = System.currentTimeMillis() - fetchStartTime;// 从拉取广告开始到onNoAD已经消耗了多少时间
        // Keeps the splash up for adTimeout overall. A failure after 500 ms waits a further 1500
        // ms, and one after 2500 ms continues at once with a delay of 0.
        long shouldDelayMills = alreadyDelayMills > adTimeout ? 0 : adTimeout - alreadyDelayMills;
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (needStartDemoList) { // 加载开屏出错时要启动应用的主界面
                    Intent intent = new Intent(SpalshActivity.this, MainActivity.class);
                    SpalshActivity.this.startActivity(intent);
                }
                // Finishes whatever needStartDemoList says, as jumpToMain does, but without
                // waiting for onResume.
                SpalshActivity.this.finish();
            }
        }, shouldDelayMills);
    }

    /**
     * 广告曝光回调
     */
    @Override
    public void onADExposure() {
        Log.i(TAG, "SplashADExposure");
    }

    /**
     * 广告点击回调
     */
    @Override
    public void onADClicked() {
        Log.i(TAG, "SplashADClicked clickUrl: ");
    }

    /**
     * 广告倒计时回调
     */
    @Override
    public void onADTick(long millisUntilFinished) {
        Log.i(TAG, "SplashADTick " + millisUntilFinished + "ms");
    }

    /**
     * 广告关闭回调
     */
    @Override
    public void onADDismissed() {
        Log.i(TAG, "SplashADDismissed");
        // Dismissal is the normal route out after an ad has been shown.
        jumpToMain();
    }

    /**
     * 广告呈现时回调
     */
    @Override
    public void onADPresent() {
        Log.i(TAG, "SplashADPresent");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared so that a jumpToMain arriving while paused only records the pending jump.
        hasResumed = false;
    }

    /**
     * 根据needFullScreen设置开屏页的系统界面
     */
    public final void setImmersiveMode() {
        // Without full screen, only the stable-layout flag is kept and a different listener is
        // attached. With full screen, the same setup that onCreate uses is applied again.
        if (!needFullScreen) {
            Window window = getWindow();
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.getDecorView().setOnSystemUiVisibilityChangeListener(
                    new SplashUiVisibilityListener(this));
        } else {
            setFullScreen();
        }
    }


    /**
     * 协议文字的可点击样式
     */
    public class LinkSpan extends ClickableSpan {
        /**
         * 1 selects the user agreement and 2 the privacy policy; with any other value, clicks do
         * nothing.
         */
        public int type;

        public LinkSpan(int type) {
            this.type = type;
        }

        @Override
        public void onClick(View widget) {
            switch (type){
                case 1:
                    // WebViewActivity receives the page title and the address as the title and
                    // web_url extras.
                    startActivity(new Intent(SpalshActivity.this, WebViewActivity.class)
                            .putExtra("title","用户协议")
                            .putExtra("web_url", "http://www.paysite.example/protocol/agreement.html"));
                    break;
                case 2:
                    startActivity(new Intent(SpalshActivity.this, WebViewActivity.class)
                            .putExtra("title","隐私政策")
                            .putExtra("web_url", "http://www.paysite.example/protocol/merPrivacy.html"));
                    break;
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // Draws the link text in main blue without an underline, on top of the default link
            // styling applied by super.
            ds.setColor(getResources().getColor(R.color.main_blue));
            ds.setUnderlineText(false);
        }
    }
}
