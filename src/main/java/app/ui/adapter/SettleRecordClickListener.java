/*
 * Opens RecordListActivity for one settlement record when its row is clicked, passing the record
 * id as the "id" extra.
 */
package app.ui.adapter;

import android.app.Activity;
import android.view.View;

import com.obvetor.changshua.merchants.model.SettleRecordModel;
import com.obvetor.changshua.merchants.ui.activity.RecordListActivity;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;

import app.ui.helper.IntentBuilder;

public class SettleRecordClickListener extends BaseActivity.BaseClickListener {

    public final SettleRecordAdapter adapter;
    public final SettleRecordModel.RowsDTO dto;

    public SettleRecordClickListener(SettleRecordAdapter adapter, SettleRecordModel.RowsDTO dto) {
        this.adapter = adapter;
        this.dto = dto;
    }

    @Override
    public void onSingleClick(View v) {
        // The adapter's context is cast to Activity, so the adapter must be created with an
        // Activity for this screen to start.
        IntentBuilder builder = IntentBuilder.from((Activity) adapter.context);
        builder.targetClass = RecordListActivity.class;
        builder.getExtras().putString("id", dto.getId());
        builder.start();
    }
}
