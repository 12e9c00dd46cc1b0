/*
 * Presenter with no members of its own, typed to BaseModelView; PresenterCallbackObserver reports
 * through it.
 */
package app.torredor.presenter;

import app.ui.base.BasePresenter;
import app.merchant.client.common.mvp.view.BaseModelView;

public class ShopPresenter extends BasePresenter<BaseModelView> {

}
