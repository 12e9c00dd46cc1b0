/*
 * Long-click listener that forwards to the adapter's longClickListener with a position fixed at
 * construction.
 */
package app.ui.base.recycler;

import android.view.View;

public class PositionLongClickListener implements View.OnLongClickListener {

    public final BaseRecordAdapter adapter;

    public final int position;

    public PositionLongClickListener(BaseRecordAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View view) {

        // Returning that listener's result tells the view whether the long click was consumed.
        return adapter.longClickListener.onItemLongClick(view, position);
    }
}
