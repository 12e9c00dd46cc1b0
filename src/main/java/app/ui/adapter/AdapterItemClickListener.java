/*
 * Forwards a click on a CouponAdapter row to the adapter's item listener. The row position is read
 * from the held view holder at click time.
 */
package app.ui.adapter;

import android.view.View;

import app.ui.base.recycler.AdapterViewHolder;

public final class AdapterItemClickListener implements View.OnClickListener {

    public final CouponAdapter owner;
    public final AdapterViewHolder holder;

    @Override
    public final void onClick(View v) {
        // Clicks are dropped silently when no listener is set.
        if (owner.listener != null) {
            owner.listener.onItemClick(v, holder.getAdapterPosition());
        }
    }

    public AdapterItemClickListener(CouponAdapter owner, AdapterViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }
}
