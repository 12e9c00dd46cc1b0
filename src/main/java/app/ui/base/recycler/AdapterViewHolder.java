/*
 * RecyclerView holder that caches child views by id in a SparseArray, so each found id is looked
 * up with findViewById only once per holder.
 */
package app.ui.base.recycler;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class AdapterViewHolder extends RecyclerView.ViewHolder {

    public View itemView;

    public final SparseArray<View> views;

    public AdapterViewHolder(View itemView) {
        super(itemView);
        itemView.getContext();
        views = new SparseArray<>();
        this.itemView = itemView;
    }

    /**
     * The context argument is neither stored nor read.
     */
    public AdapterViewHolder(Context context, View itemView) {
        super(itemView);
        views = new SparseArray<>();
        this.itemView = itemView;
    }

    // 按id查找子View并缓存
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        // A found view is reused on later calls. An id missing from the layout stores null, so it
        // is searched again on every call.
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return (T) view;
    }

}
