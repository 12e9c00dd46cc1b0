/*
 * Header row of each group. ExpandableAdapter puts the transaction day in dateText, shows
 * expiredText only for expired groups, puts the group sum in amountText and shows divider only at
 * position 0.
 */
package app.ui.consolidated;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvetor.changshua.merchants.R;

public class GroupHolder extends  RecyclerView.ViewHolder {
    public LinearLayout divider;
    public TextView dateText;
    public TextView expiredText;
    public TextView amountText;

    public GroupHolder(View itemView) {
        super(itemView);
        divider = itemView.findViewById(R.id.ll_header_divider);
        dateText = itemView.findViewById(R.id.tv_group_date);
        expiredText = itemView.findViewById(R.id.tv_expired_flag);
        amountText = itemView.findViewById(R.id.tv_sum_amount);
    }
}
