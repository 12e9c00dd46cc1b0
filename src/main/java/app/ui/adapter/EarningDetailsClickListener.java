/*
 * Opens EarningDetailsActivity for one earnings record when its row is clicked.
 * EarningRecordAdapter creates one of these on each bind, and the click hands over the record's
 * transaction detail id.
 */
package app.ui.adapter;

import android.app.Activity;
import android.view.View;

import com.obvetor.changshua.merchants.model.RecordListModel;
import com.obvetor.changshua.merchants.ui.activity.mine.EarningDetailsActivity;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;

import app.ui.helper.IntentBuilder;

public class EarningDetailsClickListener extends BaseActivity.BaseClickListener {

    public final EarningRecordAdapter adapter;
    public final RecordListModel.RowsDTO dto;

    public EarningDetailsClickListener(EarningRecordAdapter adapter, RecordListModel.RowsDTO dto) {
        this.adapter = adapter;
        this.dto = dto;
    }

    @Override
    public void onSingleClick(View v) {
        // The adapter's context is cast to Activity before the intent is built, so it has to be
        // one.
        IntentBuilder builder = IntentBuilder.from((Activity) adapter.context);
        builder.targetClass = EarningDetailsActivity.class;
        // This listener always sends 0 as payType, whatever pay type the record itself carries.
        builder.getExtras().putInt("payType", 0);
        builder.getExtras().putString("id", dto.getTransDetailId());
        builder.start();
    }
}
