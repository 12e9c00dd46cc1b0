/*
 * Fills the earning details screen from one transaction details response. A progress dialog is
 * shown on subscribe and dismissed on error or completion, and an error is also shown as a toast.
 * The success path stores the model on the activity and writes the labels from it. When any fee,
 * discount or coupon applies, it also fills the surcharge rows.
 */
package app.mine.listeners;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.obvetor.changshua.merchants.R;
import com.obvetor.changshua.merchants.app.App;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.model.earning.GTranDetailsModel;
import com.obvetor.changshua.merchants.ui.activity.mine.EarningDetailsActivity;

import app.ui.helper.AmountFormatter;
import app.util.ToastUtils2;
import io.reactivex.disposables.Disposable;
import app.util.text.StringUtils;

/**
 * Observer that listens for the result of the Earning Details API call.
 */
public class EarningDetailsObserver extends RxObserver {
    public final EarningDetailsActivity activity;

    public EarningDetailsObserver(EarningDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void _onSubscribe(Disposable d) {
        activity.showCustomDialog("正在加载...");
    }

    @Override
    public void _onNext(Object obj) {
        String string;
        GTranDetailsModel tranDetailsModel = (GTranDetailsModel) obj;
        EarningDetailsActivity activity = this.activity;
        
        activity.detailsModel = tranDetailsModel;
        // The commit button appears only when the response has a sign bill, and the card row only
        // when a card number is present.
        activity.btnCommit.setVisibility(tranDetailsModel.getSignBill() != null ? View.VISIBLE : View.GONE);
        activity.cardRel.setVisibility(TextUtils.isEmpty(tranDetailsModel.getCardNo()) ? View.GONE : View.VISIBLE);
        
        // Pay types 1 and 2 pick their own icons; every other value, 3 included, gets the third
        // icon.
        int payType = tranDetailsModel.getPayType();
        if (payType == 1) {
            activity.earningImg.setImageResource(R.mipmap.cardmoney);
        } else if (payType != 2) {
            activity.earningImg.setImageResource(R.mipmap.earntth);
        } else {
            activity.earningImg.setImageResource(R.mipmap.scanmoney);
        }
        
        // The headline amount is parsed to a double before formatting, while the detail amount
        // further down formats the raw string.
        activity.earningMonery.setText(AmountFormatter.format(Double.parseDouble(tranDetailsModel.getTransAmount())));
        
        TextView textView3 = activity.tv_payType;
        int payType2 = tranDetailsModel.getPayType();
        textView3.setText(payType2 == 1 ? "刷卡" : payType2 == 2 ? "扫码" : payType2 == 3 ? "闪付" : "");
        
        // Only states 0 to 3 set text and color; any other value leaves the status label as it
        // was.
        if (tranDetailsModel.getOutState().intValue() == 0) {
            activity.earningStatus.setText("(处理中)");
            activity.earningStatus.setTextColor(activity.getResources().getColor(R.color.color_text_yellow));
        } else if (tranDetailsModel.getOutState().intValue() == 1) {
            activity.earningStatus.setText("(已结算)");
            activity.earningStatus.setTextColor(activity.getResources().getColor(R.color.color_main_blue));
        } else if (tranDetailsModel.getOutState().intValue() == 2) {
            activity.earningStatus.setText("(未结算)");
            activity.earningStatus.setTextColor(activity.getResources().getColor(R.color.color_text_orange));
        } else if (tranDetailsModel.getOutState().intValue() == 3) {
            activity.earningStatus.setText("(待结算)");
            activity.earningStatus.setTextColor(activity.getResources().getColor(R.color.color_main_green));
        }
        
        TextView textView5 = activity.transactionCardNumber;
        // Card numbers that are empty or at most 8 characters are shown unchanged. Longer ones
        // keep the first and last four characters around a fixed mask, so 1234567890123456 is
        // passed on as 1234, the mask and 3456.
        if (TextUtils.isEmpty(tranDetailsModel.getCardNo()) || tranDetailsModel.getCardNo().length() <= 8) {
            string = tranDetailsModel.getCardNo();
        } else {
            string = StringUtils.concatThreeStrings(tranDetailsModel.getCardNo().substring(0, 4), "**** ****", tranDetailsModel.getCardNo().substring(tranDetailsModel.getCardNo().length() - 4, tranDetailsModel.getCardNo().length()));
        }
        textView5.setText(string);
        
        TextView textView6 = activity.cardType;
        int cardType = tranDetailsModel.getCardType();
        String result = cardType == 1 ? "贷记卡" : cardType == 2 ? "借记卡" : cardType == 3 ? "支付宝" : cardType == 4 ? "银联二维码" : cardType == 6 ? "云闪付" : "";
        textView6.setText(result);
        
        activity.transactionAmount.setText(AmountFormatter.format(tranDetailsModel.getTransAmount()) + "元");
        // Each '-' in the transaction time becomes '.', so a-b-c shows as a.b-c with every dash
        // replaced, giving a.b.c.
        activity.transactionHour.setText(tranDetailsModel.getTransTime().replaceAll("-", "."));
        
        TextView textView7 = activity.settlementMethod;
        int settlementCycle = tranDetailsModel.getSettlementCycle();
        // Cycle 0 shows D0, 1 shows T1, and any other value an empty label.
        textView7.setText(settlementCycle == 0 ? "D0" : settlementCycle == 1 ? "T1" : "");
        
        activity.transactionSerialNumber.setText(tranDetailsModel.getSysno());
        // Only 0 shows automatic settlement; every other value shows merged settlement.
        activity.transSettleType.setText(tranDetailsModel.getTransSettleType().intValue() == 0 ? "自动结算" : "合并结算");
        
        GTranDetailsModel.AdditionFeeDTO additionFee = tranDetailsModel.getAdditionFee();
        // Without a fee block the whole surcharge section is hidden and nothing below runs.
        if (additionFee == null) {
            activity.surchargeLin.setVisibility(View.GONE);
            return;
        }
        
        String concat = tranDetailsModel.getDiscountAmount();
        // An empty or null discount is treated as 0 so the float parse does not fail.
        if (TextUtils.isEmpty(concat)) {
            concat = "0";
        }
        float parseFloat = Float.parseFloat(concat);
        double couponAmount = tranDetailsModel.getCouponAmount();
        
        // Fees are compared as exact strings, so only the text 0.00 counts as zero. The section
        // shows when any fee differs from it or a discount or coupon is positive; otherwise
        // execution falls through to hide the section.
        if (!additionFee.getExtractionFee().equals("0.00") || !additionFee.getFluxFee().equals("0.00") || !additionFee.getFreezeFee().equals("0.00") || !additionFee.getTransFee().equals("0.00") || parseFloat > 0.0f || couponAmount > 0.0) {
            activity.terminalServiceFee.setText(additionFee.getFreezeFee() + "元");
            activity.trafficFee.setText(additionFee.getFluxFee() + "元");
            activity.withdrawalFee.setText(additionFee.getExtractionFee() + "元");
            
            // Rows are only hidden here, never made visible again, except the handling fee row
            // below.
            if (additionFee.getFluxFee().equals("0.00")) {
                activity.trafficFeeRel.setVisibility(View.GONE);
            }
            if (additionFee.getFreezeFee().equals("0.00")) {
                activity.terminalServiceFeeRel.setVisibility(View.GONE);
            }
            if (additionFee.getTransFee().equals("0.00")) {
                activity.handlingFeeRel.setVisibility(View.GONE);
            }
            
            // This runs after the zero-fee check above, so a coupon re-shows the handling fee row
            // even when that fee is 0.00. The fee is then prefixed with the coupon deduction in
            // blue.
            if (couponAmount > 0.0) {
                activity.handlingFeeRel.setVisibility(View.VISIBLE);
                activity.handlingFee.setText(Html.fromHtml("<font color='#2F73FF'>(优惠券抵扣" + AmountFormatter.format(couponAmount) + ")</font>" + additionFee.getTransFee() + "元"));
            } else {
                activity.handlingFee.setText(additionFee.getTransFee() + "元");
            }
            
            // A positive discount keeps the withdrawal row and replaces the plain text set earlier
            // with a discount prefix. With no discount, the row is hidden only when the withdrawal
            // fee is 0.00. Every branch returns, so the hide call after this block runs only when
            // no fee, discount or coupon applies.
            if (parseFloat > 0.0f) {
                activity.withdrawalFee.setText(Html.fromHtml("<font color='#2F73FF'>" + StringUtils.createBuilder("(E享卡抵扣").append(AmountFormatter.format(concat)).append(")</font>").append(additionFee.getExtractionFee()).append("元")));
                return;
            } else if (additionFee.getExtractionFee().equals("0.00")) {
                activity.withdrawalFeeRel.setVisibility(View.GONE);
                return;
            } else {
                return;
            }
        }
        activity.surchargeLin.setVisibility(View.GONE);
    }

    @Override
    public void _onError(String error) {
        // The dialog is closed before the toast, which uses the application context rather than
        // the activity.
        activity.dismissCustomDialog();
        ToastUtils2.show(App.context, error);
    }

    @Override
    public void _onComplete() {
        // The success path closes the dialog here, since the next handler never does.
        activity.dismissCustomDialog();
    }
}
