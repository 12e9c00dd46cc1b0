/*
 * Shows an agreement page in a WebView, taking the title, page address, sign time and sign address
 * from the launching intent. initView reads those extras, sets up the title bar, configures the
 * WebView and starts loading the page. It then attaches a page client that holds the sign time and
 * sign address as request params, and a chrome client bound to this activity. The hardware back
 * key steps back through the WebView history before closing the screen, and onDestroy releases the
 * WebView.
 */
package com.obvetor.changshua.merchants.ui.activity;

import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.obvetor.changshua.merchants.R;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;

import app.ui.base.BasePresenter;
import app.ui.listener.AgreementWebChromeClient;
import app.ui.listener.AgreementWebViewClient;
import com.alibaba.fastjson.JSONObject;

public class AgreementH5Activity extends BaseActivity {

    public String pageTitle;
    public String url;
    public String signTime;
    public String signUrl;
    public ProgressBar progressBar;
    public WebView webView;

    @Override
    public void initView() {

        // An extra that was not supplied comes back as null and is passed on unchanged to the
        // title, the page load or the params.
        pageTitle = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        signTime = getIntent().getStringExtra("signTime");
        signUrl = getIntent().getStringExtra("signUrl");

        TitlebarView titlebarView = findViewById(R.id.title);
        titlebarView.setTitleSize(18);
        titlebarView.setRightTextSize(16);
        titlebarView.setLeftDrawable(R.mipmap.img_arrows_back_white);
        titlebarView.setTitle(pageTitle);
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });

        webView = findViewById(R.id.webView);
        progressBar = findViewById(R.id.progressBar);
        final String agreementUrl = url;

        // Settings, loading and client setup share one try block. An exception from any step is
        // only printed, and the steps after it are skipped, so the page can be left partly
        // configured.
        try {
            WebSettings websettings = webView.getSettings();
            //实现混合内容
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            //设置支持JavaScript脚本
            webView.getSettings().setJavaScriptEnabled(true);
            //是否开启DOM存储功能
            webView.getSettings().setDomStorageEnabled(true);
            //加载图片
            websettings.setLoadsImagesAutomatically(true);
            //设置能否打开窗口
            websettings.setJavaScriptCanOpenWindowsAutomatically(true);
            //设置文本编码
            websettings.setDefaultTextEncodingName("utf-8");

            webView.loadUrl(agreementUrl);

            //需要提交的数据
            JSONObject params = new JSONObject();
            // signTime and signUrl go in under the keys time and urlPath, and the page client
            // receives them together with this activity.
            params.put("time", signTime);
            params.put("urlPath", signUrl);
            webView.setWebViewClient(new AgreementWebViewClient(AgreementH5Activity.this, params));

            webView.setWebChromeClient(new AgreementWebChromeClient(AgreementH5Activity.this));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 销毁WebView
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers the case where the activity is destroyed before initView has
        // looked up the WebView.
        if (webView != null) {
            webView.destroy();
        }
    }


    //改写物理按键-返回的逻辑
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // If the WebView has history, back moves one page back and the key is consumed. Without
        // history the screen finishes and the key is still passed to the superclass.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public BasePresenter createPresenter() {
        // This screen has no presenter, so null is handed to the base class.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_agreement_h5;
    }
}
