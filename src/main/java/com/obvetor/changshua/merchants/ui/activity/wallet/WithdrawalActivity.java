/*
 * Withdrawal of the wallet balance. The init reply shows the withdrawable amount, the card the money goes to and
 * the fee of one withdrawal; pulling down reloads it. The merchant types an amount and submits it; the server
 * pays out an amount not above the withdrawable balance and refuses any other with its message, which is shown.
 * On success the screen closes, and on leaving it the wallet is told to reload ("reflashIncome").
 */
package com.obvetor.changshua.merchants.ui.activity.wallet;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okrx2.adapter.ObservableResponse;
import com.obvetor.changshua.merchants.R;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.wallet.GWalletDetailsListModel;
import com.obvetor.changshua.merchants.model.wallet.GWalletModel;
import com.obvetor.changshua.merchants.model.wallet.WalletInfoNewDTO;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;

import api.merchant.ApiUrls;
import app.common.AppUtils;
import app.merchant.client.common.mvp.presenter.wallet.WalletPresenter;
import app.merchant.client.common.mvp.view.WalletView;
import app.ui.helper.AmountFormatter;
import app.util.ToastUtils2;
import app.util.text.StringUtils;
import app.wallet.listener.WithdrawalRefreshListener;
import app.wallet.listener.WithdrawalStopRefreshTask;
import app.wallet.listener.WithdrawalSubmitConsumer;
import app.wallet.listener.WithdrawalSubscriber;

import org.greenrobot.eventbus.EventBus;

public class WithdrawalActivity extends BaseActivity<WalletView, WalletPresenter> implements WalletView {
    public TitlebarView titlebarView;
    public SwipeRefreshLayout swipeRefresh;
    public TextView withdrawableView;
    public TextView accountView;
    public TextView feeView;
    public EditText amountInput;
    /** true: loading the init reply shows the loading dialog (not while pulling down). */
    public boolean isPrompt;

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdrawal;
    }

    @Override
    public WalletPresenter createPresenter() {
        return new WalletPresenter();
    }

    @Override
    public void initView() {
        titlebarView = findViewById(R.id.title);
        titlebarView.setTitle("提现");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
            }
        });
        swipeRefresh = findViewById(R.id.swipeRefreshLayout);
        withdrawableView = findViewById(R.id.balance);
        accountView = findViewById(R.id.account);
        feeView = findViewById(R.id.withdrawalFee);
        amountInput = findViewById(R.id.amount);
        swipeRefresh.setOnRefreshListener(new WithdrawalRefreshListener(this));
        findViewById(R.id.submit).setOnClickListener(v -> withdraw());
    }

    @Override
    public void initData() {
        loadWalletInfo(true);
    }

    public void loadWalletInfo(boolean isPrompt) {
        this.isPrompt = isPrompt;
        presenter.loadWithdrawalInfo();
    }

    /** Sends the typed amount to the immediate withdrawal; WithdrawalSubscriber shows the server's answer. */
    public void withdraw() {
        String amount = amountInput.getText().toString().trim();
        if (TextUtils.isEmpty(amount)) {
            ToastUtils2.show(this, "请输入提现金额！");
            return;
        }
        String json = StringUtils.jsonOf("amount", amount).toJSONString();
        ((PostRequest<String>) ((PostRequest<String>) StringUtils.postJson(ApiUrls.immediateWithdrawalUrl, json)
                .headers("cookie", AppUtils.getString("cookie"))).converter(new StringConvert()))
                .adapt(new ObservableResponse<String>())
                .compose(RxSchedulersHelper.io_main())
                .doOnSubscribe(new WithdrawalSubmitConsumer(this))
                .subscribe(new WithdrawalSubscriber(this));
    }

    @Override
    public void showWalletInfo(WalletInfoNewDTO data) {
        withdrawableView.setText(AmountFormatter.format(data.getWithdrawableAmount()));
        accountView.setText(data.getBankInfo());
        feeView.setText(AmountFormatter.format(data.getWithdrawalFee()) + "元/笔");
    }

    @Override
    public void showWallet(GWalletModel data) {
        // the balance reply is not loaded on this screen
    }

    @Override
    public void showWalletDetails(GWalletDetailsListModel data) {
        // the ledger is not loaded on this screen
    }

    @Override
    public void showError(String message) {
        // a failed init reply ends with this call only, so the loading is closed here
        hideLoading();
        ToastUtils2.show(this, message);
    }

    @Override
    public void showDetailsError(String message) {
        ToastUtils2.show(this, message);
    }

    @Override
    public void showLoading(String message) {
        if (isPrompt) {
            showCustomDialog(message);
        }
    }

    @Override
    public void hideLoading() {
        dismissCustomDialog();
        swipeRefresh.post(new WithdrawalStopRefreshTask(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().post("reflashIncome");
    }
}
