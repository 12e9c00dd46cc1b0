package app.torredor.presenter;

import app.torredor.base.BasePresenter;
import app.merchant.client.common.mvp.view.DetailsView;

public class DetailsPresenter extends BasePresenter<DetailsView> {



}
