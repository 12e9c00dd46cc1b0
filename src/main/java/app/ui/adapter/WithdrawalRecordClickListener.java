/*
 * Forwards a row click from EarningsAdapter to its itemClickListener with the holder's current
 * adapter position, and skips the call when that listener is null.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.listener.OnItemClickListener;

import app.ui.base.recycler.AdapterViewHolder;

public final class WithdrawalRecordClickListener implements View.OnClickListener {
    public final EarningsAdapter adapter;
    public final AdapterViewHolder holder;

    public WithdrawalRecordClickListener(EarningsAdapter adapter, AdapterViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        EarningsAdapter adapter = this.adapter;
        RecyclerView.ViewHolder holder = this.holder;
        // Fetched per click, so the adapter's current listener is used, not the one present when
        // the row was bound.
        OnItemClickListener itemClickListener = adapter.itemClickListener;
        if (itemClickListener != null) {
            // If the row is no longer in the adapter, NO_POSITION (-1) reaches the callback
            // unchanged.
            itemClickListener.onItemClick(view, holder.getAdapterPosition());
        }
    }
}
