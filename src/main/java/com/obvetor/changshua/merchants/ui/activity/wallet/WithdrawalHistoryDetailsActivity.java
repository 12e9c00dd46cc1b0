/*
 * Shows the details of one withdrawal record, passed in the starting intent under the key "data"
 * as a serialized GWithDrawalModel.RowsDTO. initView wires the back button and then fills six text
 * views from that record; no presenter is used and no request is made.
 */
package com.obvetor.changshua.merchants.ui.activity.wallet;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.obvetor.changshua.merchants.R;
import com.obvetor.changshua.merchants.model.wallet.GWithDrawalModel;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;

import app.ui.base.BasePresenter;
import app.ui.helper.AmountFormatter;

public class WithdrawalHistoryDetailsActivity extends BaseActivity {
    @BindView(R.id.order)
    public TextView order;
    @BindView(R.id.status)
    public TextView status;
    @BindView(R.id.time)
    public TextView time;
    @BindView(R.id.amount)
    public TextView amount;
    @BindView(R.id.account)
    public TextView account;
    @BindView(R.id.handlingFee)
    public TextView handlingFee;
    @BindView(R.id.title)
    public TitlebarView titlebarView;


    @Override
    public int getLayoutId() {
        return R.layout.activity_withdrawal_history_details;
    }

    @Override
    public void initView() {

        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });


        Intent intent = getIntent();
        // With no intent or no record, every text view keeps the text the layout gives it.
        if (intent != null) {
            GWithDrawalModel.RowsDTO data = (GWithDrawalModel.RowsDTO) intent.getSerializableExtra("data");
            if (data != null) {
                order.setText(data.getOrderNo());
                // Status 1 shows success and 2 shows processing; every other value, including 0 or
                // a negative code, shows failed and returned.
                status.setText(data.getStatus() == 1 ? "提现成功" : data.getStatus() == 2 ? "提现处理中" : "提现失败退回");
                // Every hyphen in the creation time becomes a dot, so a hyphen-separated date is
                // shown dot-separated.
                time.setText(data.getCreateTime().replaceAll("-", "."));
                // Amount and fee both go through AmountFormatter and then get the yuan sign 元
                // appended.
                amount.setText(AmountFormatter.format(data.getAmount()) + "元");
                account.setText(data.getBankInfo());
                handlingFee.setText(AmountFormatter.format(data.getWithdrawalFee()) + "元");
            }
        }


    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is created for this screen, since it only displays the record it was given.
        return null;
    }
}
