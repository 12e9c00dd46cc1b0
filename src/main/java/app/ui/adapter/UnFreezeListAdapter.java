/*
 * Binds unfreeze records into rows showing the thawed amount followed by the unit, and the thaw
 * time with dots as date separators. Only the row at adapter position 0 shows the time_bg section;
 * every other row hides it.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvetor.changshua.merchants.R;
import com.obvetor.changshua.merchants.model.wallet.GUnFreezeListModel;

import app.ui.base.recycler.AdapterViewHolder;
import app.ui.base.recycler.BaseRecordAdapter;
import app.ui.helper.AmountFormatter;

import java.util.List;

public class UnFreezeListAdapter extends BaseRecordAdapter {


    public UnFreezeListAdapter(Context context, int layoutId, List mDatas) {
        super(context, layoutId, mDatas);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void convert(AdapterViewHolder holder, Object item) {
        GUnFreezeListModel.RowsDTO rowsDTO = (GUnFreezeListModel.RowsDTO) item;
        RelativeLayout time = holder.getView(R.id.time_bg);
        TextView amount = holder.getView(R.id.tvAmount);
        TextView date = holder.getView(R.id.time);

        // Visibility is set in both branches because rows are recycled; otherwise a view that once
        // served position 0 would keep the section visible.
        if (holder.getAdapterPosition() == 0) {
            time.setVisibility(View.VISIBLE);
        } else {
            time.setVisibility(View.GONE);
        }

        // AmountFormatter's output is followed by a tab and the unit character.
        amount.setText(AmountFormatter.format(rowsDTO.getThawAmount()) + "\t元");
        // A null thaw time throws NullPointerException; dashes become dots, e.g. YYYY-MM-DD HH:mm
        // becomes YYYY.MM.DD HH:mm.
        String time1 = rowsDTO.getThawTime().replaceAll("-", ".");
        date.setText(time1);
    }
}
