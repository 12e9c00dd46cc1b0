/*
 * Shows a merchant's pending-settlement transactions in groups, lets the user tick single
 * transactions or select all, and submits them for consolidated settlement. Every presenter result
 * comes back through showCodeError and is routed by request code: 1 fills the header totals, 2
 * replaces the grouped list, 3 applies select-all, 4 opens a confirmation dialog and 5 reports the
 * submit outcome. selectMode links the two submit paths. In MODE_DEFAULT the submit button
 * collects the ticked order ids locally. After a select-all response it is 1, and submit sends no
 * ids at all. Tick state lives on the transaction models inside consolidatedList, and the count
 * and sum helpers read it from there.
 */
package com.obvetor.changshua.merchants.ui.activity;

import android.app.Dialog;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.changshua.merchants.R;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.AllAmountModel;
import com.obvetor.changshua.merchants.model.BaseModel;
import com.obvetor.changshua.merchants.model.ConsolidatedModel;
import com.obvetor.changshua.merchants.model.OverSettleModel;
import com.obvetor.changshua.merchants.model.SettleNumModel;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.IconFontTextView;
import com.obvetor.changshua.merchants.widget.TitlebarView;

import api.merchant.MerchantApi;
import api.merchant.ResponseObjectConverterAlt;
import app.ui.listener.ConsolidatedRefreshListener;
import app.ui.listener.ConsolidatedSettleClickListener;
import app.ui.listener.SingleDismissClickListener;
import app.ui.consolidated.ConsolidatedAdapter;
import app.ui.consolidated.SpanLookup;
import app.torredor.presenter.OrderSubmitObserver;
import app.torredor.presenter.OrderSubmitPresenter;
import app.ui.base.BasePresenter;
import app.merchant.client.common.mvp.view.CodeErrorView;
import app.ui.helper.AmountFormatter;
import app.ui.helper.IntentBuilder;
import app.util.ToastUtils2;
import app.util.text.StringUtils;
import app.common.AppUtils;
import com.lzy.okgo.request.GetRequest;
import io.reactivex.Observable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ConsolidatedListActivity extends BaseActivity implements CodeErrorView {

    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.ly_all)
    public LinearLayout ly_all;
    @BindView(R.id.submit)
    public LinearLayout submit;
    @BindView(R.id.iv_img)
    public CheckBox iv_img;
    @BindView(R.id.number)
    public TextView number;
    @BindView(R.id.sumAmount)
    public TextView sumAmount;
    @BindView(R.id.monery)
    public IconFontTextView monery;
    @BindView(R.id.numberMonery)
    public IconFontTextView numberMonery;
    @BindView(R.id.noDataLin)
    public LinearLayout  noDataLin;
    @BindView(R.id.rl_bottom)
    public RelativeLayout rl_bottom;
    public ConsolidatedAdapter adapter;
    /**
     * Replaced as a whole on request code 2, and the same list object is then given to the
     * adapter. Changing tick flags here therefore changes what the adapter draws after
     * notifyDataSetChanged.
     */
    public List<ConsolidatedModel> consolidatedList = new ArrayList();
    /**
     * Cleared at the start of each default-mode submit, so repeated taps do not collect the same
     * ids twice.
     */
    public List<String> selectedOrderIds = new ArrayList();
    /**
     * Read from the "merId" extra in initView and sent with both the select-all request and the
     * submit request.
     */
    public String merId;
    public static final int MODE_DEFAULT = 0;
    /**
     * 0 means the ticked items are the selection. Only the select-all response sets it to 1.
     * Unchecking select-all and every list reload set it back to MODE_DEFAULT.
     */
    public int selectMode = MODE_DEFAULT;
    /**
     * Assigned only when the confirmation dialog is built for code 4. The code-5 success branch
     * dismisses it, so that branch expects a code-4 dialog to exist first.
     */
    public Dialog dialog;

    /**
     * The adapter's row listener; ItemCheckListener reaches this screen through this$0.
     */
    public static final class ConsolidatedItemListener implements ConsolidatedAdapter.ItemListener {
        public final ConsolidatedListActivity this$0;

        public ConsolidatedItemListener(ConsolidatedListActivity activity) {
            this.this$0 = activity;
        }
    }

    /**
     * The listeners cast this presenter back to OrderSubmitPresenter, so returning another type
     * breaks them at runtime.
     */
    @Override
    public BasePresenter createPresenter() {
        return new OrderSubmitPresenter();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_consolidated_list;
    }

    /**
     * Left empty; this method issues no request.
     */
    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Read before any listener can fire, because every request needs it.
        merId = getIntent().getStringExtra("merId");
        titlebarView.setTitleSize(18);
        titlebarView.setLeftDrawable(R.mipmap.back_white);
        titlebarView.setTitle("待结算交易");
//默认右边记录
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
                // The right title button opens the settlement record list without closing this
                // screen.
                IntentBuilder intentBuilder = IntentBuilder.from(ConsolidatedListActivity.this);
                intentBuilder.targetClass = ConsolidatedRecordListActivity.class;
                intentBuilder.start();
            }
        });

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);


        // The adapter is created here but only attached to the RecyclerView when the first list
        // arrives under request code 2.
        adapter = new ConsolidatedAdapter(this);
        // A one-column grid whose per-item span sizes come from SpanLookup, built over this
        // adapter and manager.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        gridLayoutManager.setSpanSizeLookup(new SpanLookup(adapter, gridLayoutManager));
        mRecyclerView.setLayoutManager(gridLayoutManager);
        refreshLayout.setOnRefreshListener(new ConsolidatedRefreshListener(this));
        adapter.listener = new ConsolidatedItemListener(this);

        // 结算列表-全选
        iv_img.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Reacts only to a real touch. The setChecked(false) call after a list reload
                // would otherwise run the unchecked branch and recompute the totals.
                if(compoundButton.isPressed()){
                    // Checking this box ticks nothing by itself. It asks for the count and sum of
                    // all settleable transactions, and the ticks are set in the select-all branch
                    // of showCodeError.
                    if(isChecked){
                        // 请求全部可结算交易的笔数与金额
                        OrderSubmitPresenter submitPresenter = (OrderSubmitPresenter) presenter;
                        // The request carries merId as a parameter and the stored cookie as a
                        // header.
                        String url = MerchantApi.mergeSettleSumUrl;
                        ((Observable) StringUtils.toObservable((GetRequest) ((GetRequest) ((GetRequest) new GetRequest<>(url)
                                .params("merId", merId, new boolean[0]))
                                .headers("cookie", AppUtils.getString("cookie")))
                                .converter(new ResponseObjectConverterAlt())))
                                .compose(RxSchedulersHelper.io_main())
                                .compose(RxResultHelper.handleResult())
                                .subscribe(new OrderSubmitObserver(submitPresenter));

                    } else {
                        // Unticks only groups whose expireState is 0. Ticks left in other groups
                        // are still counted by the two helpers below, so the totals are not always
                        // zero.
                        selectMode = MODE_DEFAULT;
                        setAllChecked(false);
                        adapter.notifyDataSetChanged();

                        number.setText(countCheckedItems(ConsolidatedListActivity.this)+"笔");
                        sumAmount.setText(AmountFormatter.format(sumCheckedAmount(ConsolidatedListActivity.this))+"元");
                    }
                }
            }
        });
        // 结算列表-点击结算
        submit.setOnClickListener(new BaseActivity.BaseClickListener() {
            @Override
            public void onSingleClick(View view) {
                // Walks every transaction in every group and keeps the order id of each ticked
                // one. If nothing is ticked, it shows a toast and sends no request.
                if (selectMode == MODE_DEFAULT){
                    selectedOrderIds.clear();
                    for (int j = 0; j < consolidatedList.size(); j++) {
                        for (int i = 0; i < consolidatedList.get(j).getTransInfo().size(); i++) {
                            if (consolidatedList.get(j).getTransInfo().get(i).isCheck()) {
                                selectedOrderIds.add(consolidatedList.get(j).getTransInfo().get(i).getOrderId());
                            }
                        }
                    }
                    if (selectedOrderIds.size() == 0) {
                        ToastUtils2.show(ConsolidatedListActivity.this, "请选择需要结算的交易");
                        return;
                    }

                    ((OrderSubmitPresenter)presenter).submitOrders(merId,selectedOrderIds,selectMode);
                } else if (selectMode == 1) {
                    ((OrderSubmitPresenter)presenter).submitOrders(merId, null, selectMode);
                }
            }
        });

    }

    @Override
    public void showLoading(String action) {
        showCustomDialog(action);
    }

    @Override
    public void hideLoading() {
        dismissCustomDialog();
    }

    @Override
    public void onError(String msg) {
        ToastUtils2.show(this,msg);
    }


    /**
     * The single entry point for presenter results. model is raw JSON that each branch parses into
     * its own type, and request codes not listed here are ignored.
     */
    @Override
    public void showCodeError(int requestCode,String model) {
        if(1 == requestCode){
            // Code 1: the totals in the header come straight from SettleNumModel, with the amount
            // passed through AmountFormatter.
            SettleNumModel settleNumModel= JSON.parseObject(model,SettleNumModel.class);
            monery.setText(AmountFormatter.format(settleNumModel.getSumAmount()));
            numberMonery.setText(String.valueOf(settleNumModel.getCount()));

        }else if(2 == requestCode){//待结算列表
            // The adapter still holds the old list, so clearing it empties what the adapter sees
            // until data is replaced a few steps below.
            consolidatedList.clear();
            consolidatedList = JSON.parseArray(model, ConsolidatedModel.class);
            // Removes groups with no transactions through Iterator.remove. Removing from the list
            // inside this loop would throw ConcurrentModificationException.
            for (Iterator<ConsolidatedModel> it = consolidatedList.iterator(); it.hasNext(); ) {
                ConsolidatedModel info = it.next();
                if (info.getTransInfo().isEmpty()) {
                    // 去掉没有交易的分组
                    it.remove();
                }
            }
            mRecyclerView.setAdapter(adapter);
            // The cast expects the parsed list to be an ArrayList. After this line the adapter and
            // consolidatedList share one object.
            adapter.groups = (ArrayList<ConsolidatedModel>) consolidatedList;
            adapter.notifyDataSetChanged();
            // The bottom bar and the empty view always show opposite states; for example, zero
            // groups hide the bar and show the empty view.
            rl_bottom.setVisibility(consolidatedList.size() == 0 ? View.GONE : View.VISIBLE);
            noDataLin.setVisibility(consolidatedList.size()==0?View.VISIBLE:View.GONE);
            refreshLayout.finishRefresh();
            // The totals and mode are reset because no selection is carried over to a new list.
            // setChecked here does not pass the isPressed guard.
            number.setText("0笔");
            sumAmount.setText("0.00元");
            selectMode = MODE_DEFAULT;
            iv_img.setChecked(false);
        }else if(3 == requestCode){//全选
            // Code 3 (select all): mode 1 makes submit send no order ids. The displayed totals
            // come from the server, not from the local helpers, so they can differ from what the
            // ticked rows add up to.
            selectMode = 1;
            AllAmountModel allAmountModel= JSON.parseObject(model,AllAmountModel.class);
            setAllChecked(true);
            adapter.notifyDataSetChanged();
            number.setText(allAmountModel.getCount()+"笔");
            sumAmount.setText(AmountFormatter.formatScale(allAmountModel.getSumAmount(),2)+"元");
        }else if (4 == requestCode){//打开弹出框
            // Code 4 builds a confirmation dialog that cannot be cancelled and is 80% of the
            // display width; for example, a 1080 px wide display gives 864.
            OverSettleModel overSettleModel=JSON.parseObject(model,OverSettleModel.class);
            dialog = new Dialog(ConsolidatedListActivity.this, R.style.PlainDialog);
            View view = View.inflate(ConsolidatedListActivity.this, R.layout.dialog_consolidated_settle, null);
            dialog.setContentView(view);
            dialog.setCancelable(false);
            Window window = dialog.getWindow();
            //设置弹出动画
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(R.style.DialogScaleAnimation);
            //设置对话框大小
            WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();

            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = (int) (display.getWidth() * 0.8); //设置宽度
            window.setAttributes(lp);
            dialog.show();

            // These locals shadow the fields sumAmount, number and submit. Only the dialog's views
            // are changed here; the screen's bottom bar is left as it is.
            TextView sumAmount = view.findViewById(R.id.sumAmount);
            TextView number = view.findViewById(R.id.number);
            TextView cancel = view.findViewById(R.id.cancel);
            TextView submit = view.findViewById(R.id.submit);
            sumAmount.setText(overSettleModel.getSumAmount()+" 元");
            number.setText(overSettleModel.getCount()+" 笔");
            cancel.setOnClickListener(new SingleDismissClickListener(ConsolidatedListActivity.this));
            // The confirm button gets the parsed OverSettleModel, so it works with the same
            // figures the dialog shows.
            submit.setOnClickListener(new ConsolidatedSettleClickListener(ConsolidatedListActivity.this,overSettleModel));
        }else if (5 == requestCode){//提交结算
            // Code 5: a result code of 1 means success; the dialog is closed and the record list
            // is opened. Any other code shows the server message and leaves the dialog open.
            BaseModel baseModel = JSON.parseObject(model,BaseModel.class);
            if(baseModel.getCode()==1){
                ToastUtils2.show(this,"提交结算成功");
                dialog.dismiss();
                IntentBuilder intentBuilder = IntentBuilder.from(this);
                intentBuilder.targetClass = ConsolidatedRecordListActivity.class;
                intentBuilder.start();
            }else {
                ToastUtils2.show(this,baseModel.getMessage());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshLayout.autoRefresh();
    }

    /**
     * Sets every transaction in groups with expireState 0 to the given value. Groups with any
     * other expireState are left untouched either way.
     */
    public final void setAllChecked(boolean isChecked) {
        for (int j = 0; j < consolidatedList.size(); j++) {
            if (consolidatedList.get(j).getExpireState() == 0) {
                for (int i = 0; i < consolidatedList.get(j).getTransInfo().size(); i++) {
                    consolidatedList.get(j).getTransInfo().get(i).setCheck(isChecked);
                }
            }
        }
    }

    /**
     * Adds the transAmount of every ticked transaction as a BigDecimal made from Double.toString,
     * which keeps the decimal text; for example, 0.1 plus 0.2 gives 0.3. listMoney only ever holds
     * the current value. The sum is then rebuilt from a double and rounded half-up to two places;
     * for example, ticks of 10.5 and 2.25 return "12.75".
     */
    public static String sumCheckedAmount(ConsolidatedListActivity activity) {
        ArrayList<BigDecimal> listMoney = new ArrayList<BigDecimal>();
        BigDecimal sums = new BigDecimal(0);
        for (int j = 0; j < activity.consolidatedList.size(); j++) {
            for (int i = 0; i < activity.consolidatedList.get(j).getTransInfo().size(); i++) {
                if (activity.consolidatedList.get(j).getTransInfo().get(i).isCheck()) {
                    listMoney.clear();
                    listMoney.add(new BigDecimal(Double.toString(activity.consolidatedList.get(j).getTransInfo().get(i).getTransAmount())));
                    for (BigDecimal bd : listMoney) {
                        sums = sums.add(bd);
                    }
                }
            }
        }

        String payMoney = sums.toString();
        if (AmountFormatter.isEmpty(payMoney)){
            return "0";
        }
        return new BigDecimal(Double.parseDouble(payMoney)).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * Counts ticked transactions in all groups, including groups that setAllChecked skips.
     */
    public static int countCheckedItems(ConsolidatedListActivity activity) {
        int num = 0;
        for (int j = 0; j < activity.consolidatedList.size(); j++) {
            for (int i = 0; i < activity.consolidatedList.get(j).getTransInfo().size(); i++) {
                if (activity.consolidatedList.get(j).getTransInfo().get(i).isCheck()) {
                    num++;
                }
            }
        }

        return num;

    }
}
