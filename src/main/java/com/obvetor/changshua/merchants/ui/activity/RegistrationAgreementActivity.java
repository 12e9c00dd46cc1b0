/*
 * Shows the merchant registration agreement in a WebView and lets the user continue to the signing
 * screen. The base class drives the lifecycle. getLayoutId supplies the layout whose views
 * ButterKnife binds into the public fields, initView wires the title bar and the bottom button,
 * and initData configures and loads the web page. Continuing needs both external-storage
 * permissions, and only the granted callback opens AgreementSignedActivity. onDestroy releases the
 * WebView.
 */
package com.obvetor.changshua.merchants.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.obvetor.changshua.merchants.R;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;

import app.listener.PermissionCallback;
import app.startup.ActivityRegistry;
import app.ui.listener.RegistrationWebChromeClient;
import app.ui.listener.RegistrationWebViewClient;
import app.ui.base.BasePresenter;
import app.ui.helper.PermissionUtils;
import app.util.ToastUtils2;

public class RegistrationAgreementActivity extends BaseActivity {
    public static final int DEFAULT_CODE = 0;

    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.progressBar1)
    public ProgressBar progressBar1;
    @BindView(R.id.webview)
    public WebView webview;
    @BindView(R.id.ly_btn)
    public LinearLayout ly_btn;

    @Override
    public int getLayoutId() {
        return R.layout.activity_registration_agreement;
    }


    @Override
    public BasePresenter createPresenter() {
        // No presenter is created, so every action on this screen is handled directly in the
        // activity.
        return null;
    }

    @Override
    public void initView() {
        // Adds this instance to the static ActivityRegistry.activities list; this class itself
        // does not remove it again, not even in onDestroy.
        ActivityRegistry.activities.add(this);
        titlebarView.setTitleSize(18);
        titlebarView.setRightTextSize(16);
        titlebarView.setLeftDrawable(R.mipmap.back_white);
        titlebarView.setBackgroundResource(R.color.main_blue);
        titlebarView.setTitleColor(getResources().getColor(R.color.title_white));
        titlebarView.setTitle("示例小微商户注册协议");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                // The left arrow just closes this screen; the right action of the title bar is
                // left empty.
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        ly_btn.setOnClickListener(new BaseActivity.BaseClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Asks for write and read external storage together. The next screen opens only
                // through the granted callback, a denial shows a toast pointing the user to the
                // settings, and a skip does nothing.
                PermissionUtils.requestPermissions((FragmentActivity) activity, new PermissionCallback() {
                    @Override
                    public void onCameraRequested() {
                        Intent intent = new Intent(RegistrationAgreementActivity.this, AgreementSignedActivity.class);
                        startActivity(intent);
                    }

                    @Override
                    public void onPermissionDenied() {
                        ToastUtils2.show(RegistrationAgreementActivity.this,"请前往设置开启相应权限");
                    }

                    @Override
                    public void onPermissionSkipped() {

                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
            }
        });
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guards against webview being null, which is the state that the view binding's unbind
        // leaves the field in.
        if (webview!=null){
            webview.destroy();
        }
    }

    @Override
    public void initData() {
        try {
            // From Android 9 a WebView running outside the main process needs its own data
            // directory. So when the process name differs from the package name, the process name
            // is used as the suffix.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                String processName = getApplicationInfo().processName;
                if (!getPackageName().equals(processName)) {
                    WebView.setDataDirectorySuffix(processName);
                }
            }
            WebSettings webSettings = webview.getSettings();
            // Mixed content is always allowed, so http resources still load inside the page;
            // JavaScript and DOM storage are enabled alongside it.
            webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

            webview.getSettings().setJavaScriptEnabled(true);
            webview.getSettings().setDomStorageEnabled(true);
            webSettings.setLoadsImagesAutomatically(true);
            //支持自动打开多窗口
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            //设置编码格式
            webSettings.setDefaultTextEncodingName("utf-8");

            webview.loadUrl("http://share.paysite.example/#/userNotice");
            webview.setWebViewClient(new RegistrationWebViewClient(this));
            webview.setWebChromeClient(new RegistrationWebChromeClient(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
