/*
 * Empty presenter typed to an IntoView, used by several observers.
 */
package app.torredor.presenter;

import app.ui.base.BasePresenter;
import app.merchant.client.common.mvp.view.IntoView;

public class HomePresenter extends BasePresenter<IntoView> {
}
