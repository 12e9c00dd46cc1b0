/*
 * Footer row of each group: container gets the GroupToggleListener that flips the group's
 * collapsed flag, and arrowIcon shows a drawable chosen from that flag.
 */
package app.ui.consolidated;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obvetor.changshua.merchants.R;

public class ExpandHolder extends  RecyclerView.ViewHolder {
    public LinearLayout container;
    public ImageView arrowIcon;

    public ExpandHolder(@NonNull View itemView) {
        super(itemView);
        container = itemView.findViewById(com.obvetor.changshua.merchants.R.id.expand_root_view);
        arrowIcon = itemView.findViewById(R.id.image);
    }
}
