package app.torredor.presenter;

import app.torredor.base.BasePresenter;
import app.merchant.client.common.mvp.view.CouponListView;

public class CouponPresenter extends BasePresenter<CouponListView> {
}
