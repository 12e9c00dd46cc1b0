/*
 * Relays a click on a TorredorNewlAdapter row to the adapter's itemClickListener, along with the
 * holder's adapter position.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obvetor.changshua.merchants.ui.adapter.TorredorNewlAdapter;

public final class CouponItemClickListener implements View.OnClickListener {

    public final TorredorNewlAdapter adapter;
    public final RecyclerView.ViewHolder holder;

    @Override
    public final void onClick(View v) {
        // The position is read when the click happens, so it reflects where the holder sits now
        // rather than when this listener was built.
        if (adapter.itemClickListener != null) {
            // 列表点击
            adapter.itemClickListener.onItemClick(v, holder.getAdapterPosition());
        }
    }

    public CouponItemClickListener(TorredorNewlAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
