/*
 * Empty presenter typed to a ProgressView, passed to ProgressWebChromeClient's constructor.
 */
package app.torredor.presenter;

import app.ui.base.BasePresenter;
import app.merchant.client.common.mvp.view.ProgressView;

public class WebViewPresenter extends BasePresenter<ProgressView> {
}
