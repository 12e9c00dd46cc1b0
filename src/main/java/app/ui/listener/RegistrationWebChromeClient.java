/*
 * Drives the registration agreement page's progress bar from WebView load progress. JavaScript
 * alerts are left to the default handling, and file chooser requests are claimed by this client.
 */
package app.ui.listener;

import android.net.Uri;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.obvetor.changshua.merchants.ui.activity.RegistrationAgreementActivity;

public class RegistrationWebChromeClient extends WebChromeClient {
    public final RegistrationAgreementActivity activity;

    public RegistrationWebChromeClient(RegistrationAgreementActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onJsAlert(WebView webView, String webUrl, String message, JsResult jsResult) { // 处理 JavaScript 弹窗
        // Delegating to the superclass keeps the WebView's default alert behaviour.
        return super.onJsAlert(webView, webUrl, message, jsResult);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) { // 处理文件选择
        // Returning true tells the WebView that this client has taken the chooser request instead
        // of the default.
        return true;
    }

    @Override
    public void onProgressChanged(WebView webView, int newProgress) { // 页面加载进度变化回调
        // Only exactly 100 hides the bar; any other value, such as 40, shows it set to 40, so the
        // bar reappears when a new load starts.
        if (newProgress == 100) {
            //加载完毕进度条消失
            activity.progressBar1.setVisibility(View.GONE);
        } else {
            //更新进度
            activity.progressBar1.setVisibility(View.VISIBLE);
            activity.progressBar1.setProgress(newProgress);
        }
    }
}
