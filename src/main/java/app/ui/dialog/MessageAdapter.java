/*
 * Binds each string of an update's message list to the message TextView of one row, casting that
 * row's data to String. The layout id and the list go straight to BaseRecyclerAdapter.
 */
package app.ui.dialog;

import android.content.Context;
import android.widget.TextView;

import com.obvetor.changshua.merchants.R;

import java.util.List;

import lib.adapter.recycler.base.BaseRecyclerAdapter;
import lib.adapter.recycler.base.holder.RecyclerViewHolder;

public class MessageAdapter extends BaseRecyclerAdapter {

    public MessageAdapter(UpdateDialog dialog, Context mContext, int layoutId, List<String> dataList) {
        super(mContext, layoutId, dataList);
    }

    @Override
    public void bindItem(RecyclerViewHolder holder, Object data, final int position) {
        final String content = (String) data;
        TextView messageView = (TextView) holder.findView(R.id.message);
        messageView.setText(content);
    }
}
