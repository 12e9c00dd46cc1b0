package app.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.luck.picture.lib.listener.OnItemClickListener;
import com.obvetor.changshua.merchants.R;
import com.obvetor.changshua.merchants.model.qa.HotquestionDTO;

import app.ui.base.recycler.AdapterViewHolder;
import app.ui.base.recycler.BaseRecordAdapter;

import java.util.List;

/** The FAQ home's hot questions: the question and the category it belongs to. */
public class FaqClassifyAdapter extends BaseRecordAdapter<HotquestionDTO.DataDTO.RowsDTO> {

    public FaqClassifyAdapter(Context context, int layoutId, List<HotquestionDTO.DataDTO.RowsDTO> data) {
        super(context, layoutId, data);
    }

    @Override
    public void convert(AdapterViewHolder holder, HotquestionDTO.DataDTO.RowsDTO item) {
        TextView questionText = holder.getView(R.id.tv_title);
        TextView categoryText = holder.getView(R.id.tv_name);
        questionText.setText(item.getQuestionName());
        categoryText.setText(item.getCategoryTitle());
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }
}
