/*
 * One transaction's detail: started with the extras id (the transaction's detail id) and payType, it loads the
 * detail and EarningDetailsObserver fills the views (amount, pay and card type, settlement state, time, serial
 * number, settlement cycle and kind, the fees). When the transaction has a sales slip, the button opens it in
 * SignUpActivity.
 */
package com.obvetor.changshua.merchants.ui.activity.mine;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.okgo.request.GetRequest;
import com.obvetor.changshua.merchants.R;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.earning.GTranDetailsModel;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;

import api.merchant.ApiUrls;
import api.merchant.TranDetailsConverter;
import app.common.AppUtils;
import app.mine.listeners.EarningDetailsObserver;
import app.ui.base.BasePresenter;
import app.ui.helper.IntentBuilder;
import app.util.text.StringUtils;
import io.reactivex.Observable;

public class EarningDetailsActivity extends BaseActivity {
    public GTranDetailsModel detailsModel;
    public TitlebarView titlebarView;
    public TextView btnCommit;
    public RelativeLayout cardRel;
    public ImageView earningImg;
    public TextView earningMonery;
    public TextView tv_payType;
    public TextView earningStatus;
    public TextView transactionCardNumber;
    public TextView cardType;
    public TextView transactionAmount;
    public TextView transactionHour;
    public TextView settlementMethod;
    public TextView transactionSerialNumber;
    public TextView transSettleType;
    public LinearLayout surchargeLin;
    public RelativeLayout handlingFeeRel;
    public TextView handlingFee;
    public RelativeLayout terminalServiceFeeRel;
    public TextView terminalServiceFee;
    public RelativeLayout trafficFeeRel;
    public TextView trafficFee;
    public RelativeLayout withdrawalFeeRel;
    public TextView withdrawalFee;

    @Override
    public int getLayoutId() {
        return R.layout.activity_earning_details;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        titlebarView = findViewById(R.id.title);
        titlebarView.setTitle("交易详情");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
            }
        });
        btnCommit = findViewById(R.id.btnCommit);
        cardRel = findViewById(R.id.cardRel);
        earningImg = findViewById(R.id.earningImg);
        earningMonery = findViewById(R.id.earningMonery);
        tv_payType = findViewById(R.id.tv_pay_type);
        earningStatus = findViewById(R.id.earningStatus);
        transactionCardNumber = findViewById(R.id.transactionCardNumber);
        cardType = findViewById(R.id.cardType);
        transactionAmount = findViewById(R.id.transactionAmount);
        transactionHour = findViewById(R.id.transactionHour);
        settlementMethod = findViewById(R.id.settlementMethod);
        transactionSerialNumber = findViewById(R.id.transactionSerialNumber);
        transSettleType = findViewById(R.id.transSettleType);
        surchargeLin = findViewById(R.id.surchargeLin);
        handlingFeeRel = findViewById(R.id.handlingFeeRel);
        handlingFee = findViewById(R.id.handlingFee);
        terminalServiceFeeRel = findViewById(R.id.terminalServiceFeeRel);
        terminalServiceFee = findViewById(R.id.terminalServiceFee);
        trafficFeeRel = findViewById(R.id.trafficFeeRel);
        trafficFee = findViewById(R.id.trafficFee);
        withdrawalFeeRel = findViewById(R.id.withdrawalFeeRel);
        withdrawalFee = findViewById(R.id.withdrawalFee);
        btnCommit.setOnClickListener(v -> {
            IntentBuilder builder = IntentBuilder.from(this);
            builder.targetClass = SignUpActivity.class;
            builder.getExtras().putSerializable("data", detailsModel.getSignBill());
            builder.start();
        });
    }

    @Override
    public void initData() {
        GetRequest request = new GetRequest<>(ApiUrls.transDetailUrl);
        request.headers("cookie", AppUtils.getString("cookie"));
        request.params("id", getIntent().getStringExtra("id"), new boolean[0]);
        request.params("payType", getIntent().getIntExtra("payType", 0), new boolean[0]);
        ((Observable) StringUtils.toObservable(request.converter(new TranDetailsConverter())))
                .compose(RxSchedulersHelper.io_main()).compose(RxResultHelper.handleResult())
                .subscribe(new EarningDetailsObserver(this));
    }
}
