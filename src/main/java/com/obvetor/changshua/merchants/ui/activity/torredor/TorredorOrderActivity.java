/*
 * Shows a coupon list whose rows can be dragged and saves the new order through the
 * CouponPresenter. initView registers on the EventBus, attaches a drag helper and requests the
 * coupons, and the results arrive in showCoupons. A moveEnd event turns the adapter's current
 * order into a JSON array of ids for setSortSettings, whose reply comes back through showResponse.
 * The bus registration is removed in onDestroy.
 */
package com.obvetor.changshua.merchants.ui.activity.torredor;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.obvetor.changshua.merchants.R;

import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.changshua.merchants.app.App;
import com.obvetor.changshua.merchants.model.ResponseData;
import com.obvetor.changshua.merchants.model.torredor.GTorredorModel;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;

import app.merchant.ui.listeners.coupon.TorredorOrderItemClickListener;
import app.ui.adapter.CouponBalanceAdapter;
import app.ui.swipe.DragCallback;
import app.ui.base.BasePresenter;
import app.torredor.presenter.CouponPresenter;
import app.merchant.client.common.mvp.view.CouponListView;
import app.ui.helper.LogUtils;
import app.util.ToastUtils2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class TorredorOrderActivity extends BaseActivity implements CouponListView {
    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.noDataLin)
    public LinearLayout noDataLin;
    public CouponBalanceAdapter adapter;
    public int pageNo = 1;
    /**
     * This is the list handed to the adapter; showCoupons appends to it, so rows accumulate across
     * calls rather than being replaced.
     */
    public List<GTorredorModel.RowsDTO> orderList = new ArrayList<>();
    /**
     * Read from the intent's total extra, this value is sent with the request and decides when no
     * more data remains.
     */
    public int totalCount;
    public ItemTouchHelper itemTouchHelper;

    @Override
    public BasePresenter createPresenter() {
        return new CouponPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_torredor_order;
    }

    /**
     * Only the exact string moveEnd triggers a save, and other String events are ignored; it runs
     * on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(final String message) {
        if (message.equals("moveEnd")) {
            LogUtils.debug("移动结束" + new Gson().toJson(adapter.data));
            List<String> orders = new ArrayList<>();
            // Ids are collected in the adapter's current order; for example, rows a, b, c dragged
            // into the order c, a, b send the array c, a, b.
            for (int i= 0;i<adapter.data.size();i++){
                orders.add(((GTorredorModel.RowsDTO) adapter.data.get(i)).getId());
            }
            ((CouponPresenter)presenter).setSortSettings(new Gson().toJson(orders));
        }
    }

    @Override
    public void showResponse(ResponseData data) {
        // A code of 1 counts as success and posts the reflashTorredor string; any other code shows
        // the response's message instead.
        if (data.getCode() == 1){
            ToastUtils2.show(App.context,"排序修改成功");
            EventBus.getDefault().post("reflashTorredor");
        }else {
            ToastUtils2.show(App.context,data.getMessage());
        }
    }

    @Override
    public void hideLoading() {
        dismissCustomDialog();
    }

    @Override
    public void showLoading(String s) {
        showCustomDialog(s);
    }

    @Override
    public void showCoupons(GTorredorModel couponListResponse) {
        orderList.addAll(couponListResponse.getRows());
        noDataLin.setVisibility(orderList.size() == 0 ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
        // The list is marked as fully loaded once it holds at least totalCount rows; for example,
        // a total of 25 with 25 rows gives 25 <= 25.
        refreshLayout.setNoMoreData(totalCount <= orderList.size());

    }

    public static final int DEFAULT_STATUS = 0;

    @Override
    public void showMessage(String s) {
        ToastUtils2.show(App.context,s);
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        recycler.setLayoutManager(new LinearLayoutManager(this));
        // With both refresh and load-more switched off, neither gesture triggers loading.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);

        adapter = new CouponBalanceAdapter(this, R.layout.item_coupon_balance, orderList);
        adapter.setOnItemClickListener(TorredorOrderItemClickListener.INSTANCE);
        recycler.setAdapter(adapter);

        DragCallback callback = new DragCallback(adapter);
        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(recycler);

        Intent mIntent = getIntent();
        if (mIntent != null) {
            // The total defaults to 10 when the extra is absent; the request sends page 1,
            // totalCount, DEFAULT_STATUS + 1 (that is, 1) and 2.
            totalCount = mIntent.getIntExtra("total",10);
            ((CouponPresenter)presenter).getCouponList(pageNo,totalCount,DEFAULT_STATUS+1,2);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the register call in initView, so the bus stops delivering events to the
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
