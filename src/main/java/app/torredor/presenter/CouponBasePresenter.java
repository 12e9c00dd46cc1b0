package app.torredor.presenter;

import app.merchants.client.core.mvp.base.BasePresenter;
import app.merchant.client.common.mvp.view.BasicInfoView;

public class CouponBasePresenter extends BasePresenter<BasicInfoView>{
}
