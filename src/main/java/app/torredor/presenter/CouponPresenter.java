package app.torredor.presenter;

import app.ui.base.BasePresenter;
import app.merchant.client.common.mvp.view.CouponListView;

public class CouponPresenter extends BasePresenter<CouponListView> {
}
