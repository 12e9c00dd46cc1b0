/*
 * Presenter bound to DetailsView with no members; LoginCheckObserver drives its view.
 */
package app.torredor.presenter;

import app.ui.base.BasePresenter;
import app.merchant.client.common.mvp.view.DetailsView;

public class DetailsPresenter extends BasePresenter<DetailsView> {



}
