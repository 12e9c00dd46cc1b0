/*
 * Shows a confirmation dialog for unbinding one trading card when its row is clicked. The dialog
 * is built on the hosting TradingCardpageActivity and kept in that activity's unbindDialog field.
 * The confirm button gets a TradingCardQueryListener with the card number, and the cancel button
 * gets a TradingCardDismissListener.
 */
package app.ui.adapter;

import com.obvetor.changshua.merchants.R;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import app.ui.listener.TradingCardDismissListener;
import app.ui.listener.TradingCardQueryListener;

import com.obvetor.changshua.merchants.model.TradingCardpageModel;
import com.obvetor.changshua.merchants.ui.activity.TradingCardpageActivity;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;

import app.util.text.StringUtils;
import app.common.AppUtils;

public class TradingCardpageClickListener extends BaseActivity.BaseClickListener {

    public final BankCardAdapter adapter;
    public final TradingCardpageModel.RowsDTO dto;

    public TradingCardpageClickListener(BankCardAdapter adapter, TradingCardpageModel.RowsDTO dto) {
        this.adapter = adapter;
        this.dto = dto;
    }

    @Override
    public void onSingleClick(View v) {
        BankCardAdapter.BankCardListener listener = adapter.bankCardListener;
        // With no bankCardListener on the adapter, the click does nothing. When one is set, it
        // must be a TradingCardpageActivity.TradingCardpageDialogListener, because it is cast to
        // reach the activity.
        if (listener != null) {
            String cardNumber = dto.getCardNumber();
            TradingCardpageActivity activity = ((TradingCardpageActivity.TradingCardpageDialogListener) listener).activity;
            activity.unbindDialog = new Dialog(activity.activity, R.style.PlainDialog);
            View contentView = View.inflate(activity.activity, R.layout.dialog_trading_card_unbind, null);
            activity.unbindDialog.setContentView(contentView);
            // Not cancelable, so the back key does not close it. The window sizing that follows
            // gives, on a 1080 px wide screen, a width of 972 px, and its -2 height is
            // WRAP_CONTENT.
            activity.unbindDialog.setCancelable(false);
            // 居中显示，宽度为屏幕宽度的 90%
            StringUtils.setDialogWindow(activity.unbindDialog, 17, R.style.DialogScaleAnimation).setLayout((int) (AppUtils.getScreenWidth(activity.activity) * 0.9), -2);
            activity.unbindDialog.show();
            // The confirm button takes the card number read before the dialog was built, while the
            // cancel button receives only the activity.
            TextView cancelText = (TextView) contentView.findViewById(R.id.cancel);
            ((TextView) contentView.findViewById(R.id.confirm)).setOnClickListener(new TradingCardQueryListener(activity, cardNumber));
            cancelText.setOnClickListener(new TradingCardDismissListener(activity));
        }
    }
}
