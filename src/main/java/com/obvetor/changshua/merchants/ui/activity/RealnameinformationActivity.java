/*
 * Shows the merchant's real-name verification details: the name, a masked certificate number and
 * the expiry date. Every resume requests the basic data from MerchantApi on the io/main schedulers
 * with result handling applied, and subscribes a BasicDataObserver3 built around the presenter.
 * showBasicData fills the screen. The activity registers itself in ActivityStack, and both the
 * title-bar back button and the system back key finish every activity in that stack. Once a name
 * has loaded, the update button opens UpdateVerifiedActivity with that name.
 */
package com.obvetor.changshua.merchants.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import com.obvetor.changshua.merchants.R;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.pojo.BasicDataBean;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;

import app.common.AppUtils;
import api.merchant.MerchantApi;
import app.torredor.presenter.BasicDataObserver3;
import app.torredor.presenter.CouponBasePresenter;
import app.startup.ActivityStack;
import app.ui.base.BasePresenter;
import app.merchant.client.common.mvp.view.BasicInfoView;
import app.util.ToastUtils2;

import java.util.Arrays;
import java.util.List;

/**
 * @ClassName RealnameinformationActivity
 * @Description 个人信息
 */
public class RealnameinformationActivity extends BaseActivity implements BasicInfoView {

    @BindView(R.id.ed_name)
    public TextView ed_name;
    @BindView(R.id.edt_card_num)
    public TextView edt_card_num;
    @BindView(R.id.time)
    public TextView time;
    @BindView(R.id.btn_upatecard)
    public LinearLayout btn_upatecard;
    @BindView(R.id.title)
    public TitlebarView titlebarView;

    /**
     * Empty until showBasicData stores the raw name. onViewClicked uses the empty value to ignore
     * clicks before the data arrives.
     */
    public String realName = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_realname_information;
    }

    @Override
    public BasePresenter createPresenter() {
        return new CouponBasePresenter();
    }

    @Override
    public void initView() {
        // Registers this activity so that ActivityStack.finishAll can close it together with the
        // other registered screens.
        ActivityStack.activities.add(this);
        titlebarView.setTitleSize(18);
        titlebarView.setRightTextSize(16);
        titlebarView.setLeftDrawable(R.mipmap.back_white);
        titlebarView.setBackgroundResource(R.color.main_blue);
        titlebarView.setTitleColor(getResources().getColor(R.color.title_white));
        titlebarView.setTitle("实名认证");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                ActivityStack.finishAll();
            }

            @Override
            public void rightClick() {

            }
        });
    }

    @Override
    public void showLoading(String msg) {
        showCustomDialog(msg);
    }

    @Override
    public void hideLoading() {
        dismissCustomDialog();
    }

    @Override
    public void showError(String errorMsg) {
        ToastUtils2.show(this, errorMsg);
    }

    @Override
    public void showBasicData(BasicDataBean bean) {
        realName = bean.getCommissary();
        // Splitting on whitespace separates the date from any time part. For example, "2030-05-01
        // 00:00:00" gives "2030-05-01" at index 0, which is shown as "2030年05月01日". The else
        // branch needs three dash-separated parts.
        List<String> list = Arrays.asList(bean.getExpireTime().split("\\s+"));
        // 2999-12-12 marks a document without expiry
        if (list.get(0).equals("2999-12-12")) {
            time.setText("长期");
        } else {
            String year = list.get(0).split("-")[0];
            String month = list.get(0).split("-")[1];
            String day = list.get(0).split("-")[2];
            time.setText(year + "年" + month + "月" + day + "日");
        }
        // The name is displayed through formatName, while realName keeps the unformatted value
        // that is passed to the update screen.
        ed_name.setText(AppUtils.formatName(bean.getCommissary()));
        String cardNo = bean.getAccountNum();
        if (!TextUtils.isEmpty(cardNo)) {
            // The greedy \w* swallows the middle, so only the first two and last two characters
            // survive, and the star count keeps the original length. For example, 15 characters
            // "123456789012345" become "12***********45". Numbers of other lengths, and empty or
            // null values, are shown unchanged.
            if (cardNo.length() == 15) {
                cardNo = cardNo.replaceAll("(\\w{2})\\w*(\\w{2})", "$1***********$2");
            }
            if (cardNo.length() == 18) {
                cardNo = cardNo.replaceAll("(\\w{2})\\w*(\\w{2})", "$1************$2");
            }
        }
        edt_card_num.setText(cardNo);
    }

    @Override
    public void onBackPressed() {
        // super finishes this activity first, and finishAll then closes the rest of the registered
        // stack.
        super.onBackPressed();
        ActivityStack.finishAll();
    }

    @Override
    public void onResume() {
        super.onResume();
        CouponBasePresenter basicPresenter = (CouponBasePresenter) presenter;
        // Runs on every resume, so the details reload after returning from UpdateVerifiedActivity.
        MerchantApi.getBasicData().compose(RxSchedulersHelper.io_main()).compose(RxResultHelper.handleResult()).subscribe(new BasicDataObserver3(basicPresenter));
    }

    @OnClick({R.id.btn_upatecard})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_upatecard) {
            // Nothing happens until showBasicData has supplied a name.
            if (realName.equals("")) {
                return;
            }
            Intent intent = new Intent(this, UpdateVerifiedActivity.class);
            intent.putExtra("name", realName);
            startActivity(intent);
        }
    }
}
