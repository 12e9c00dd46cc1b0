/*
 * Checks the bank card number typed in BilingInformationActivtiy and, if it passes, queries the
 * bank location for it. The response goes to a CouponDetailObserver built on the activity's
 * RegisterPresenter, with io_main scheduling applied first.
 */
package app.ui.listener;

import android.view.View;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.ui.activity.BilingInformationActivtiy;
import api.merchant.MerchantApi;
import app.torredor.presenter.RegisterPresenter;
import app.torredor.presenter.CouponDetailObserver;
import app.util.text.StringUtils;
import app.util.ToastUtils2;

/**
 * 银行卡号确认的点击处理类。
 *   - 校验：银行卡号非空 → 长度 ≥ 16
 *   - 校验通过后：把 pickerMode 设为 2，去掉空格后按卡号查询，结果交给 CouponDetailObserver 处理。
 */
public final class BankCardInputClickListener implements View.OnClickListener {
    private final BilingInformationActivtiy activity;

    public BankCardInputClickListener(BilingInformationActivtiy activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Empty input is rejected first, so it gets its own message rather than the length
        // message.
        if (StringUtils.textEquals(activity.bankCardEdit, "")) {
            ToastUtils2.show(activity, "请输入银行卡号");
            return;
        }
        if (StringUtils.getLength(activity.bankCardEdit) < 16) {
            ToastUtils2.show(activity, "请输入正确的银行卡号");
            return;
        }
        // type is set to 2 before the request starts, so anything reading activity.type while the
        // response is handled already sees 2.
        activity.type = 2;
        RegisterPresenter presenter = (RegisterPresenter) activity.presenter;
        // Spaces are removed before the query, so "6222 1234 5678 9012" is sent as 16 digits.
        String bankCardNo = activity.bankCardEdit.getText().toString().replace(" ", "");
        MerchantApi.queryBankLocation(bankCardNo).compose(RxSchedulersHelper.io_main()).subscribe(new CouponDetailObserver(presenter));
    }
}
