/*
 * WebViewClient for HomeH5Activity that turns on automatic image loading once a page has finished
 * loading.
 */
package app.ui.listener;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.obvetor.changshua.merchants.ui.activity.HomeH5Activity;

/**
 * HomeH5Activity 内置 WebView 的导航级客户端。
 *   - onPageFinished：若 webView 未自动加载图片，则把 loadsImagesAutomatically 设为 true。
 */
public class HomeH5WebViewClient extends WebViewClient {
    private final HomeH5Activity activity;

    public HomeH5WebViewClient(HomeH5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // This reads the activity's webView field, not the view argument. The setter runs only
        // while image loading is off, so after the first finished page later pages change nothing.
        if (!activity.webView.getSettings().getLoadsImagesAutomatically()) {
            activity.webView.getSettings().setLoadsImagesAutomatically(true);
        }
    }
}
