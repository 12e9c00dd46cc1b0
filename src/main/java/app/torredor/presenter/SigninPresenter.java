/*
 * Presenter with no members of its own, typed to SigninView; SigninInfoObserver2 reports through
 * it.
 */
package app.torredor.presenter;

import app.ui.base.BasePresenter;
import app.merchant.client.common.mvp.view.SigninView;

public class SigninPresenter extends BasePresenter<SigninView> {

}
