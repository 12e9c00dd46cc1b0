/*
 * Forwards a click to TorredorNewlAdapter's itemClickListener with the holder's current adapter
 * position, and ignores the click when no listener is set. Its body matches
 * TorredorNewlClickListener, so both end in the same callback, and only the view argument tells
 * them apart.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.listener.OnItemClickListener;
import com.obvetor.changshua.merchants.ui.adapter.TorredorNewlAdapter;

public final class UnFreezeClickListener implements View.OnClickListener {
    public final TorredorNewlAdapter adapter;
    public final RecyclerView.ViewHolder holder;

    public UnFreezeClickListener(TorredorNewlAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        TorredorNewlAdapter adapter = this.adapter;
        RecyclerView.ViewHolder holder = this.holder;
        // Fetched on each click; while it is null, clicks are dropped without effect.
        OnItemClickListener itemClickListener = adapter.itemClickListener;
        if (itemClickListener != null) {
            // The position is read when clicked, not when bound, so it follows moves that happen
            // after binding.
            itemClickListener.onItemClick(view, holder.getAdapterPosition());
        }
    }
}
