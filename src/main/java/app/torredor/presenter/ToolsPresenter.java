package app.torredor.presenter;

import app.torredor.base.BasePresenter;
import app.merchant.client.common.mvp.view.ToolsView;

public class ToolsPresenter extends BasePresenter<ToolsView> {


}
