/*
 * On click, posts an EventMessage tagged "bind" with the bean's dmCode to the default EventBus, so
 * every registered EventMessage subscriber receives it. The dmCode is read at click time, not at
 * construction.
 */
package app.ui.listeners;

import android.view.View;

import com.obvetor.changshua.merchants.model.EventMessage;
import com.obvetor.changshua.merchants.model.pojo.BoundBean;

import org.greenrobot.eventbus.EventBus;

public final class BindEventClick implements View.OnClickListener {
    public final BoundBean boundBean;

    @Override
    public final void onClick(View view) {
        EventBus.getDefault().post(new EventMessage("bind", this.boundBean.getDmCode()));
    }

    public BindEventClick(BoundBean boundBean) {
        super();
        this.boundBean = boundBean;
    }
}
