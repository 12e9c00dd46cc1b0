/*
 * Click listener that forwards to the adapter's itemClickListener with the position captured at
 * construction, so the reported index is the one current when the listener was made.
 */
package app.ui.base.recycler;

import android.view.View;

public class PositionClickListener implements View.OnClickListener {

    public final BaseRecordAdapter adapter;

    public final int position;

    public PositionClickListener(BaseRecordAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        adapter.itemClickListener.onItemClick(view, position);
    }
}
