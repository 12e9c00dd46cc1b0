package com.obvetor.changshua.merchants.ui.presenter;

import app.merchant.client.common.mvp.view.SmsCodeCheckView;
import app.ui.base.BasePresenter;

/** The account registration screen's presenter: the SMS code and register observers report to its view. */
public class RegisterPresenter extends BasePresenter<SmsCodeCheckView> {
}
