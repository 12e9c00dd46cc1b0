/*
 * Opens CopunosDetailsActivity for one coupon row through IntentBuilder. The coupon's id, its card
 * status and the whole item go along as intent extras.
 */
package app.ui.adapter;

import android.app.Activity;
import android.view.View;

import com.obvetor.changshua.merchants.model.torredor.CopunosNewModel;
import com.obvetor.changshua.merchants.ui.activity.torredor.CopunosDetailsActivity;
import lib.adapter.recycler.base.BaseRecyclerAdapter;

import app.ui.helper.IntentBuilder;

public final class CouponClickListener implements View.OnClickListener {

    public final BaseRecyclerAdapter holder;
    public final CopunosNewModel.item item;

    @Override
    public final void onClick(View v) {
        // The adapter's context is cast to Activity, so the adapter must be built with an Activity
        // context for the details screen to start.
        IntentBuilder builder = IntentBuilder.from((Activity) holder.context);
        builder.targetClass = CopunosDetailsActivity.class;
        builder.getExtras().putString("cardVoucherId", item.getId());
        builder.getExtras().putInt("cardStatus", item.getCardStatus());
        // The item is passed whole under "data", so it must be Serializable.
        builder.getExtras().putSerializable("data", item);
        builder.start();
    }

    public CouponClickListener(BaseRecyclerAdapter holder, CopunosNewModel.item item) {
        this.holder = holder;
        this.item = item;
    }
}
