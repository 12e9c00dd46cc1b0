/*
 * WebViewClient for AgreementH5Activity. Once a page finishes loading, it passes the signature
 * JSON into the page by calling the page's JavaScript getSignatureInfo function, and it turns on
 * automatic image loading.
 */
package app.ui.listener;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.obvetor.changshua.merchants.ui.activity.AgreementH5Activity;

import app.util.text.StringUtils;
import com.alibaba.fastjson.JSONObject;

public class AgreementWebViewClient extends WebViewClient {
    public final AgreementH5Activity activity;
    public final JSONObject signatureInfo;

    public AgreementWebViewClient(AgreementH5Activity agreementH5Activity, JSONObject signatureInfo) {
        this.activity = agreementH5Activity;
        this.signatureInfo = signatureInfo;
    }

    @Override
    public void onPageFinished(WebView webView, String str) {
        // This runs on every finished load, so the call repeats after each navigation. The
        // function receives the JSON as a single quoted string argument.
        this.activity.webView.loadUrl(StringUtils.createBuilder("javascript:getSignatureInfo('").append(this.signatureInfo.toJSONString()).append("')").toString());
        // The setting is only changed while it is off, so image loading stays on once it has been
        // enabled.
        if (!this.activity.webView.getSettings().getLoadsImagesAutomatically()) {
            this.activity.webView.getSettings().setLoadsImagesAutomatically(true);
        }
    }
}
