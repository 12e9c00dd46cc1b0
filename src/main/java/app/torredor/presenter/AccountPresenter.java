/*
 * Presenter with no members of its own, typed to a PhotoUploadView.
 */
package app.torredor.presenter;

import app.ui.base.BasePresenter;
import app.merchant.client.common.mvp.view.PhotoUploadView;

public class AccountPresenter extends BasePresenter<PhotoUploadView> {
}
