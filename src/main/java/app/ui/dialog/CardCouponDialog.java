/*
 * Builds a single-button dialog with a fixed description. The description is HTML, parsed once in
 * the constructor so its labels appear bold and coloured. Tapping the button calls the optional
 * listener and then always dismisses. The flag b controls both outside-touch and back-key
 * cancelling.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.obvetor.changshua.merchants.R;

import app.common.AppUtils;

public class CardCouponDialog implements View.OnClickListener {

    public Dialog dialog;
    public TextView contentView;
    public Button confirmButton;
    public SingleButtonListener listener;

    public CardCouponDialog(Context context, boolean b) {
        dialog = new Dialog(context, R.style.Dialog_NoTitle_Gb);
        dialog.setCanceledOnTouchOutside(b);
        dialog.setCancelable(b);

        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_card_coupon);

        WindowManager.LayoutParams lp = window.getAttributes();
        // The width is 80% of the screen width, truncated to an int; for example, a 1080-pixel
        // screen gives 864.
        lp.width = (int) (AppUtils.getScreenWidth(context) * 0.8f);
        window.setAttributes(lp);

        contentView = (TextView) window.findViewById(R.id.message);
        confirmButton = (Button) window.findViewById(R.id.button_negative);
        confirmButton.setOnClickListener(this);

        Spanned spanned = Html.fromHtml("由云帆易付平台下发。<br><strong><font color=#333333>金额：</font></strong>卡面值不等。卡片上金额为可用金额/总金额。<br><strong><font color=#333333>使用场景：</font></strong>仅用于抵扣POS终端刷卡交易时所需的提现手续费，由系统自动抵扣，可累计使用，扣完为止。<br><strong><font color=#333333>其他说明：</font></strong><br>1.卡券均不可兑换及提现，不得转让或者给他人使用，不可叠加使用。<br>2.卡券使用期限以用户所领取的卡券标明的使用时间为准，过期作废。<br>最终解释权归云帆易付APP所有。");
        contentView.setText(spanned);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.button_negative:
                if (listener != null) {
                    listener.onConfirm(v);
                }
                // Dismissal happens whether or not a listener is set.
                dialog.dismiss();
                break;

        }
    }


    public interface SingleButtonListener {
        void onConfirm(View view);
    }

    /**
     * 为Button绑定监听器
     */
    public void setOnBtnOnClickListener(SingleButtonListener listener) {
        this.listener = listener;

    }

}
