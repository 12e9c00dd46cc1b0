/*
 * Closes the card unbind dialog on the trading card page when the cancel view is clicked, with no
 * other change to the activity.
 */
package app.ui.listener;

import android.view.View;

import com.obvetor.changshua.merchants.ui.activity.TradingCardpageActivity;

public final class TradingCardDismissListener implements View.OnClickListener {
    public final TradingCardpageActivity activity;

    public TradingCardDismissListener(TradingCardpageActivity activity) {
        this.activity = activity; // 构造函数初始化 activity
    }

    @Override
    public final void onClick(View v) { // 点击取消按钮回调
        activity.unbindDialog.dismiss(); // 关闭解绑卡对话框
    }
}
