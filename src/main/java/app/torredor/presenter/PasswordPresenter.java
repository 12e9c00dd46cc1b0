/*
 * Empty presenter typed to SmsCodeView; the password and SMS observers use it.
 */
package app.torredor.presenter;

import app.ui.base.BasePresenter;
import app.merchant.client.common.mvp.view.SmsCodeView;

public class PasswordPresenter extends BasePresenter<SmsCodeView> {
}
