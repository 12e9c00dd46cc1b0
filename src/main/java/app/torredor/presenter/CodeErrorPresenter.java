package app.torredor.presenter;

import app.ui.base.BasePresenter;
import app.merchant.client.common.mvp.view.CodeErrorView;

public class CodeErrorPresenter extends BasePresenter<CodeErrorView> {


}
