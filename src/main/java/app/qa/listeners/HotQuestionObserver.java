/*
 * Feeds hot questions into FAQActivity's list. On a code-1 response, the rows nested under data
 * are appended to dataList and the adapter is told to redraw; any other code toasts the server
 * message. A loading dialog is shown on subscribe and dismissed on completion or on error.
 */
package app.qa.listeners;

import io.reactivex.disposables.Disposable;
import com.obvetor.changshua.merchants.app.App;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.model.qa.HotquestionDTO;
import com.obvetor.changshua.merchants.ui.activity.qa.FAQActivity;

import app.util.ToastUtils2;

import java.util.List;

public class HotQuestionObserver extends RxObserver {
    public final FAQActivity activity;

    public HotQuestionObserver(FAQActivity activity) {
        this.activity = activity;
    }

    @Override
    public void _onNext(Object o) {
        HotquestionDTO dto = (HotquestionDTO) o;
        if (dto.getCode() == 1) {
            List<HotquestionDTO.DataDTO.RowsDTO> rows = dto.getData().getRows();
            // Rows are appended, never replacing the existing entries, so a second response adds
            // to what is already shown.
            activity.dataList.addAll(rows);
            // The adapter is notified only after the list has changed, so it redraws from the
            // updated dataList.
            activity.adapter.notifyDataSetChanged();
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
        // The base handler runs first, then the loading dialog is dismissed.
        super._onComplete();
        activity.dismissCustomDialog();
    }

    @Override
    public void _onSubscribe(Disposable d) {
        super._onSubscribe(d);
        activity.showCustomDialog("正在加载...");
    }
}
