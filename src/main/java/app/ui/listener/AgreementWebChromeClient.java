/*
 * Links the activity's WebView page load to its progress bar and decides how file-chooser and
 * alert requests are handled.
 */
package app.ui.listener;

import android.net.Uri;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.obvetor.changshua.merchants.ui.activity.AgreementH5Activity;

public class AgreementWebChromeClient extends WebChromeClient {

    public final AgreementH5Activity activity;

    public AgreementWebChromeClient(AgreementH5Activity activity) {
        this.activity = activity;
    }

    /**
     * Returning true tells WebView that this client has taken the chooser request, but no picker
     * is opened here.
     */
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        return true;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // At 100 the bar is hidden. Any lower value shows the bar and sets it to that number, so
        // 40 shows 40 and a later 100 hides it.
        if (newProgress == 100) {
            activity.progressBar.setVisibility(View.GONE);
        } else {
            activity.progressBar.setVisibility(View.VISIBLE);
            activity.progressBar.setProgress(newProgress);
        }
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // Alerts keep WebChromeClient's default handling.
        return super.onJsAlert(view, url, message, result);
    }


}
