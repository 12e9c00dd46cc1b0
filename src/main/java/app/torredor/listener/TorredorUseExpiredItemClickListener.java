package app.torredor.listener;

import android.view.View;

import app.merchants.client.core.util.IntentBuilder;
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

        IntentBuilder builder = IntentBuilder.with(fragment.getActivity());
        builder.targetClass = CopunosDetailsActivity.class;
        builder.getBundle().putString("cardVoucherId", fragment.rows.get(pos).getId());
        builder.getBundle().putInt("cardStatus", 3);
        builder.getBundle().putSerializable("data", fragment.rows.get(pos));
        builder.start();
    }
}
