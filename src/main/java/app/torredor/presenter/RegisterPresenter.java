/*
 * Presenter for RegisterView with no members; register observers call its view.
 */
package app.torredor.presenter;

import app.ui.base.BasePresenter;
import app.merchant.client.common.mvp.view.RegisterView;

public class RegisterPresenter extends BasePresenter<RegisterView> {


}
