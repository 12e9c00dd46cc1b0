/*
 * On click, asks the server whether the bound item's dmCode is already bound. The result goes to
 * the home presenter through HomeDataModelObserver, with the request on an IO thread and the
 * result delivered on the main thread.
 */
package app.ui.listeners;

import android.view.View;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.pojo.BoundBean;
import com.obvetor.changshua.merchants.ui.fragment.HomeFragment;

import api.merchant.MerchantApi;
import app.torredor.presenter.HomePresenter2;
import app.torredor.presenter.HomeDataModelObserver;
import app.ui.base.BaseFragment;

import java.util.Objects;

public final class BindCardClickListener implements View.OnClickListener {
    public final HomeFragment homeFragment;

    public final BoundBean boundBean;

    @Override
    public final void onClick(View view) {
        BaseFragment fragment = this.homeFragment;
        BoundBean boundBean = this.boundBean;
        // The cast assumes the presenter is a HomePresenter2, and a different type throws
        // ClassCastException here. A null presenter passes the cast but is stopped by
        // requireNonNull before any request is made.
        HomePresenter2 presenter = (HomePresenter2) fragment.presenter;
        String dmCode = boundBean.getDmCode();
        Objects.requireNonNull(presenter);
        MerchantApi.checkDmCodeBound(dmCode).compose(RxSchedulersHelper.io_main()).subscribe(new HomeDataModelObserver(presenter));
    }

    public BindCardClickListener(HomeFragment homeFragment, BoundBean boundBean) {
        super();
        this.homeFragment = homeFragment;
        this.boundBean = boundBean;
    }
}
