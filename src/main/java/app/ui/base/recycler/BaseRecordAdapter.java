package app.ui.base.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.listener.OnItemClickListener;

import java.util.List;

/**
 * 单一布局的列表适配器：每一项用 layoutId 创建 AdapterViewHolder，由子类在 convert 中填充数据。
 * 设置了 itemClickListener / longClickListener 时，整项的点击与长按会按位置回调。
 */
public abstract class BaseRecordAdapter<T> extends RecyclerView.Adapter<AdapterViewHolder> {

    public Context context;
    public int layoutId;
    public List<T> data;
    public OnItemClickListener itemClickListener;
    public OnItemLongClickListener longClickListener;

    public BaseRecordAdapter(Context context, int layoutId, List<T> data) {
        this.context = context;
        this.layoutId = layoutId;
        this.data = data;
    }

    public abstract void convert(AdapterViewHolder holder, T item);

    @NonNull
    @Override
    public AdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new AdapterViewHolder(context, itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterViewHolder holder, int position) {
        convert(holder, data.get(position));
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(new PositionClickListener(this, position));
        }
        if (longClickListener != null) {
            holder.itemView.setOnLongClickListener(new PositionLongClickListener(this, position));
        }
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(View view, int position);
    }
}
