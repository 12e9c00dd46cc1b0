package app.ui.adapter;

import android.app.Activity;
import android.view.View;

import com.obvetor.changshua.merchants.model.torredor.CopunosNewModel;
import com.obvetor.changshua.merchants.ui.activity.torredor.CopunosDetailsActivity;
import com.obvetor.changshua.merchants.ui.adapter.TorredorNewlAdapter.CouponViewHolder;

import app.ui.helper.IntentBuilder;

public final class CouponClickListener implements View.OnClickListener {

    public final CouponViewHolder holder;
    public final CopunosNewModel.item item;

    @Override
    public final void onClick(View v) {
        IntentBuilder builder = IntentBuilder.from((Activity) holder.adapter.context);
        builder.targetClass = CopunosDetailsActivity.class;
        builder.getExtras().putString("cardVoucherId", item.getId());
        builder.getExtras().putInt("cardStatus", item.getCardStatus());
        builder.getExtras().putSerializable("data", item);
        builder.start();
    }

    public CouponClickListener(CouponViewHolder holder, CopunosNewModel.item item) {
        this.holder = holder;
        this.item = item;
    }
}
