package app.ui.dialog;

import android.content.Context;
import android.widget.TextView;

import com.obvetor.changshua.merchants.R;

import java.util.List;

import lib.adapter.CommonRecyclerAdapter;
import lib.adapter.base.RecyclerViewHolder;

public class MessageAdapter extends CommonRecyclerAdapter {

    public MessageAdapter(UpdateDialog dialog, Context mContext, int layoutId, List<String> dataList) {
        super(mContext, layoutId, dataList);
    }

    @Override
    public void convert(RecyclerViewHolder holder, Object data, final int position) {
        final String content = (String) data;
        TextView messageView = (TextView) holder.getView(R.id.message);
        messageView.setText(content);
    }
}
