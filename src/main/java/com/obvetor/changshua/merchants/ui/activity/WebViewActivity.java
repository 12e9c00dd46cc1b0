package com.obvetor.changshua.merchants.ui.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.obvetor.changshua.merchants.R;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.IconFontTextView;

import app.ui.base.BasePresenter;

/** A web page (agreements, privacy policy) in the app: its title and address come as the extras title and web_url. */
public class WebViewActivity extends BaseActivity {
    public ProgressBar progressBar;
    public TextView tvReturn;
    public TextView tvTitle;
    public IconFontTextView tvOther;
    public RelativeLayout rlTopbarLayout;
    public NestedScrollView webViewContainer;
    public WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        tvTitle.setText(getIntent().getStringExtra("title"));
        webView = new WebView(this);
        webViewContainer.addView(webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });
        webView.loadUrl(getIntent().getStringExtra("web_url"));
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_return && webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
