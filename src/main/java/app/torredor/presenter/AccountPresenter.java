package app.torredor.presenter;

import app.torredor.base.BasePresenter;
import app.merchant.client.common.mvp.view.PhotoUploadView;

public class AccountPresenter extends BasePresenter<PhotoUploadView> {
}
