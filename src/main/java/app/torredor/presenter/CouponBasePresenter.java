/*
 * Binds BasePresenter to BasicInfoView without adding members of its own.
 */
package app.torredor.presenter;

import app.ui.base.BasePresenter;
import app.merchant.client.common.mvp.view.BasicInfoView;

public class CouponBasePresenter extends BasePresenter<BasicInfoView>{
}
