package app.torredor.presenter;

import app.torredor.base.BasePresenter;
import app.merchant.client.common.mvp.view.ProgressView;

public class WebViewPresenter extends BasePresenter<ProgressView> {
}
