/*
 * Turns on automatic image loading for the agreement WebView once a page has finished, so that
 * images blocked during loading are fetched after the page is done.
 */
package app.ui.listener;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.obvetor.changshua.merchants.ui.activity.RegistrationAgreementActivity;

public class RegistrationWebViewClient extends WebViewClient {
    public final RegistrationAgreementActivity activity;

    public RegistrationWebViewClient(RegistrationAgreementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView webView, String webUrl) { // 页面完成回调
        // The check makes this a one-time switch: after the first finished page the setting is
        // already true and is left alone.
        if (activity.webview.getSettings().getLoadsImagesAutomatically() == false) { // 判断是否自动加载图片
            activity.webview.getSettings().setLoadsImagesAutomatically(true); // 设置自动加载图片
        }
    }
}
