/*
 * Presenter for MerchantDataView without members; its observers call getView() on it.
 */
package app.torredor.presenter;

import app.ui.base.BasePresenter;
import app.merchant.client.common.mvp.view.MerchantDataView;

public class MerchantDataPresenter extends BasePresenter<MerchantDataView> {

}
