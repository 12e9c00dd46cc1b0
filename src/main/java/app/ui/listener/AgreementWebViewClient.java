package app.ui.listener;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.obvetor.changshua.merchants.ui.activity.AgreementH5Activity;

import app.text.StringUtils;
import f.a.a.e_2;

public class AgreementWebViewClient extends WebViewClient {
    public final AgreementH5Activity activity;
    public final e_2 signatureInfo;

    public AgreementWebViewClient(AgreementH5Activity agreementH5Activity, e_2 signatureInfo) {
        this.activity = agreementH5Activity;
        this.signatureInfo = signatureInfo;
    }

    @Override
    public void onPageFinished(WebView webView, String str) {
        this.activity.webView.loadUrl(StringUtils.builder("javascript:getSignatureInfo('").append(this.signatureInfo.toJSONString()).append("')").toString());
        if (!this.activity.webView.getSettings().getLoadsImagesAutomatically()) {
            this.activity.webView.getSettings().setLoadsImagesAutomatically(true);
        }
    }
}
