/*
 * Connects layout views to the fields of TradingCardpageActivity and wires the add-card view to
 * its onClick, in the form ButterKnife bindings take. The constructor looks up each required view
 * in source, and it must run before the activity uses those fields. unbind reverses this once.
 */
package com.obvetor.changshua.merchants.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.obvetor.changshua.merchants.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.changshua.merchants.widget.TitlebarView;

public class TradingCardpageActivity_ViewBinding implements Unbinder {
    public TradingCardpageActivity target;

    public View addJiaoyikaView;

    @UiThread
    public TradingCardpageActivity_ViewBinding(final TradingCardpageActivity target, View source) {
        this.target = target;

        View view;
        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        // A single lookup supplies both the field and the click target. The view is kept in
        // addJiaoyikaView so that unbind can detach the listener.
        view = Utils.findRequiredView(source, R.id.add_jiaoyika, "field 'add_jiaoyika' and method 'onClick'");
        target.add_jiaoyika = Utils.castView(view, R.id.add_jiaoyika, "field 'add_jiaoyika'", LinearLayout.class);
        addJiaoyikaView = view;
        // DebouncingOnClickListener drops rapid repeat clicks before passing them to the
        // activity's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.noDataLin = Utils.findRequiredViewAsType(source, R.id.noDataLin, "field 'noDataLin'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TradingCardpageActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebarView = null;
        target.refreshLayout = null;
        target.recycler = null;
        target.add_jiaoyika = null;
        target.noDataLin = null;

        // Removing the listener stops the view from calling back into the released activity.
        addJiaoyikaView.setOnClickListener(null);
        addJiaoyikaView = null;
    }
}
