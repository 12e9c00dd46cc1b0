/*
 * Defines a centred dialog describing coupons, whose layout and window setup happen in onCreate,
 * so they take effect when the dialog is first shown. The window attributes are copied from the
 * current ones and then changed to 80% of the screen width, content height and centre gravity, and
 * the window animation comes from a style. The body is one HTML string built from fixed fragments
 * appended in order and shown with bold, coloured labels. Tapping the close view dismisses the
 * dialog.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import com.obvetor.changshua.merchants.R;

import app.common.AppUtils;

public class CouponDialog extends Dialog {

    /**
     * Kept so onCreate can measure the screen, because the dialog width depends on it.
     */
    public Context context;
    public TextView closeButton;
    public TextView contentView;

    public CouponDialog(Context context, int themeId) {
        super(context, themeId);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_coupon);
        setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // Copying the current attributes first keeps the window's other settings when width,
        // height and gravity are replaced.
        lp.copyFrom(getWindow().getAttributes());
        lp.width = (int) ((AppUtils.getScreenWidth(context) * 0.8f));
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setAttributes(lp);
        getWindow().setWindowAnimations(R.style.Dialog_NoTitle_Gb);

        closeButton = findViewById(R.id.dialog_close);
        contentView = findViewById(R.id.tvMessage);

        closeButton.setOnClickListener(new CouponDialogDismissListener(this));

        String coupon_note = "<font color='#333333'></b>由云帆易付平台下发。<br></font>";
        String usage = "<strong><font color='#333333'>抵扣券：</font></strong><font>用于抵扣POS终端刷卡交易时所需的交易手续费、提现手续费，由系统自动抵扣。</font>";
        String face_value = "</b><br><strong><font color='#333333'>面额：</font></strong><font>面额不等。</font>";
        String audience = "</b><br><strong><font color='#333333'>优惠券门槛：</font></strong><font>单笔交易满足门槛进行抵扣，不可累计交易金额。</font>";
        String purchase_restriction = "</b><br><strong><font color='#333333'>其他说明</font></strong>";
        String client_price = "</b><br><font color='#333333'>1.优惠券均不可兑换及提现，不得转让或者给他人使用，不可与其他抵扣类型相同的卡/券叠加使用。</font>";
        String payment_channels = "</b><br><font color='#333333'>2.优惠券使用期限以用户所领取的优惠券标明的使用时间为准，过期作废。</font>";
        String exchange_method = "</b><br><font color='#333333'>最终解释权归云帆易付APP所有。</font>";

        // The fragments appear in the order they are appended, so reordering the append calls
        // reorders the sections of the text.
        contentView.setText(Html.fromHtml(new StringBuilder(coupon_note)
                .append(usage).append(face_value).append(audience).append(purchase_restriction)
                .append(client_price).append(payment_channels).append(exchange_method).toString()));
    }

    public interface CouponDialogListener {
    }

    public void onOnclickListener(CouponDialogListener listener) {
    }
}
