/*
 * Handles a change of the merchant's settlement type; every tap first fetches the merchant's
 * details, and the result decides the next step. OnClick records operateMode, plus operateType for
 * the two verify actions, then calls presenter.loadMerchants. showMerchants then either builds a
 * verification dialog around the merchant's masked mobile number or opens ConsolidatedListActivity
 * with the merchant's DmCode. The presenter callbacks showTBase and showKBase start the resend
 * countdown and close the dialog when they succeed. showLBase switches between two pairs of panels
 * by the returned data, and any failure code is shown as a toast.
 */
package com.obvetor.changshua.merchants.ui.fragment;

import com.obvetor.changshua.merchants.R;
import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.helper.IntentBuilder;
import app.util.ToastUtils2;
import app.ui.base.BaseFragment;
import app.ui.listeners.CardDismissClick;
import app.ui.listeners.CardQueryClick;
import app.ui.listeners.CardSubmitClick;
import app.ui.listeners.CodeCountdownTimer;
import app.torredor.presenter.MerchantPresenter;
import app.merchant.client.common.mvp.view.MerchantsView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvetor.changshua.merchants.model.BaseModel;
import com.obvetor.changshua.merchants.model.pojo.MerchantsBean;
import com.obvetor.changshua.merchants.ui.activity.ConsolidatedListActivity;

/**
 * The fragment is its own MerchantsView, so the presenter's callbacks below run on this instance.
 */
public class CardManageFragment extends BaseFragment<MerchantsView,MerchantPresenter> implements MerchantsView {
    @BindView(R.id.ly_automatic_no)
    public LinearLayout ly_automaticNo;
    @BindView(R.id.rl_automatic_yes)
    public RelativeLayout rl_automaticYes;
    @BindView(R.id.ly_merge_no)
    public LinearLayout ly_mergeNo;
    @BindView(R.id.rl_merge_yes)
    public RelativeLayout rl_mergeYes;
    @BindView(R.id.ly_looktan_1)
    public LinearLayout ly_looktan_1;
    /**
     * Stays -1 until a verify action is tapped; OnClick then sets it to 0 or 1, and the two list
     * actions leave it unchanged.
     */
    public int operateType=-1;
    //0:跳转列表 1：弹出验证码对话框
    public int operateMode=1;
    /**
     * Rebuilt on every verify flow in showMerchants; showKBase dismisses it on success, so it must
     * exist before a submit result arrives.
     */
    public Dialog verifyDialog;
    /**
     * These fields point to the views of the most recent verification dialog; showTBase disables
     * sendCodeView and passes it to the countdown.
     */
    public TextView sendCodeView;
    public EditText verifyCodeEdit;


    @Override
    public void initView(View view) {

    }

    @Override
    public void loadData() {
        // Reloads through loadWithCookie, the same call made after a successful change.
        presenter.loadWithCookie();
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void showLoading(String msg) {
        showLoadingDialog(msg);
    }

    @Override
    public void onError(String e) {
        ToastUtils2.show(getActivity(), e);
    }

    @Override
    public void showKBase(BaseModel baseModel) {
        if (baseModel.getCode() == 1) {
            // On success the dialog is closed, a toast confirms the change, and the data is
            // reloaded through loadWithCookie.
            verifyDialog.dismiss();
            ToastUtils2.show(getActivity(), "结算类型已更换！");
            presenter.loadWithCookie();

        } else {
            ToastUtils2.show(getActivity(), baseModel.getMessage());
        }
    }

    @Override
    public void showMerchants(MerchantsBean merchantsBean) {
        if (operateMode == 1) {
            String mobile= merchantsBean.getMobile();
            verifyDialog = new Dialog(getActivity(), R.style.PlainDialog);
            View merchantCharge = View.inflate(getActivity(), R.layout.dialog_settle_type_sms, null);
            verifyDialog.setContentView(merchantCharge);
            verifyDialog.setCancelable(false);
            Window window = verifyDialog.getWindow();
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(R.style.DialogScaleAnimation);
            WindowManager m = ((WindowManager) getActivity()
                    .getSystemService(Context.WINDOW_SERVICE));
            Display d = m.getDefaultDisplay();
            WindowManager.LayoutParams p = window.getAttributes();
            // The dialog is 80% of the display width, so 864 px on a 1080 px wide display.
            p.width = (int) (d.getWidth() * 0.8);
            window.setAttributes(p);
            verifyDialog.show();
            TextView showCodeView = (TextView) merchantCharge.findViewById(R.id.show_code_view);
            verifyCodeEdit = (EditText) merchantCharge.findViewById(R.id.verify_code_edit);
            sendCodeView = (TextView) merchantCharge.findViewById(R.id.send_code_view);
            TextView dismissView = (TextView) merchantCharge.findViewById(R.id.cancel);
            TextView submitView = (TextView) merchantCharge.findViewById(R.id.submit_view);
            String content = "<font color='#666666'>本次操作需要验证,验证码将发送到商户手机号</font>"
                    + "<font color='#2F73FF'>" + ((mobile.length() == 11) ? (mobile.substring(0, 3) + "******" + mobile.substring(mobile.length() - 2, mobile.length())) : mobile) + "</font>";
            showCodeView.setText(Html.fromHtml(content));

            // The send, dismiss and submit handlers each get this fragment.
            sendCodeView.setOnClickListener(new CardQueryClick(this));

            dismissView.setOnClickListener(new CardDismissClick(this));

            submitView.setOnClickListener(new CardSubmitClick(this));
        }else if (operateMode==0){
            IntentBuilder builder = IntentBuilder.from(getActivity());
            builder.targetClass = ConsolidatedListActivity.class;
            // The list screen receives the merchant's DmCode under the key merId.
            builder.getExtras().putString("merId", merchantsBean.getDmCode());
            builder.start();
        }
    }


    @Override
    public void showLBase(BaseModel baseModel) {
        if (baseModel.getCode() == 1) {
            // Data "0" shows rl_automaticYes and ly_mergeNo, "1" shows ly_automaticNo and
            // rl_mergeYes; any other value leaves the panels as they are.
            if (baseModel.getData().equals("0")){
                ly_automaticNo.setVisibility(View.GONE);
                rl_automaticYes.setVisibility(View.VISIBLE);
                ly_mergeNo.setVisibility(View.VISIBLE);
                rl_mergeYes.setVisibility(View.GONE);

            }else if (baseModel.getData().equals("1")){
                ly_automaticNo.setVisibility(View.VISIBLE);
                rl_automaticYes.setVisibility(View.GONE);
                ly_mergeNo.setVisibility(View.GONE);
                rl_mergeYes.setVisibility(View.VISIBLE);
            }

        } else {
            ToastUtils2.show(getActivity(), baseModel.getMessage());
        }
    }


    @Override
    public void showTBase(BaseModel baseModel) {
        if (baseModel.getCode() == 1) {
            // The send view is disabled before the CodeCountdownTimer starts, and the timer is
            // given 60000, 1000 and that same view.
            CodeCountdownTimer countin = new CodeCountdownTimer(this, 60000, 1000, sendCodeView);
            sendCodeView.setEnabled(false);
            countin.start();
        } else {
            ToastUtils2.show(getActivity(), baseModel.getMessage());
        }
    }

    @Override
    public MerchantPresenter createPresenter() {
        return new MerchantPresenter();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_card_manage;
    }


    /**
     * Each action sets the mode before loading, because showMerchants reads operateMode when the
     * merchant result arrives.
     */
    @OnClick({R.id.system_bank_able,R.id.cl_merge_yes,R.id.looktan,R.id.ly_looktan_1})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.system_bank_able:
                operateMode=1;
                operateType=0;
                presenter.loadMerchants();
                break;
            case R.id.cl_merge_yes:
                operateMode=1;
                operateType=1;
                presenter.loadMerchants();
                break;
            // The last two cases behave the same: list mode, with operateType left untouched.
            case R.id.looktan:
                operateMode=0;
                presenter.loadMerchants();
                break;
            case R.id.ly_looktan_1:
                operateMode=0;
                presenter.loadMerchants();
                break;
        }
    }
}
