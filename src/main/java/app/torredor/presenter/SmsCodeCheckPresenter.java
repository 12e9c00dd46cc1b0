package app.torredor.presenter;

import app.torredor.base.BasePresenter;
import app.merchant.client.common.mvp.view.SmsCodeCheckView;

public class SmsCodeCheckPresenter extends BasePresenter<SmsCodeCheckView> {


}
