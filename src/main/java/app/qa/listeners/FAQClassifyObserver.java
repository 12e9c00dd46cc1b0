/*
 * Loads FAQ categories into FAQActivity's grid. A loading dialog is shown on subscribe. On a
 * code-1 response, a CategoryAdapter is built from the returned list and set on gridView; any
 * other code toasts the server message. The dialog is dismissed on completion or on error.
 */
package app.qa.listeners;

import io.reactivex.disposables.Disposable;
import com.obvetor.changshua.merchants.app.App;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.model.qa.FaqclassifyDTO;
import com.obvetor.changshua.merchants.ui.activity.qa.FAQActivity;

import app.util.ToastUtils2;

import java.util.List;

public class FAQClassifyObserver extends RxObserver {
    public final FAQActivity activity;

    public FAQClassifyObserver(FAQActivity activity) {
        this.activity = activity;
    }

    @Override
    public void _onNext(Object o) {
        FaqclassifyDTO dto = (FaqclassifyDTO) o;
        if (dto.getCode() == 1) {
            List<FaqclassifyDTO.DataDTO> list = dto.getData();
            // CategoryAdapter is an inner class of FAQActivity, so it is created through the
            // activity instance. Setting a new adapter replaces the grid's contents rather than
            // appending to them.
            activity.gridView.setAdapter(activity.new CategoryAdapter(activity,list));
        } else {
            ToastUtils2.show(App.context, dto.getMessage());
        }
    }

    @Override
    public void _onError(String e) {
        activity.dismissCustomDialog();
        ToastUtils2.show(App.context, e);
    }

    @Override
    public void _onComplete() {
        // The base handler runs first in both _onComplete and _onSubscribe, before the dialog is
        // touched.
        super._onComplete();
        activity.dismissCustomDialog();
    }

    @Override
    public void _onSubscribe(Disposable d) {
        super._onSubscribe(d);
        activity.showCustomDialog("正在加载...");
    }
}
