/*
 * WebChromeClient for HomeH5Activity's WebView. It drives the activity's progress bar from page
 * load progress and answers file chooser requests without showing a chooser.
 */
package app.ui.listener;

import android.net.Uri;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.obvetor.changshua.merchants.ui.activity.HomeH5Activity;

/**
 * HomeH5Activity 内置 WebView 的页面级客户端。
 *   1) onJsAlert：交给默认实现处理。
 *   2) onProgressChanged：进度条联动 —— progress==100 隐藏 progressBar，否则显示并 setProgress。
 *   3) onShowFileChooser：始终返回 true，不弹出默认的文件选择。
 */
public class HomeH5ChromeClient extends WebChromeClient {
    private final HomeH5Activity activity;

    public HomeH5ChromeClient(HomeH5Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // Alerts keep the default WebChromeClient handling.
        return super.onJsAlert(view, url, message, result);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Only exactly 100 hides the bar. A value such as 85 keeps it visible and sets it to 85,
        // and a new load below 100 shows it again.
        if (newProgress == 100) {
            activity.progressBar.setVisibility(View.GONE);
        } else {
            activity.progressBar.setVisibility(View.VISIBLE);
            activity.progressBar.setProgress(newProgress);
        }
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // Returning true tells WebView the request is handled, so no built-in chooser appears, and
        // filePathCallback is not called here.
        return true;
    }
}
