/*
 * Shows a merchant's paged transaction list with a summed amount and a count, limited by a preset
 * date tab, by filters from a screening event, or by both. loadData finds the header views and
 * sets up the list and the refresh callbacks, then requests user info. showUserInfo stores the
 * merchant id and asks the presenter for page one. selectRange and EventMessage then rebuild or
 * reuse the shared tranPageRequest and call loadTranPage, and showTranPage fills earningList, the
 * totals and the no-data view. startTime, endTime, rangeType, pageNum and loadingMore are shared
 * state that each of these paths reads and resets.
 */
package com.obvetor.changshua.merchants.ui.fragment;

import io.reactivex.Observable;
import com.lzy.okgo.request.GetRequest;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.changshua.merchants.R;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.EarningScreeMessage;
import com.obvetor.changshua.merchants.model.earning.EarningModel;
import com.obvetor.changshua.merchants.model.earning.GTranPageModel;
import com.obvetor.changshua.merchants.model.earning.PostTranPage;
import com.obvetor.changshua.merchants.model.login.GUserInfo;
import com.obvetor.changshua.merchants.ui.activity.mine.TransactionScreeningActivity;

import api.merchant.ApiUrls;
import api.merchant.ResponseConverter;
import app.ui.adapter.EarningsAdapter;
import app.ui.base.BaseFragment;
import app.ui.base.BasePresenter;
import app.ui.listeners.ItemClickListener;
import app.ui.listeners.LoadMoreListener;
import app.ui.listeners.RefreshListener;
import app.presenter.home.transaction.TransactionPresenter;
import app.presenter.home.transaction.UserInfoObserver;
import app.merchant.client.common.mvp.view.EarningView;
import app.ui.helper.AmountFormatter;
import app.ui.helper.IntentBuilder;
import app.ui.helper.LogUtils;
import app.util.ToastUtils2;
import app.util.text.StringUtils;

import app.common.AppUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements EarningView, so the presenter from createPresenter can reach this fragment through
 * showTranPage, showUserInfo, onEarningsDone and the loading methods.
 */
public class EarningsFragment extends BaseFragment<EarningView, TransactionPresenter> implements EarningView {

    /**
     * EarningsFragment_ViewBinding fills these three views. The header views below them are found
     * in loadData.
     */
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.noDataLin)
    public LinearLayout noDataLin;
    /**
     * These stay null until loadData runs. selectRange and EventMessage use the range tabs without
     * a null check, so loadData must run first.
     */
    public TextView sumAmountView, totalCountView, rangeTab1, rangeTab2, rangeTab3, screenButton;
    public ImageView amountToggleView;
    public Typeface dinTypeface;
    /**
     * When false, refreshSumDisplay shows **** in place of both totals.
     */
    public boolean amountVisible = true;

    public EarningsAdapter adapter;
    /**
     * Full timestamps for the current tab range: a start at 00:00:00 and an end at 23:59:59.
     */
    public String startTime;
    public String endTime;
    public List<EarningModel> earningList = new ArrayList<>();
    /**
     * pageNum starts at 1 and goes back to 1 on every new tab or filter; pageSize stays 10.
     */
    public int pageNum = 1;
    public int pageSize = 10;
    /**
     * showTranPage reads this flag: false replaces earningList with the new page, true appends the
     * page to it.
     */
    public boolean loadingMore;
    /**
     * Plain days from the screening event, with no time part. They replace the tab range only when
     * both are non-empty.
     */
    public String screenStartTime;
    public String screenEndTime;
    public List<Integer> payTypes = new ArrayList<>();
    public List<Integer> settlementStatuses = new ArrayList<>();
    /**
     * -1 means no settlement-type filter, and then the request field is left unset.
     */
    public int transSettleType = -1;
    /**
     * 1 to 3 is the highlighted tab. -1 marks a custom screened range with no tab highlighted.
     */
    public int rangeType = 1;
    public String sumAmount = "0.00";
    public int totalCount = 0;
    /**
     * The request is reused across pages and filters. EventMessage and showUserInfo replace it;
     * selectRange creates one only when none exists.
     */
    public PostTranPage tranPageRequest;

    /**
     * Runs on the main thread for each EarningScreeMessage and restarts the list from page one
     * with the posted filters. The stream joins below need API level N.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void EventMessage(EarningScreeMessage message) {
        loadingMore = false;
        payTypes = message.getPayType();
        settlementStatuses = message.getSettlementStatus();
        transSettleType = message.getTransSettleType();
        screenStartTime = message.getStartTime();
        screenEndTime = message.getEndTime();
        pageNum = 1;
        pageSize = 10;
        // A new request drops filters left over from earlier screens; only the non-empty filters
        // below are set on it.
        tranPageRequest = new PostTranPage();
        tranPageRequest.setPageNum(pageNum);
        tranPageRequest.setPageSize(pageSize);
        tranPageRequest.setMerId(AppUtils.getString("userId"));

        // Each list becomes a comma-joined string: [1, 3] gives "1,3" and [2] gives "2". An empty
        // list leaves the field unset.
        if (!payTypes.isEmpty()) {
            if (payTypes.size() > 1) {
                String joinedPayTypeString = payTypes.stream().map(String::valueOf).collect(Collectors.joining(","));
                tranPageRequest.setPayType(joinedPayTypeString);
            } else {
                tranPageRequest.setPayType(payTypes.get(0).toString());
            }
        }
        if (!settlementStatuses.isEmpty()) {
            if (settlementStatuses.size() > 1) {
                String settlementStatusesString = settlementStatuses.stream().map(String::valueOf).collect(Collectors.joining(","));
                tranPageRequest.setOutState(settlementStatusesString);
            } else {
                tranPageRequest.setOutState(settlementStatuses.get(0).toString());
            }
        }
        if (transSettleType != -1) {
            String transSettleTypeString = transSettleType + "";
            tranPageRequest.setTransSettleType(transSettleTypeString);
        }
        // A custom range needs both dates, and each one is widened to its whole day.
        if (!TextUtils.isEmpty(screenStartTime) && !TextUtils.isEmpty(screenEndTime)) {
            rangeType = -1;
            tranPageRequest.setStartTime(screenStartTime + " 00:00:00");
            tranPageRequest.setEndTime(screenEndTime + " 23:59:59");
            rangeTab1.setBackgroundResource(R.drawable.round_corner);
            rangeTab2.setBackgroundResource(R.drawable.round_corner);
            rangeTab3.setBackgroundResource(R.drawable.round_corner);
        } else {
            // When a custom range is left with no dates, tab 1 and the month-to-today default come
            // back before falling through to the tab range.
            if (rangeType == -1) {
                loadingMore = false;
                rangeType = 1;
                resetDefaultDates();
                rangeTab1.setBackgroundResource(R.drawable.round_corner2);
            }
            // This uses the tab bounds, which selectRange may have moved for tab 2 or 3.
            tranPageRequest.setStartTime(startTime);
            tranPageRequest.setEndTime(endTime);
        }
        ((TransactionPresenter) this.presenter).loadTranPage(tranPageRequest, true);
    }

    @Override
    public TransactionPresenter createPresenter() {
        return new TransactionPresenter();
    }

    /**
     * Needs the fragment's view, because it finds the header views through getView(). The first
     * page load happens in showUserInfo, not here.
     */
    @Override
    public void loadData() {
        // Sets startTime and endTime before any request can read them.
        resetDefaultDates();
        View headerView = getView();
        sumAmountView = headerView.findViewById(R.id.amount_top);
        totalCountView = headerView.findViewById(R.id.pen_num);
        amountToggleView = headerView.findViewById(R.id.img_eyes);
        amountToggleView.setOnClickListener(this::onClick);

        // 应用自定义Typeface
        if (dinTypeface != null) {
            sumAmountView.setTypeface(dinTypeface);
            totalCountView.setTypeface(dinTypeface);
        }
        View rangeHeader = getView();
        rangeTab1 = rangeHeader.findViewById(R.id.zuotian);
        rangeTab2 = rangeHeader.findViewById(R.id.zenxuan);
        rangeTab3 = rangeHeader.findViewById(R.id.zhinuan);
        screenButton = rangeHeader.findViewById(R.id.tv_screen);
        rangeTab1.setOnClickListener(this::onClick);
        rangeTab2.setOnClickListener(this::onClick);
        rangeTab3.setOnClickListener(this::onClick);
        screenButton.setOnClickListener(this::onClick);

        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Both refresh callbacks receive this fragment; no other paging hooks are set up here.
        refreshLayout.setOnLoadMoreListener(new LoadMoreListener(this));
        refreshLayout.setOnRefreshListener(new RefreshListener(this));
        // earningList is passed to the adapter; showTranPage changes it and then calls
        // notifyDataSetChanged.
        adapter = new EarningsAdapter(getActivity(), R.layout.item_earnings, earningList);
        adapter.setOnItemClickListener(new ItemClickListener(this));
        recycler.setAdapter(adapter);

        // 请求用户信息
        TransactionPresenter presenter = (TransactionPresenter) this.presenter;
        // Sends a GET with the stored cookie header and converts the reply with ResponseConverter.
        // The io_main schedulers deliver it to a UserInfoObserver that holds the presenter.
        String url = ApiUrls.merchantVersionUrl;
        ((Observable) StringUtils.toObservable((GetRequest) ((GetRequest) new GetRequest<>(url)
                .headers("cookie", AppUtils.getString("cookie"))).converter(new ResponseConverter())))
                .compose(RxSchedulersHelper.io_main()).subscribe(new UserInfoObserver(presenter));
    }

    @Override
    public void initView(View view) {
        // Paired with the unregister in onDestroy; without this call EventMessage never runs.
        EventBus.getDefault().register(this);
        // createFromAsset throws if the font file is missing from assets.
        dinTypeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/DIN Alternate Bold.ttf");
    }

    /**
     * Highlights tab 1, 2 or 3 with round_corner2, clears the shown rows and requests page one for
     * the new range.
     */
    public final void selectRange(int type) {
        rangeType = type;
        rangeTab1.setBackgroundResource(type == 1 ? R.drawable.round_corner2 : R.drawable.round_corner);
        rangeTab2.setBackgroundResource(type == 2 ? R.drawable.round_corner2 : R.drawable.round_corner);
        rangeTab3.setBackgroundResource(type == 3 ? R.drawable.round_corner2 : R.drawable.round_corner);
        // Tabs 2 and 3 move only the start, to getDateBefore(3) or getDateBefore(6); endTime keeps
        // its last value. Any other type, 1 included, goes back to the month default.
        if (type == 2) {
            startTime = AppUtils.getDateBefore(3) + " 00:00:00";
        } else if (type == 3) {
            startTime = AppUtils.getDateBefore(6) + " 00:00:00";
        } else {
            resetDefaultDates();
        }
        // adapter is null before loadData, so the clear is skipped then.
        if (adapter != null) {
            adapter.dataList.clear();
            adapter.notifyDataSetChanged();
        }
        loadingMore = false;
        pageNum = 1;
        // If the request already exists, the filters from the last screening event stay on it, and
        // only the dates and page change.
        if (tranPageRequest == null) {
            tranPageRequest = new PostTranPage();
            tranPageRequest.setPageSize(pageSize);
            tranPageRequest.setMerId(AppUtils.getString("userId"));
        }
        tranPageRequest.setStartTime(startTime);
        tranPageRequest.setEndTime(endTime);
        tranPageRequest.setPageNum(pageNum);
        ((TransactionPresenter) this.presenter).loadTranPage(tranPageRequest, true);
    }

    /**
     * Sets the range from the first of the current month to the end of today. Calendar.MONTH
     * counts from zero, hence the +1, and a month below 10 gets a leading zero, so March gives
     * YYYY-03-01 00:00:00.
     */
    public final void resetDefaultDates() {
        StringBuilder builder = new StringBuilder();
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        System.out.println(year + "-" + month);
        builder.append(year).append("-").append(month < 10 ? "0" + month : month + "").append("-01");
        startTime = builder.toString() + " 00:00:00";
        endTime = AppUtils.getToday() + " 23:59:59";
    }

    /**
     * Visible amounts use the earnings_ey2 icon and the real values; hidden amounts use
     * earnings_ey1 and **** in both views.
     */
    public final void refreshSumDisplay() {
        amountToggleView.setImageResource(amountVisible ? R.mipmap.earnings_ey2 : R.mipmap.earnings_ey1);
        if (amountVisible) {
            sumAmountView.setText(sumAmount);
            totalCountView.setText(String.valueOf(totalCount));
        } else {
            sumAmountView.setText("****");
            totalCountView.setText("****");
        }
    }

    @Override
    public void onEarningsDone() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        ToastUtils2.show(getActivity(), "获取数据失败！");
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void showLoading(String msg) {
        showLoadingDialog(msg);
    }

    /**
     * Code 1 means success. The summed amount is parsed as a double and formatted by
     * AmountFormatter. refreshSumDisplay then puts the mask back if amounts are hidden.
     */
    @Override
    public void showTranPage(GTranPageModel model) {
        if (model.getCode() == 1) {
            LogUtils.debug("isLoadMore=" + loadingMore);
            sumAmount = AmountFormatter.format(Double.parseDouble(model.getData().getSumAmount()));
            sumAmountView.setText(sumAmount);
            totalCount = model.getData().getTotal();
            totalCountView.setText(totalCount + "");
            refreshSumDisplay();
            // Rows from earlier pages are kept only while loadingMore is true.
            if (!loadingMore) {
                earningList.clear();
            }
            for (GTranPageModel.DataDTO.RowsDTO rowsDTO : model.getData().getRows()) {
                EarningModel bean = new EarningModel();
                bean.setId(rowsDTO.getDetailId());
                bean.setTime(rowsDTO.getTransTime());
                bean.setMonery(Double.parseDouble(rowsDTO.getTransAmount()));
                bean.setPaymentTypes(rowsDTO.getPayType());
                bean.setSettlementType(rowsDTO.getOutState());
                bean.setTransSettleType(rowsDTO.getTransSettleType());
                earningList.add(bean);
            }
            // The empty view follows the server total, not the number of rows.
            if (model.getData().getTotal() == 0) {
                noDataLin.setVisibility(View.VISIBLE);
            } else {
                noDataLin.setVisibility(View.GONE);
            }
            adapter.notifyDataSetChanged();
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            // Paging stops once the list holds the total. With a total of 25, pages of 10, 10 and
            // 5 reach 25, and no more loads are offered.
            refreshLayout.setNoMoreData(model.getData().getTotal() <= earningList.size());
        } else {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            // This one server message ends without a toast; every other failure message is shown.
            if (model.getMessage().equals("商户号不能为空")) {
                return;
            }
            ToastUtils2.show(getActivity(), model.getMessage());
        }
    }

    @Override
    public void showUserInfo(GUserInfo info) {
        // On success the merchant id is saved as userId, which EventMessage and selectRange read
        // later. A new request for the current range and page is then sent.
        if (info.getCode() == 1) {
            AppUtils.putString("userId", info.getData().getDmCode());
            tranPageRequest = new PostTranPage();
            tranPageRequest.setStartTime(startTime);
            tranPageRequest.setEndTime(endTime);
            tranPageRequest.setPageNum(pageNum);
            tranPageRequest.setPageSize(pageSize);
            tranPageRequest.setMerId(info.getData().getDmCode());
            ((TransactionPresenter) this.presenter).loadTranPage(tranPageRequest, true);
        } else {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            refreshLayout.setNoMoreData(true);
            // Every failure marks no more data. For this message the empty view replaces the
            // toast.
            if (info.getMessage().equals("用户不存在或者用户未完成商户进件")) {
                noDataLin.setVisibility(View.VISIBLE);
                return;
            }
            ToastUtils2.show(getActivity(), info.getMessage());
        }
    }

    /**
     * Receives clicks from the ButterKnife binding and from the listeners set in loadData.
     */
    @OnClick({R.id.img_eyes, R.id.zuotian, R.id.zenxuan, R.id.zhinuan, R.id.tv_screen})
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.img_eyes: {
                amountVisible = !amountVisible;
                refreshSumDisplay();
                break;
            }
            case R.id.zuotian: {
                selectRange(1);
                break;
            }
            case R.id.zenxuan: {
                selectRange(2);
                break;
            }
            case R.id.zhinuan: {
                selectRange(3);
                break;
            }
            // Passes the current tab, the filters and the custom dates to
            // TransactionScreeningActivity with request code 100. The casts need payTypes and
            // settlementStatuses to be ArrayLists, as the field defaults are.
            case R.id.tv_screen: {
                IntentBuilder intentBuilder = IntentBuilder.from(getActivity());
                intentBuilder.targetClass = TransactionScreeningActivity.class;
                intentBuilder.getExtras().putInt("type", rangeType);
                intentBuilder.getExtras().putIntegerArrayList("payType", (ArrayList<Integer>) payTypes);
                intentBuilder.getExtras().putIntegerArrayList("settlementStatus", (ArrayList<Integer>) settlementStatuses);
                intentBuilder.getExtras().putInt("transSettleType", transSettleType);
                intentBuilder.getExtras().putString("startTime", screenStartTime);
                intentBuilder.getExtras().putString("endTime", screenEndTime);
                intentBuilder.requestCode = 100;
                intentBuilder.start();
                break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops EventMessage deliveries once the fragment is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_earnings;
    }
}
