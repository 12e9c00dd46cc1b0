/*
 * Checks the bank card number when its field loses focus. An empty field is ignored, and a short
 * one gets a toast. A long enough number is sent, with spaces removed, to the bank location query,
 * whose response reaches the shop presenter through an observer.
 */
package app.ui.listener;

import android.view.View;

import api.merchant.MerchantApi;
import app.torredor.presenter.ShopJsonType4Observer;
import app.torredor.presenter.ShopPresenter;
import app.util.ToastUtils2;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.ui.activity.AddtradingCardActivity;

import app.util.text.StringUtils;

public class AddtradingCardNumberFocusListener implements View.OnFocusChangeListener {
    public final AddtradingCardActivity activity;

    public AddtradingCardNumberFocusListener(AddtradingCardActivity activity) {
        this.activity = activity;
    }

    //输入框的失去焦点重新获取焦点回调
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus){//界面 输入框失去焦点的时候 请求接口
            activity.bank_num.clearFocus();
            // Empty input is skipped silently, so leaving a blank field shows no error.
            if(StringUtils.getLength(activity.bank_num) != 0){
                // Fewer than 16 characters counts as incomplete: 12, for example, shows the toast
                // and sends nothing, while 16 or more goes on to the query.
                if (StringUtils.getLength(activity.bank_num) < 16) {
                    ToastUtils2.show(activity.activity, "请输入正确的卡号！");
                } else {
                    // resultType is set before the request so that it already holds 1 when the
                    // response comes back.
                    activity.resultType = 1; // 设置结果类型为 1
                    ShopPresenter presenter = (ShopPresenter) activity.presenter;
                    // Spaces are stripped so that a number typed in spaced groups is sent as one
                    // unbroken run of digits.
                    String cardNumber = activity.bank_num.getText().toString().replace(" ", "");
                    MerchantApi.queryBankLocation(cardNumber)
                            .compose(RxSchedulersHelper.io_main()).subscribe(new ShopJsonType4Observer(presenter)); // 查询银行卡信息
                }
            }
        }
    }
}
