/*
 * Drives the WalletView for the withdrawal-info request that WalletPresenter.loadWithdrawalInfo
 * subscribes it to. It shows loading at subscription, passes each result to showWalletInfo, shows
 * errors as text and hides loading on completion.
 */
package app.merchant.client.common.mvp.presenter.wallet;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.model.wallet.WalletInfoNewDTO;
import io.reactivex.disposables.Disposable;

public class WalletInfoObserver extends RxObserver<WalletInfoNewDTO> {
    /**
     * Each callback asks this presenter for its view and skips the call when the view is null, so
     * events that arrive with no view attached are dropped.
     */
    public final WalletPresenter presenter;

    public WalletInfoObserver(WalletPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void _onError(String msg) {
        if (presenter.getView() != null) {
            presenter.getView().showError(msg);
        }
    }

    @Override
    public void _onSubscribe(Disposable d) {
        if (presenter.getView() != null) {
            presenter.getView().showLoading("正在加载...");
        }

    }

    @Override
    public void _onNext(WalletInfoNewDTO data) {
        if (presenter.getView() != null) {
            presenter.getView().showWalletInfo(data);
        }


    }

    /**
     * In this observer, only completion hides the loading text shown at subscription.
     */
    @Override
    public void _onComplete() {
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
        }

    }
}
