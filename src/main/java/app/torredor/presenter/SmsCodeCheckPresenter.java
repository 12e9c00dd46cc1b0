/*
 * Presenter for SmsCodeCheckView with no members of its own.
 */
package app.torredor.presenter;

import app.ui.base.BasePresenter;
import app.merchant.client.common.mvp.view.SmsCodeCheckView;

public class SmsCodeCheckPresenter extends BasePresenter<SmsCodeCheckView> {


}
