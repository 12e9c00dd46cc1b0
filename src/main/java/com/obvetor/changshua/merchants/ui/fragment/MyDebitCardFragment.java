/*
 * Shows the account's debit card. Each time the fragment resumes, CardPresenter is asked to load
 * cards and reports back through showCard, which fills in the bank name and a masked card number.
 * Loading and message callbacks go to the base fragment's dialog and a toast, and the update
 * button opens AddcardActivity.
 */
package com.obvetor.changshua.merchants.ui.fragment;

import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvetor.changshua.merchants.R;
import com.obvetor.changshua.merchants.model.pojo.CardBean;
import com.obvetor.changshua.merchants.ui.activity.AddcardActivity;
import com.obvetor.changshua.merchants.widget.IconFontTextView;

import app.ui.base.BaseFragment;
import app.ui.base.BasePresenter;
import app.torredor.presenter.CardPresenter;
import app.merchant.client.common.mvp.view.CardView;
import app.util.ToastUtils2;

public class MyDebitCardFragment extends BaseFragment implements CardView {

    @BindView(R.id.bank_name)
    public TextView bank_name;
    @BindView(R.id.bank_id)
    public IconFontTextView bank_id;
    @BindView(R.id.btn_upatecard)
    public LinearLayout btn_upatecard;

    /**
     * Holds the plain card number decoded by the latest showCard, and stays empty until then.
     */
    public String cardNumber="";

    @Override
    public void showCard(CardBean cardBean) {
        bank_name.setText(cardBean.getBankName());
        // The screen number arrives Base64 encoded and is decoded with the platform default
        // charset before it is masked.
        cardNumber=new String(Base64.decode(cardBean.getScreenNum().getBytes(), Base64.DEFAULT));
        // Only the first and last four characters are kept, so the decoded number needs at least
        // four; e.g. 6222021234567890 shows as "6222 ****  ****  7890".
        bank_id.setText(cardNumber.substring(0,4)+" "+"****"+"  "+"****"+"  "+cardNumber.substring(cardNumber.length()-4,cardNumber.length()));
    }

    @Override
    public BasePresenter createPresenter() {
        return new CardPresenter();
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
    public void showMessage(String word) {
        ToastUtils2.show(getActivity(),word);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_debit_card;
    }

    @Override
    public void onResume() {
        // Reloading on every resume, not just once, means that returning from AddcardActivity
        // shows the newly added card. The cast holds because createPresenter returns a
        // CardPresenter.
        super.onResume();
        ((CardPresenter) presenter).loadCards();
    }


    @OnClick({R.id.btn_upatecard})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_upatecard:
                startActivity(new Intent(getActivity(),AddcardActivity.class));
                break;
        }
    }
}
