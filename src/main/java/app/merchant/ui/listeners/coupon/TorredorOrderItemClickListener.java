/*
 * Provides one shared click listener for order items; its handler receives the clicked view and
 * position and reads the order screen's default status constant.
 */
package app.merchant.ui.listeners.coupon;

import android.view.View;

import com.luck.picture.lib.listener.OnItemClickListener;
import com.obvetor.changshua.merchants.ui.activity.torredor.TorredorOrderActivity;

public final class TorredorOrderItemClickListener implements OnItemClickListener {
    /**
     * A single shared instance is enough because the listener keeps no state of its own.
     */
    public static final TorredorOrderItemClickListener INSTANCE = new TorredorOrderItemClickListener();

    @Override
    public final void onItemClick(View v, int pos) { // 点击事件回调
        int status = TorredorOrderActivity.DEFAULT_STATUS;
    }
}
