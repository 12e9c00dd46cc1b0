/*
 * Shows a paged, pull-to-refresh list of trading cards and lets the user add a card or act on one
 * through the card adapter's listener. initData asks RecordListPresenter for page pageNum of size
 * pageSize. The result arrives in showCodeError, which fills rowList, the same list the
 * BankCardAdapter was built on, so notifyDataSetChanged redraws it. A successful result in
 * showBaseModel triggers autoRefresh, and a "bindTradingCard" event from EventBus reloads the
 * current page. initView creates the adapter and registers for events, and onDestroy undoes the
 * registration.
 */
package com.obvetor.changshua.merchants.ui.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import com.obvetor.changshua.merchants.R;

import com.alibaba.fastjson.JSON;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.changshua.merchants.model.BaseModel;
import com.obvetor.changshua.merchants.model.EventMessage;
import com.obvetor.changshua.merchants.model.TradingCardpageModel;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;

import app.ui.listener.TradingCardRefreshListener;
import app.ui.listener.TradingCardPullRefreshListener;
import app.ui.adapter.BankCardAdapter;
import app.ui.base.BasePresenter;
import app.torredor.presenter.RecordListPresenter;
import app.merchant.client.common.mvp.view.CallbackErrorView;
import app.ui.helper.IntentBuilder;
import app.module.common.core.utils.StatusBarUtils;
import app.util.ToastUtils2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class TradingCardpageActivity extends BaseActivity implements CallbackErrorView {
    /**
     * Backing list handed to BankCardAdapter in initView. It is changed in place and never
     * replaced, so the adapter keeps seeing the current rows.
     */
    public List<TradingCardpageModel.RowsDTO> rowList = new ArrayList<>();
    public static final int DEFAULT_STATE = 0;
    /**
     * Request page and page size. The shown code only reads them, so each load here asks for page
     * 1 with 15 rows unless something else writes these public fields.
     */
    public int pageNum = 1;
    public int pageSize = 15;
    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.add_jiaoyika)
    public LinearLayout add_jiaoyika;
    @BindView(R.id.noDataLin)
    public LinearLayout noDataLin;
    public LinearLayoutManager layoutManager;
    /**
     * When true, a loaded page is added to the end of rowList; when false, the page replaces the
     * list's contents.
     */
    public boolean isLoadMore;
    public BankCardAdapter adapter;
    /**
     * Dismissed by showBaseModel when the result code is 1.
     */
    public Dialog unbindDialog;

    @Override
    public BasePresenter createPresenter() {
        return new RecordListPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_trading_cardpage;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(EventMessage event) {
        // Event types other than "bindTradingCard" are ignored. The reload uses the current
        // pageNum and pageSize and does not touch isLoadMore.
        if (event.getType().equals("bindTradingCard")) {
            ((RecordListPresenter) presenter).loadRecordPage(pageNum, pageSize);
        }
    }


    @Override
    public void showBaseModel(BaseModel baseModel) {
        // Code 1 closes the unbind dialog, shows a success toast and calls autoRefresh, which runs
        // the registered refresh listener to reload the list. Any other code shows the server
        // message.
        if (baseModel.getCode() == 1) {
            unbindDialog.dismiss();
            ToastUtils2.show(this, "解绑成功");
            refreshLayout.autoRefresh();
        } else {
            ToastUtils2.show(this, baseModel.getMessage());
        }
    }

    @Override
    public void hideLoading() {
        dismissCustomDialog();
    }

    @Override
    public void showLoading(String msg) {
        showCustomDialog(msg);
    }

    @Override
    public void showCodeError(int code, String msg) {
        // Serves as the page-result callback. Only code 1 is handled, and msg carries the page as
        // JSON for TradingCardpageModel. Other codes do nothing, so the refresh and load-more
        // indicators are not finished on that path.
        if (code == 1) {
            TradingCardpageModel cardpageModel = JSON.parseObject(msg, TradingCardpageModel.class);
            List<TradingCardpageModel.RowsDTO> rows =  cardpageModel.getRows();
            // Positions are indexes within this page, not within rowList, so the rows of a second
            // page are numbered from 0 again.
            for (int i = 0; i < rows.size(); i++) {
                rows.get(i).setPos(i);
            }
            if (!isLoadMore) {
                rowList.clear();
            }
            rowList.addAll(rows);
            // The empty view depends on the server's total, not on the size of rowList.
            if (cardpageModel.getTotal() == 0) {
                noDataLin.setVisibility(View.VISIBLE);
            } else {
                noDataLin.setVisibility(View.GONE);
            }
            adapter.notifyDataSetChanged();
            // Both indicators are finished because the same callback serves pull-to-refresh and
            // load-more.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            // Load-more stops once the list holds the server total. With a total of 20, the first
            // page of 15 gives 20 > 15, so more is allowed; after a second page of 5 the list
            // holds 20 and no more is requested.
            refreshLayout.setNoMoreData(cardpageModel.getTotal() > rowList.size() ? false : true);
        }
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy, so events only reach the page between
        // those two calls.
        EventBus.getDefault().register(this);
        StatusBarUtils.setStatusBarColor(this, R.color.title_white);
        StatusBarUtils.setStatusBarMode(this, true, false);
        titlebarView.setTitleSize(18);
        titlebarView.setLeftDrawable(R.mipmap.back_black);
        titlebarView.setBackgroundResource(R.color.title_white);
        titlebarView.setTitle("交易卡管理");
        titlebarView.setTitleColor(getResources().getColor(R.color.title_text_dark));
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
            }
        });
        layoutManager = new LinearLayoutManager(this);
        recycler.setLayoutManager(layoutManager);
        refreshLayout.setEnableRefresh(true);
        // The adapter shares rowList by reference, which showCodeError relies on.
        adapter = new BankCardAdapter(this, R.layout.item_bank_card, rowList);
        recycler.setAdapter(adapter);
        refreshLayout.setOnLoadMoreListener(new TradingCardRefreshListener(this));
        refreshLayout.setOnRefreshListener(new TradingCardPullRefreshListener(this));
        // The listener keeps a reference to this activity so that card actions in the adapter can
        // reach it.
        adapter.bankCardListener = new TradingCardpageDialogListener(this);
    }

    @OnClick(R.id.add_jiaoyika)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_jiaoyika://新增交易卡
                IntentBuilder builder = IntentBuilder.from(this);
                builder.targetClass = AddtradingCardActivity.class;
                // The add-card screen receives the number of cards in the pages loaded so far.
                builder.getExtras().putInt("listSize", rowList.size());
                builder.start();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initData() {
        ((RecordListPresenter) presenter).loadRecordPage(pageNum, pageSize);
    }

    @Override
    public void onError(String title) {
        ToastUtils2.show(this, title);
    }

    /**
     * 卡片点击时 TradingCardpageClickListener 由它取回本页面，弹出解绑框
     */
    public static class TradingCardpageDialogListener implements BankCardAdapter.BankCardListener {
        public final TradingCardpageActivity activity;

        public TradingCardpageDialogListener(TradingCardpageActivity activity) {
            this.activity = activity;
        }
    }
}
