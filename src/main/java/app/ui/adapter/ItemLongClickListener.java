/*
 * Forwards a long press on a feedback image cell to the adapter's itemLongClickListener, passing
 * the holder, its current adapter position and the pressed view.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final FeedbackImageAdapter adapter;
    public final FeedbackImageAdapter.FeedbackImageHolder holder;

    public ItemLongClickListener(FeedbackImageAdapter adapter, FeedbackImageAdapter.FeedbackImageHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final boolean onLongClick(View view) {
        FeedbackImageAdapter adapter = this.adapter;
        RecyclerView.ViewHolder holder = this.holder;
        Objects.requireNonNull(adapter);
        int adapterPosition = holder.getAdapterPosition();
        // There is no null check, so itemLongClickListener must be set before a long press or this
        // line throws NullPointerException.
        adapter.itemLongClickListener.onItemLongClick(holder, adapterPosition, view);
        // Returning true consumes the long press, so Android does not also deliver an ordinary
        // click for the same touch.
        return true;
    }
}
