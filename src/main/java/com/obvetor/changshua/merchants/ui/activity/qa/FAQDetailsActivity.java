/*
 * Displays one FAQ answer. initView reads "name", "title" and "details" from the launching Intent,
 * which FAQActivity fills from a hot-question row. It renders details as HTML through loadWebView
 * and shows name in the title bar, falling back to a fixed title when name is missing. The back
 * icon closes the screen; the back key first walks WebView history. onDestroy releases the
 * WebView.
 */
package com.obvetor.changshua.merchants.ui.activity.qa;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obvetor.changshua.merchants.R;

import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;

import app.ui.base.BasePresenter;

public class FAQDetailsActivity extends BaseActivity implements TitlebarView.onViewClick {


    public TitlebarView titlebar;
    public WebView webView;
    public String title,details;
    public String name;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_faq_details;
    }

    @Override
    public void initView() {

        titlebar=(TitlebarView)findViewById(R.id.title);
        TextView titleText=(TextView)findViewById(R.id.title_text);
        titlebar.setOnViewClick(this);

        webView=(WebView)findViewById(R.id.webView);
        ProgressBar progressBar=(ProgressBar)findViewById(R.id.progress_bar);



        Intent intent=getIntent();
        if (intent!=null)
        {
            name=intent.getStringExtra("name");
            title=intent.getStringExtra("title");
            details=intent.getStringExtra("details");

            // A missing details extra leaves the WebView blank.
            if (!TextUtils.isEmpty(details))
            {

                loadWebView(details);
            }
        }

       // This line also runs when the Intent is null. In that case name stays null and the
       // fallback title is used.
       titlebar.setTitle(TextUtils.isEmpty(this.name)?"详情":name);
    }

    /**
     * Despite the parameter name, the string is HTML markup. It is loaded with
     * loadDataWithBaseURL, not fetched with loadUrl.
     */
    private void loadWebView(String url)
    {
        WebSettings webSettings = webView.getSettings();

        //设置自适应屏幕，两者合用

        webSettings.setUseWideViewPort(true);
        //缩放至屏幕的大小

        webSettings.setLoadWithOverviewMode(true);

        //隐藏滚动条

        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);

        //支持通过JS打开新窗口

        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //支持javascript

        webView.getSettings().setJavaScriptEnabled(   true);

        // Keeps link navigation inside this WebView so canGoBack has history to report.
        webView.setWebViewClient(new WebViewClient());

        webSettings.setTextSize(WebSettings.TextSize.LARGEST);

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        webView.loadDataWithBaseURL(null, url, "text/html", "utf-8", null);


    }

    @Override
    public void leftClick() {
        finish();
    }

    @Override
    public void rightClick() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Guards against initView never having assigned the WebView.
        if (webView != null) {
            webView.destroy();
        }
    }



    /**
     * Back pops WebView history while there is any; otherwise it finishes the activity and still
     * passes the event to super.
     */
    @Override

    public boolean onKeyDown(int keyCode, KeyEvent event) {

        //点击返回按钮时能够回退网页

        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {

            webView.goBack();

            return true;

        }

        //点击返回按钮时关闭页面

        if (keyCode == KeyEvent.KEYCODE_BACK) {

            finish();

        }

        return super.onKeyDown(keyCode, event);

    }
}
