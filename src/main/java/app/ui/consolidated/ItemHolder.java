/*
 * Holds the views of one transaction row in the consolidated list: a check box, a pay-type icon
 * and label, the time and the amount. ExpandableAdapter fills them and wires itemLayout to
 * ItemCheckListener and detailLayout to ItemDetailListener.
 */
package app.ui.consolidated;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvetor.changshua.merchants.R;

public class ItemHolder extends  RecyclerView.ViewHolder {
    public LinearLayout detailLayout; // 点击可跳转详情
    public LinearLayout itemLayout; // 勾选区域
    public CheckBox checkBox;
    public ImageView payIcon;
    public TextView payTypeText;
    public TextView timeText;
    public TextView amountText;

    public ItemHolder(View itemView) {
        super(itemView);
        // Each lookup runs once per holder, so later binds reuse the fields; an id missing from
        // the inflated layout leaves its field null.
        checkBox = itemView.findViewById(R.id.cb_consolidated_check);
        payIcon = itemView.findViewById(R.id.iv_jifei_icon);
        payTypeText = itemView.findViewById(R.id.tv_pay_type);
        timeText = itemView.findViewById(R.id.tv_pay_time);
        amountText = itemView.findViewById(R.id.tv_amount);
        itemLayout = itemView.findViewById(R.id.ll_consolidated_list_item);
        detailLayout = itemView.findViewById(R.id.ll_pay_info);
    }
}
