/*
 * Shows the merchant's settlement card: each time the screen resumes it asks the CardPresenter to
 * load cards, and the presenter's result arrives in showCard as a CardBean. showCard fills in the
 * bank name, decodes the Base64-encoded card number and displays a masked form of it. The title
 * bar's back button closes the screen, and the update button opens AddcardActivity to change the
 * card.
 */
package com.obvetor.changshua.merchants.ui.activity;

import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import com.obvetor.changshua.merchants.R;

import com.obvetor.changshua.merchants.model.pojo.CardBean;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.IconFontTextView;
import com.obvetor.changshua.merchants.widget.TitlebarView;

import app.torredor.presenter.CardPresenter;
import app.ui.base.BasePresenter;
import app.merchant.client.common.mvp.view.CardView;
import app.util.ToastUtils2;

/**
 * @ClassName MyDebitCardActivity
 * @Description 结算卡
 */
public class MyDebitCardActivity extends BaseActivity implements CardView {

    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.bank_name)
    public TextView bank_name;
    @BindView(R.id.bank_id)
    public IconFontTextView bank_id;
    @BindView(R.id.btn_upatecard)
    public LinearLayout btn_upatecard;

    /**
     * Holds the most recently decoded card number; it is empty until showCard runs and is replaced
     * on every call.
     */
    public String decodedScreenNum = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_debit_card;
    }

    @Override
    public BasePresenter createPresenter() {
        return new CardPresenter();
    }

    @Override
    public void showCard(CardBean bean) {
        bank_name.setText(bean.getBankName());
        // The number is Base64-decoded with Base64.DEFAULT and turned into a String with the
        // platform charset. The masking below needs at least four decoded characters. For example,
        // "1234567890123456" is displayed as "1234 ****  ****  3456".
        decodedScreenNum = new String(Base64.decode(bean.getScreenNum().getBytes(), Base64.DEFAULT));
        // only the first and last four digits are shown
        bank_id.setText(decodedScreenNum.substring(0, 4) + " ****  ****  " + decodedScreenNum.substring(decodedScreenNum.length() - 4, decodedScreenNum.length()));

    }

    @Override
    public void hideLoading() {
        dismissCustomDialog();
    }
    @Override
    public void showLoading(String message) {
        showCustomDialog(message);
    }

    /**
     * Sets up only the title bar; the view fields are already bound at this point.
     */
    @Override
    public void initView() {
        titlebarView.setTitleSize(18);
        titlebarView.setRightTextSize(16);
        titlebarView.setLeftDrawable(R.mipmap.back_white);
        titlebarView.setBackgroundResource(R.color.main_blue);
        titlebarView.setTitle("结算管理");
        titlebarView.setTitleColor(getResources().getColor(R.color.title_white));
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils2.show(this, msg);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((CardPresenter) presenter).loadCards();
    }

    /**
     * Reached through the debouncing click listener that the binding class installs on
     * btn_upatecard.
     */
    @OnClick({R.id.btn_upatecard})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_upatecard) {
            startActivity(new Intent(this, AddcardActivity.class));
        }
    }
}
