/*
 * Forwards a click on a coupon-balance row to the adapter's OnItemClickListener with the holder's
 * current adapter position, and does nothing if no listener is set.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.listener.OnItemClickListener;

import app.ui.base.recycler.AdapterViewHolder;

public final class CouponBalanceClickListener implements View.OnClickListener {
    public final CouponBalanceAdapter adapter;
    public final AdapterViewHolder holder;

    public CouponBalanceClickListener(CouponBalanceAdapter adapter, AdapterViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        CouponBalanceAdapter adapter = this.adapter;
        RecyclerView.ViewHolder holder = this.holder;
        // The listener is read on each click, not captured at construction, so one set after
        // binding still receives clicks.
        OnItemClickListener listener = adapter.listener;
        if (listener != null) {
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) if the item was removed or
            // a layout is pending, and that value is passed on unchanged.
            listener.onItemClick(view, holder.getAdapterPosition());
        }
    }
}
