/*
 * Passes a click on a feedback image cell to FeedbackImageAdapter's itemClickListener, together
 * with the cell's current adapter position.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

public final class FeedbackImageClickListener implements View.OnClickListener {
    public final FeedbackImageAdapter adapter;
    public final FeedbackImageAdapter.FeedbackImageHolder holder;

    public FeedbackImageClickListener(FeedbackImageAdapter adapter, FeedbackImageAdapter.FeedbackImageHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        FeedbackImageAdapter adapter = this.adapter;
        RecyclerView.ViewHolder holder = this.holder;
        // Throws NullPointerException straight away if the adapter is null.
        Objects.requireNonNull(adapter);
        int adapterPosition = holder.getAdapterPosition();
        // There is no null check here, so itemClickListener must be set before any image cell is
        // clicked.
        adapter.itemClickListener.onItemClick(view, adapterPosition);
    }
}
