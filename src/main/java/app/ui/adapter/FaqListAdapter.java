package app.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.luck.picture.lib.listener.OnItemClickListener;
import com.obvetor.changshua.merchants.R;
import com.obvetor.changshua.merchants.model.qa.HotquestionDTO;

import app.ui.base.recycler.AdapterViewHolder;
import app.ui.base.recycler.BaseRecordAdapter;

import java.util.List;

/** The questions of one FAQ category (the title bar names the category): one question per row. */
public class FaqListAdapter extends BaseRecordAdapter<HotquestionDTO.DataDTO.RowsDTO> {

    public FaqListAdapter(Context context, int layoutId, List<HotquestionDTO.DataDTO.RowsDTO> data) {
        super(context, layoutId, data);
    }

    @Override
    public void convert(AdapterViewHolder holder, HotquestionDTO.DataDTO.RowsDTO item) {
        TextView questionText = holder.getView(R.id.tv_title);
        questionText.setText(item.getQuestionName());
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }
}
