/*
 * Callback that reports a RecyclerView item click with its holder, its position and the view that
 * was clicked.
 */
package app.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemClickListener {
    void onItemClick(RecyclerView.ViewHolder holder, int position, View view);
}
