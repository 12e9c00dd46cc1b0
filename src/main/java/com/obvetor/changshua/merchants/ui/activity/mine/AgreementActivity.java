/*
 * The merchant's signed agreements: loads the e-signature record and, once the merchant has signed, lists the
 * merchant service agreement with its sign time; tapping it opens the agreement page in AgreementH5Activity with
 * the signature shown on it.
 */
package com.obvetor.changshua.merchants.ui.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvetor.changshua.merchants.R;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.pojo.SigninfoBean;
import com.obvetor.changshua.merchants.ui.activity.AgreementH5Activity;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;

import api.merchant.MerchantApi;
import app.merchant.client.common.mvp.view.SigninView;
import app.torredor.presenter.SigninInfoObserver2;
import app.torredor.presenter.SigninPresenter;
import app.ui.helper.IntentBuilder;
import app.util.ToastUtils2;

public class AgreementActivity extends BaseActivity<SigninView, SigninPresenter> implements SigninView {
    /** The agreement page that the merchant signed at registration. */
    public static final String AGREEMENT_URL = "http://share.paysite.example/#/userNotice";

    public TitlebarView titlebarView;
    public LinearLayout agreementItem;
    public TextView agreementName;
    public TextView signTimeView;
    public LinearLayout noDataLin;

    @Override
    public int getLayoutId() {
        return R.layout.activity_agreement;
    }

    @Override
    public SigninPresenter createPresenter() {
        return new SigninPresenter();
    }

    @Override
    public void initView() {
        titlebarView = findViewById(R.id.title);
        titlebarView.setTitle("我的协议");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
            }
        });
        agreementItem = findViewById(R.id.agreement);
        agreementName = findViewById(R.id.name);
        signTimeView = findViewById(R.id.time);
        noDataLin = findViewById(R.id.no_data_lin);
        agreementItem.setVisibility(View.GONE);
        noDataLin.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        MerchantApi.getSignInfo().compose(RxSchedulersHelper.io_main()).compose(RxResultHelper.handleResult())
                .subscribe(new SigninInfoObserver2(presenter));
    }

    @Override
    public void showSigninInfo(SigninfoBean signinfoBean) {
        if (signinfoBean == null || signinfoBean.getSigned() == 0) {
            agreementItem.setVisibility(View.GONE);
            noDataLin.setVisibility(View.VISIBLE);
            return;
        }
        noDataLin.setVisibility(View.GONE);
        agreementItem.setVisibility(View.VISIBLE);
        agreementName.setText("商户服务协议");
        signTimeView.setText("签署时间：" + signinfoBean.getSignTime());
        agreementItem.setOnClickListener(v -> {
            IntentBuilder builder = IntentBuilder.from(this);
            builder.targetClass = AgreementH5Activity.class;
            builder.getExtras().putString("title", "商户服务协议");
            builder.getExtras().putString("url", AGREEMENT_URL);
            builder.getExtras().putString("signTime", signinfoBean.getSignTime());
            builder.getExtras().putString("signUrl", signinfoBean.getSignUrl());
            builder.start();
        });
    }

    @Override
    public void showError(String message) {
        noDataLin.setVisibility(View.VISIBLE);
        ToastUtils2.show(this, message);
    }

    @Override
    public void showLoading(String message) {
        showCustomDialog(message);
    }

    @Override
    public void hideLoading() {
        dismissCustomDialog();
    }
}
