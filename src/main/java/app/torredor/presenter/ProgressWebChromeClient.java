/*
 * Mirrors a WebView's load progress in a ProgressBar and forwards page titles to a ProgressView.
 * The bar is shown and updated while progress is below 100 and hidden at 100. Each received title
 * goes to showProgressMessage before the default handling runs.
 */
package app.torredor.presenter;

import android.net.Uri;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import app.merchant.client.common.mvp.view.ProgressView;

public class ProgressWebChromeClient extends WebChromeClient {
    private final ProgressBar progressBar;
    private final ProgressView view;

    /**
     * The WebViewPresenter argument is not stored; only the bar and the view are kept.
     */
    public ProgressWebChromeClient(WebViewPresenter webViewModel, ProgressBar progressBar, ProgressView progressView) {
        super();
        this.progressBar = progressBar;
        this.view = progressView;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        return true;
    }

    @Override
    public boolean onJsAlert(WebView webView, String str, String str2, JsResult jsResult) {
        return super.onJsAlert(webView, str, str2, jsResult);
    }

    @Override
    public void onProgressChanged(WebView webView, int progress) {
        super.onProgressChanged(webView, progress);
        // WebView reports progress from 0 to 100. For example, 40 shows the bar at 40, and 100
        // hides it until the next load reports a lower value.
        if (progress == 100) {
            this.progressBar.setVisibility(View.GONE);
        } else {
            this.progressBar.setVisibility(View.VISIBLE);
            this.progressBar.setProgress(progress);
        }
    }

    @Override
    public void onReceivedTitle(WebView webView, String str) {
        this.view.showProgressMessage(str);
        super.onReceivedTitle(webView, str);
    }
}
