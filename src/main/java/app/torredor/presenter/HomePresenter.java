package app.torredor.presenter;

import app.torredor.base.BasePresenter;
import app.merchant.client.common.mvp.view.IntoView;

public class HomePresenter extends BasePresenter<IntoView> {
}
