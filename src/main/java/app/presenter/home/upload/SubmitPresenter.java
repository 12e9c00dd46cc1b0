package app.presenter.home.upload;

import app.ui.base.BasePresenter;
import app.merchant.client.common.mvp.view.FileUploadView;

/**
 * @apiNote Presenter
 */
public class SubmitPresenter extends BasePresenter<FileUploadView> {

}
