/*
 * The merchant's wallet: balance and frozen amount on top, the paged ledger of balance changes below
 * (refresh reloads both, load-more appends the next page), and entries to the withdrawal, the deposit-thaw screen
 * and the withdrawal history. Coming back from a withdrawal or a thaw claim ("reflashIncome") reloads both.
 */
package com.obvetor.changshua.merchants.ui.activity.wallet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvetor.changshua.merchants.R;
import com.obvetor.changshua.merchants.model.wallet.GWalletDetailsListModel;
import com.obvetor.changshua.merchants.model.wallet.GWalletModel;
import com.obvetor.changshua.merchants.model.wallet.WalletInfoNewDTO;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.merchant.client.common.mvp.presenter.wallet.WalletPresenter;
import app.merchant.client.common.mvp.view.WalletView;
import app.ui.adapter.WalletDetailsAdapter;
import app.ui.helper.AmountFormatter;
import app.ui.helper.IntentBuilder;
import app.util.ToastUtils2;
import app.wallet.listener.WalletLoadMoreListener;
import app.wallet.listener.WalletRefreshListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class WalletActivity extends BaseActivity<WalletView, WalletPresenter> implements WalletView {
    public TitlebarView titlebarView;
    public TextView balanceView;
    public TextView frozenView;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recycler;
    public LinearLayout noDataLin;

    public int pageNum = 1;
    public int pageSize = 10;
    /** false: the next ledger page replaces the list; true: it is appended. */
    public boolean loadingMore;
    public WalletDetailsAdapter adapter;
    public List<GWalletDetailsListModel.RowsDTO> dataList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet;
    }

    @Override
    public WalletPresenter createPresenter() {
        return new WalletPresenter();
    }

    @Override
    public void initView() {
        titlebarView = findViewById(R.id.title);
        titlebarView.setTitle("我的钱包");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
            }
        });
        balanceView = findViewById(R.id.wallet_balance);
        frozenView = findViewById(R.id.wallet_frozen);
        findViewById(R.id.wallet_withdrawal).setOnClickListener(v -> open(WithdrawalActivity.class));
        findViewById(R.id.wallet_unfreeze).setOnClickListener(v -> open(UnFreezeActivity.class));
        findViewById(R.id.wallet_withdrawal_history).setOnClickListener(v -> open(WithdrawalHistoryActivity.class));
        refreshLayout = findViewById(R.id.refreshLayout);
        recycler = findViewById(R.id.recycler);
        noDataLin = findViewById(R.id.no_data_lin);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WalletDetailsAdapter(this, R.layout.item_wallet_details, dataList);
        recycler.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new WalletRefreshListener(this));
        refreshLayout.setOnLoadMoreListener(new WalletLoadMoreListener(this));
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {
        presenter.loadWalletInfo();
        presenter.loadWalletDetails(pageNum, pageSize, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String result) {
        if (result.equals("reflashIncome")) {
            loadingMore = false;
            pageNum = 1;
            presenter.loadWalletInfo();
            presenter.loadWalletDetails(pageNum, pageSize, false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void open(Class<?> target) {
        IntentBuilder builder = IntentBuilder.from(this);
        builder.targetClass = target;
        builder.start();
    }

    @Override
    public void showWallet(GWalletModel data) {
        balanceView.setText(AmountFormatter.format(data.getBalance()));
        frozenView.setText(AmountFormatter.format(data.getFrozenAmount()));
    }

    @Override
    public void showWalletDetails(GWalletDetailsListModel data) {
        if (!loadingMore) {
            dataList.clear();
        }
        dataList.addAll(data.getRows());
        noDataLin.setVisibility(data.getTotal() == 0 ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        refreshLayout.setNoMoreData(data.getTotal() <= dataList.size());
    }

    @Override
    public void showWalletInfo(WalletInfoNewDTO data) {
        // the withdrawal info reply is not loaded on this screen
    }

    @Override
    public void showError(String message) {
        ToastUtils2.show(this, message);
    }

    @Override
    public void showDetailsError(String message) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        ToastUtils2.show(this, message);
    }

    @Override
    public void showLoading(String message) {
        showCustomDialog(message);
    }

    @Override
    public void hideLoading() {
        dismissCustomDialog();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
}
