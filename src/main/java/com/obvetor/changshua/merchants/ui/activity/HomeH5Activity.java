/*
 * A simple in-app web page. The title and address come from Intent extras, and the page loads in a
 * WebView with JavaScript and DOM storage on. Page and progress events go to two listener classes
 * that each receive this activity. The WebView is destroyed with the screen. The back key walks
 * the page history first and closes the screen only when there is none left.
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
import app.ui.listener.HomeH5ChromeClient;
import app.ui.listener.HomeH5WebViewClient;

public class HomeH5Activity extends BaseActivity {


    public WebView webView;
    public ProgressBar progressBar;
    public String title;
    public String url;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_h5;
    }

    @Override
    public void initView() {

        // Either extra may be absent. The title is then shown as given, and the address is passed
        // straight to loadUrl.
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        TitlebarView titlebarView = findViewById(R.id.title);
        titlebarView.setTitleSize(18);
        titlebarView.setRightTextSize(16);
        titlebarView.setLeftDrawable(R.mipmap.back_dark);
        titlebarView.setTitle(title);
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        webView = (WebView) findViewById(R.id.webView);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        // Any exception from the settings or the load is only printed. The screen then stays open
        // with whatever the WebView shows.
        try {
            //设置WebView属性，能够执行Javascrip脚本
            WebSettings settings = webView.getSettings();

            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);//解决https和http下webview加载不同https://和http://
            webView.getSettings().setJavaScriptEnabled(true);//启用javascript
            webView.getSettings().setDomStorageEnabled(true);
            settings.setLoadsImagesAutomatically(true);  //自动加载图片
            settings.setJavaScriptCanOpenWindowsAutomatically(true); //设置JavaScript是否可以打开windows
            settings.setDefaultTextEncodingName("utf-8"); //设置编码格式
            // The load starts before the two clients are set, so their callbacks apply only from
            // the point they are attached.
            webView.loadUrl(url);
            webView.setWebViewClient(new HomeH5WebViewClient(this)); // 使用自己的WebViewClient
            webView.setWebChromeClient(new HomeH5ChromeClient(this));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The WebView is destroyed after super.onDestroy. The null check covers a screen whose
     * initView did not reach the lookup.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.destroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back with history moves one page back and consumes the key, so the screen stays open.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();   //后退
            return true;    //已处理
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            // With no history left, the screen is finished and the key still goes on to
            // super.onKeyDown.
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
