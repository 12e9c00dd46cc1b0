/*
 * ItemTouchHelper callback that lets the user long-press a list row and drag it to reorder the
 * list. ItemTouchHelper asks getMovementFlags which directions are allowed, calls onMove each time
 * the dragged row reaches a target, and brackets the gesture with onSelectedChanged and clearView.
 * onMove swaps entries in the adapter's backing list and then notifies the adapter. Holders that
 * implement DragStateListener get the start and end events directly; for any other holder the end
 * is posted on the default EventBus as the string "moveEnd".
 */
package app.ui.swipe;

import android.graphics.Canvas;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.CouponBalanceAdapter;

import org.greenrobot.eventbus.EventBus;

import java.util.Collections;
import java.util.Objects;

/**
 * 拖动排序回调
 */
public class DragCallback extends ItemTouchHelper.Callback {

    /**
     * Must be a CouponBalanceAdapter, because onMove casts it to that type to reach its items list
     * and notifyItemMoved.
     */
    public final SwappableAdapter mAdapter;

    public DragCallback(SwappableAdapter adapter) {
        mAdapter = adapter;
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Restores the alpha that onChildDraw lowers during a swipe, so a recycled view is not
        // left faded.
        viewHolder.itemView.setAlpha(1.0f);
        // Listening holders get onDragEnd; for any other holder the end of the gesture goes out as
        // an EventBus string event instead.
        if (viewHolder instanceof DragStateListener) {
            ((DragStateListener)viewHolder).onDragEnd();
        } else {
            // 通知移动结束
            EventBus.getDefault().post("moveEnd");
        }
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Grid layouts allow dragging in all four directions with no swipe flags; any other layout
        // allows vertical dragging and sets horizontal swipe flags.
        if (manager instanceof GridLayoutManager) {
            final int dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.UP | ItemTouchHelper.RIGHT | ItemTouchHelper.DOWN;
            final int swipeFlags = 0;
            return makeMovementFlags(dragFlags, swipeFlags);
        } else {
            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            final int swipeFlags = ItemTouchHelper.START | ItemTouchHelper.END;
            return makeMovementFlags(dragFlags, swipeFlags);
        }
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Rows of different view types never trade places; returning false tells ItemTouchHelper
        // the move was refused.
        if (source.getItemViewType() != target.getItemViewType()) {
            return false;
        }
        int fromPosition = source.getAdapterPosition();
        int toPosition = target.getAdapterPosition();
        CouponBalanceAdapter adapter = (CouponBalanceAdapter) mAdapter;
        // The backing list is changed before notifyItemMoved, so the adapter already sees the new
        // order when it animates the row.
        Collections.swap(adapter.data, fromPosition, toPosition);
        adapter.notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        viewHolder.getAdapterPosition();
        Objects.requireNonNull((CouponBalanceAdapter) mAdapter);
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // 滑动
            float alpha = 1 - Math.abs(dX) / viewHolder.itemView.getWidth();
            // Alpha falls linearly with horizontal offset: on a 400 px wide row, dX = -100 gives 1
            // - 100/400 = 0.75, and at the full width it reaches 0.
            viewHolder.itemView.setAlpha(alpha);
            viewHolder.itemView.setTranslationX(dX);
        } else {
            // Drag and idle states use the default drawing, which moves the view by dX and dY.
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // Any state other than idle, whether drag or swipe, counts as a start; the matching end is
        // sent from clearView.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            if (viewHolder instanceof DragStateListener) {
                ((DragStateListener)viewHolder).onDragStart();
            }
        }
        super.onSelectedChanged(viewHolder, actionState);
    }
}
