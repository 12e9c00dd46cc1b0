package app.torredor.presenter;

import app.ui.base.BasePresenter;
import app.merchant.client.common.mvp.view.ToolsView;

public class ToolsPresenter extends BasePresenter<ToolsView> {


}
