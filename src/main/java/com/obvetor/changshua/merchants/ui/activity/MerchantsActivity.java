/*
 * Shows one merchant's registration and settlement details and routes the user to follow-up
 * screens. initView registers with EventBus and sets up the title bar, and initData asks the
 * MerchantsPresenter made by createPresenter to load merchants. showMerchants, part of the
 * MerchantListView contract, fills every bound text view and installs the click handlers for the
 * merchant it is given. A "binding" EventMessage triggers the same load again, so the page
 * refreshes while registered, from initView until onDestroy. Whether getMccName is empty decides
 * between prompting for supplementary information and allowing the upgrade flow.
 */
package com.obvetor.changshua.merchants.ui.activity;

import app.common.AppUtils;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.obvetor.changshua.merchants.R;

import com.obvetor.changshua.merchants.model.EventMessage;
import com.obvetor.changshua.merchants.model.pojo.MerchantsBean;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;

import app.ui.base.BasePresenter;
import app.ui.listener.MerchantsDismissClickListener;
import app.torredor.presenter.MerchantsPresenter;
import app.merchant.client.common.mvp.view.MerchantListView;
import app.ui.helper.IntentBuilder;
import app.util.ToastUtils2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MerchantsActivity extends BaseActivity implements MerchantListView {
    public static final int DEFAULT_FLAG = 0;
    /**
     * These fields are assigned by MerchantsActivity_ViewBinding from the layout; they are null
     * before binding and again after its unbind.
     */
    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.mer_num)
    public TextView mer_num;
    @BindView(R.id.mer_name)
    public TextView mer_name;
    @BindView(R.id.mer_address)
    public TextView mer_address;
    @BindView(R.id.mer_address_xi)
    public TextView mer_address_xi;
    @BindView(R.id.mer_time)
    public TextView mer_time;
    @BindView(R.id.settlement_name)
    public TextView settlement_name;
    @BindView(R.id.settlement_card)
    public TextView settlement_card;
    @BindView(R.id.settlement_bank_card)
    public TextView settlement_bank_card;
    @BindView(R.id.settlement_type)
    public TextView settlement_type;
    @BindView(R.id.rl_hy)
    public RelativeLayout rl_hy;
    @BindView(R.id.tv_hy)
    public TextView tv_hy;

    @BindView(R.id.ly_zhizhao)
    public LinearLayout ly_zhizhao;
    @BindView(R.id.tv_zhizhao)
    public TextView tv_zhizhao;
    @BindView(R.id.tv_zhizhaotime)
    public TextView tv_zhizhaotime;
    @BindView(R.id.tv_bankName)
    public TextView tv_bankName;
    @BindView(R.id.rl_buchong)
    public RelativeLayout rl_buchong;
    @BindView(R.id.tv_buchong)
    public TextView tv_buchong;
    @BindView(R.id.tv_merType)
    public TextView tv_merType;
    @BindView(R.id.btn_next)
    public Button btn_next;


    /**
     * Masks a number only when its exact length is known and returns everything else unchanged,
     * including null and empty input. Each replacement keeps the length, so at most one rule
     * applies. At 16 characters the first and last four stay, so 6222000012345678 becomes
     * 6222********5678. At 15 or 18 characters only the first and last two stay, so
     * ABCDEFGHIJKLMNOPQR becomes AB**************QR.
     */
    public static String maskCardNumber(String cardNumber) {
        if (!TextUtils.isEmpty(cardNumber)) {
            if (cardNumber.length() == 16) {
                cardNumber = cardNumber.replaceAll("(\\w{4})\\w*(\\w{4})",
                        "$1********$2");
            }
            if (cardNumber.length() == 15) {
                cardNumber = cardNumber.replaceAll("(\\w{2})\\w*(\\w{2})",
                        "$1***********$2");
            }
            if (cardNumber.length() == 18) {
                cardNumber = cardNumber.replaceAll("(\\w{2})\\w*(\\w{2})",
                        "$1**************$2");
            }
        }
        return cardNumber;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)

    public void EventMessage(EventMessage message) {
        // Only messages whose type is exactly "binding" cause a reload; all others are ignored.
        if (message.getType().equals("binding")) {
            ((MerchantsPresenter) presenter).loadMerchants();
        }
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils2.show(MerchantsActivity.this, msg);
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
    public void initView() {
        // Pairs with the unregister in onDestroy; EventMessage is delivered on the main thread,
        // and only between these two calls.
        EventBus.getDefault().register(this);
        titlebarView.setTitleSize(18);
        titlebarView.setRightTextSize(16);
        titlebarView.setLeftDrawable(R.mipmap.back_white);
        titlebarView.setBackgroundResource(R.color.main_blue);
        titlebarView.setTitle("商户信息");
        titlebarView.setTitleColor(getResources().getColor(R.color.title_white));
        // The left title-bar action closes the screen; the right action has no effect.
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
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops further events from reaching this activity once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showMerchants(MerchantsBean merchantsBean) {


        // An empty getMccName means supplementary data is missing. In that case the supplement row
        // is shown, and both tv_hy and tv_bankName show the same placeholder text in one colour;
        // otherwise the row is hidden and the real values are shown in a different colour.
        if (TextUtils.isEmpty(merchantsBean.getMccName())) {
            rl_buchong.setVisibility(View.VISIBLE);
            tv_hy.setText("待补充>");
            tv_hy.setTextColor(getResources().getColor(R.color.main_blue));
            tv_bankName.setText("待补充>");
            tv_bankName.setTextColor(getResources().getColor(R.color.main_blue));
        } else {
            rl_buchong.setVisibility(View.GONE);
            tv_hy.setText(merchantsBean.getMccName());
            tv_hy.setTextColor(getResources().getColor(R.color.text_unset));
            tv_bankName.setText(merchantsBean.getBankBranchName());
            tv_bankName.setTextColor(getResources().getColor(R.color.text_unset));
        }

        // Only type 1 merchants see the next button, and for them the ly_zhizhao block is hidden.
        // Every other type shows that block with the licence number and a range built as start +
        // "-" + end.
        if (merchantsBean.getMerchantType() == 1) {
            ly_zhizhao.setVisibility(View.GONE);
            btn_next.setVisibility(View.VISIBLE);
        } else {
            btn_next.setVisibility(View.GONE);
            ly_zhizhao.setVisibility(View.VISIBLE);
            tv_zhizhao.setText(merchantsBean.getLicenseNo());
            tv_zhizhaotime.setText(merchantsBean.getLicenseStart() + "-" + merchantsBean.getLicenseEnd());
        }
        // The label is chosen from the same type code: 1 and 2 have their own labels, and every
        // other value, including 0 or any unknown code, falls to the last label.
        if (merchantsBean.getMerchantType() == 1) {
            tv_merType.setText("小微商户");
        } else if (merchantsBean.getMerchantType() == 2) {
            tv_merType.setText("个体工商户");
        } else {
            tv_merType.setText("企业");
        }

        mer_num.setText(merchantsBean.getDmCode());
        mer_name.setText(merchantsBean.getBusinessName());
        mer_address.setText(merchantsBean.getArea());
        mer_address_xi.setText(merchantsBean.getAddressDetail());
        mer_time.setText(merchantsBean.getCreateTime());

        settlement_name.setText(merchantsBean.getCommissary());
        // The account number goes through the length-based mask, so values of any other length are
        // shown in full.
        settlement_card.setText(maskCardNumber(merchantsBean.getAccountNum()));
        // A screenNum of four or more characters shows its first and last four around a fixed
        // mask, so 6222000012345678 gives "6222 **** ****5678". A value of exactly four characters
        // repeats itself: 1234 gives "1234 **** ****1234". Shorter or empty values go to
        // maskCardNumber, which returns them unchanged.
        if (!TextUtils.isEmpty(merchantsBean.getScreenNum()) && merchantsBean.getScreenNum().length() >= 4) {
            settlement_bank_card.setText(merchantsBean.getScreenNum().substring(0, 4) +
                    " **** ****" + merchantsBean.getScreenNum().substring(
                    merchantsBean.getScreenNum().length() - 4, merchantsBean.getScreenNum().length()));
        } else {
            settlement_bank_card.setText(maskCardNumber(merchantsBean.getScreenNum()));
        }
        // Settle flags: 0 = D0, 1 = T1
        if (merchantsBean.getQrSettleFlag() == 0 && merchantsBean.getCardSettleFlag() == 0) {
            settlement_type.setText("刷卡（D0）  扫码（D0）");
        } else if (merchantsBean.getQrSettleFlag() == 1 && merchantsBean.getCardSettleFlag() == 1) {
            settlement_type.setText("刷卡（T1）  扫码（T1）");
        } else if (merchantsBean.getQrSettleFlag() == 0 && merchantsBean.getCardSettleFlag() == 1) {
            settlement_type.setText("刷卡（T1）  扫码（D0）");
        } else if (merchantsBean.getQrSettleFlag() == 1 && merchantsBean.getCardSettleFlag() == 0) {
            settlement_type.setText("刷卡（D0）  扫码（T1）");
        }
        // Listeners are replaced on every showMerchants call and capture this merchantsBean, so
        // after a reload they act on the latest data. This one and the tv_bankName one do nothing
        // once getMccName is non-empty.
        tv_hy.setOnClickListener(new BaseClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (!TextUtils.isEmpty(merchantsBean.getMccName())) {
                    return;
                }
                // SupplementInformationActivity receives dmCode, businessName, commissary and
                // screenNum under these extra keys; all three launch sites must keep the keys in
                // step.
                Intent intent = new Intent(MerchantsActivity.this, SupplementInformationActivity.class);
                intent.putExtra("dmCode", merchantsBean.getDmCode());
                intent.putExtra("businessName", merchantsBean.getBusinessName());
                intent.putExtra("commissary", merchantsBean.getCommissary());
                intent.putExtra("screenNum", merchantsBean.getScreenNum());
                startActivity(intent);
            }
        });

        tv_bankName.setOnClickListener(new BaseClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (!TextUtils.isEmpty(merchantsBean.getMccName())) {
                    return;
                }
                Intent intent = new Intent(MerchantsActivity.this, SupplementInformationActivity.class);
                intent.putExtra("dmCode", merchantsBean.getDmCode());
                intent.putExtra("businessName", merchantsBean.getBusinessName());
                intent.putExtra("commissary", merchantsBean.getCommissary());
                intent.putExtra("screenNum", merchantsBean.getScreenNum());
                startActivity(intent);
            }
        });


        // Unlike the two listeners above, this one opens the form without checking getMccName; the
        // row is only made visible when that name is empty.
        tv_buchong.setOnClickListener(new BaseClickListener() {
            @Override
            public void onSingleClick(View v) {

                Intent intent = new Intent(MerchantsActivity.this, SupplementInformationActivity.class);
                intent.putExtra("dmCode", merchantsBean.getDmCode());
                intent.putExtra("businessName", merchantsBean.getBusinessName());
                intent.putExtra("commissary", merchantsBean.getCommissary());
                intent.putExtra("screenNum", merchantsBean.getScreenNum());
                startActivity(intent);


            }
        });

        btn_next.setOnClickListener(new BaseClickListener() {
                                        @Override
                                        public void onSingleClick(View v) {

                                            // Without getMccName the upgrade is blocked, and a
                                            // modal prompt is shown instead.
                                            if (TextUtils.isEmpty(merchantsBean.getMccName())) {
                                                AlertDialog dialog = new AlertDialog.Builder(MerchantsActivity.this).create();
                                                // show() comes before setContentView so that the
                                                // custom layout replaces the content the dialog
                                                // installs when it is first shown.
                                                dialog.show();
                                                // The dialog is not cancelable, so the back key and
                                                // outside touches do not close it; the only close
                                                // path set up here is the submit view's listener,
                                                // which is given the dialog.
                                                dialog.setCancelable(false);
                                                Window window = dialog.getWindow();
                                                if (window != null) {
                                                    window.setContentView(R.layout.dialog_merchants_tip);
                                                    window.setGravity(Gravity.CENTER);
                                                    window.setWindowAnimations(R.style.DialogFadeAnimation);
                                                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                                    window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                                                    WindowManager.LayoutParams layoutParams = window.getAttributes();
                                                    // The width is 92% of the screen width, truncated to
                                                    // an int: a width of 1080 gives 993.
                                                    layoutParams.width = (int) (AppUtils.getScreenWidth(MerchantsActivity.this) * 0.92F);
                                                    layoutParams.gravity = Gravity.CENTER;
                                                    window.setAttributes(layoutParams);

                                                    TextView title = window.findViewById(R.id.title);
                                                    title.setText("提示");

                                                    TextView desc = window.findViewById(R.id.desc);
                                                    desc.setText("请先完成信息补录！");
                                                    TextView submit = window.findViewById(R.id.submit);
                                                    submit.setOnClickListener(new MerchantsDismissClickListener(dialog));
                                                }
                                            } else {
                                                // With supplementary data present,
                                                // MerchantUpgradeActivity is started carrying only
                                                // dmCode in its extras.
                                                IntentBuilder intentBuilder = IntentBuilder.from(MerchantsActivity.this);
                                                String dmCode=merchantsBean.getDmCode();
                                                intentBuilder.getExtras().putString("dmCode", dmCode);
                                                intentBuilder.targetClass = MerchantUpgradeActivity.class;
                                                intentBuilder.start();
                                            }


                                        }
                                    }
        );

    }

    @Override
    public BasePresenter createPresenter() {
        return new MerchantsPresenter();
    }

    /**
     * Initial load; the same call is repeated on each "binding" event.
     */
    @Override
    public void initData() {
        ((MerchantsPresenter) presenter).loadMerchants();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_merchants;
    }
}
