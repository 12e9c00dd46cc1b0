/*
 * Binds the views of the voucher details layout to CopunosDetailsActivity's fields and sends
 * calendar clicks to its onClick. The constructor looks up every view in the given source and
 * stores it on the target, so it must run once the layout is set and before the activity reads
 * those fields. unbind nulls them, detaches the calendar listener, and may be called only once.
 */
package com.obvetor.changshua.merchants.ui.activity.torredor;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.changshua.merchants.R;
import com.obvetor.changshua.merchants.widget.TitlebarView;

public class CopunosDetailsActivity_ViewBinding implements Unbinder {
    public CopunosDetailsActivity target;

    /**
     * The calendar view is also kept here so that unbind can remove its click listener after
     * target.calendar has been cleared.
     */
    public View viewCalendar;

    @UiThread
    public CopunosDetailsActivity_ViewBinding(final CopunosDetailsActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of the wrong class makes each lookup throw, and the quoted field
        // name appears in that error.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitlebarView.class);
        target.refreshLayout =  Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recycler =  Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.noDataLin =  Utils.findRequiredViewAsType(source, R.id.no_data_lin, "field 'noDataLin'", LinearLayout.class);
        target.name =  Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.number =  Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
        target.time =  Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.introduction =  Utils.findRequiredViewAsType(source, R.id.introduction, "field 'introduction'", TextView.class);
        target.monery =  Utils.findRequiredViewAsType(source, R.id.monery, "field 'monery'", TextView.class);
        target.allMonery =  Utils.findRequiredViewAsType(source, R.id.allMonery, "field 'allMonery'", TextView.class);
        target.source =  Utils.findRequiredViewAsType(source, R.id.source, "field 'source'", TextView.class);
        target.monerSyymbol =  Utils.findRequiredViewAsType(source, R.id.monerSyymbol, "field 'monerSyymbol'", TextView.class);
        // Only the calendar gets a click listener. Its debouncing wrapper drops a repeat tap that
        // lands before the previous one is handled.
        view = Utils.findRequiredView(source, R.id.calendar, "field 'calendar' and method 'onClick'");
        target.calendar =  Utils.castView(view, R.id.calendar, "field 'calendar'", ImageView.class);
        viewCalendar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                    target.onClick(v);
            }
        });

        target.headView = Utils.findRequiredViewAsType(source, R.id.headView, "field 'headView'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CopunosDetailsActivity target = this.target;
        // A second call fails here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        target.title = null;
        target.refreshLayout = null;
        target.recycler = null;
        target.noDataLin = null;
        target.name = null;
        target.number = null;
        target.time = null;
        target.introduction = null;
        target.monery = null;
        target.allMonery = null;
        target.source = null;
        target.monerSyymbol = null;
        target.calendar = null;
        target.headView = null;
        viewCalendar.setOnClickListener(null);
        viewCalendar = null;
    }
}
