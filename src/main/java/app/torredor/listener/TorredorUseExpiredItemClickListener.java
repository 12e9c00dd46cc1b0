/*
 * Opens CopunosDetailsActivity for the tapped row of the expired coupon fragment, passing the
 * row's id, a cardStatus of 3 and the row object itself as extras.
 */
package app.torredor.listener;

import android.view.View;

import app.ui.helper.IntentBuilder;
import com.luck.picture.lib.listener.OnItemClickListener;
import com.obvetor.changshua.merchants.ui.activity.torredor.CopunosDetailsActivity;
import com.obvetor.changshua.merchants.ui.fragment.torredor.TorredorUseExpiredFragment;

public final class TorredorUseExpiredItemClickListener implements OnItemClickListener {
    public final TorredorUseExpiredFragment fragment;

    public TorredorUseExpiredItemClickListener(TorredorUseExpiredFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(View view, int pos) {
        TorredorUseExpiredFragment fragment = this.fragment;

        IntentBuilder builder = IntentBuilder.from(fragment.getActivity());
        builder.targetClass = CopunosDetailsActivity.class;
        // pos indexes fragment.rows directly, so it must lie within the rows' bounds. The same row
        // supplies both the id string and the payload, which putSerializable accepts only because
        // the row type is Serializable.
        builder.getExtras().putString("cardVoucherId", fragment.rows.get(pos).getId());
        builder.getExtras().putInt("cardStatus", 3);
        builder.getExtras().putSerializable("data", fragment.rows.get(pos));
        builder.start();
    }
}
