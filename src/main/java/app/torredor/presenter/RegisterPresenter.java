package app.torredor.presenter;

import app.torredor.base.BasePresenter;
import app.merchant.client.common.mvp.view.RegisterView;

public class RegisterPresenter extends BasePresenter<RegisterView> {


}
