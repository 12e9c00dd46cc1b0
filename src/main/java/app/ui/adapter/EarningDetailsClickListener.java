package app.ui.adapter;

import android.app.Activity;
import android.view.View;

import com.obvetor.changshua.merchants.model.RecordListModel;
import com.obvetor.changshua.merchants.ui.activity.mine.EarningDetailsActivity;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;

import com.merchant.mobile.app.util.IntentBuilder;

public class EarningDetailsClickListener extends BaseActivity.BaseClickListener {

    public final EarningRecordAdapter adapter;
    public final RecordListModel.RowsDTO dto;

    public EarningDetailsClickListener(EarningRecordAdapter adapter, RecordListModel.RowsDTO dto) {
        this.adapter = adapter;
        this.dto = dto;
    }

    @Override
    public void onSingleClick(View v) {
        IntentBuilder builder = IntentBuilder.of((Activity) adapter.context);
        builder.targetClass = EarningDetailsActivity.class;
        builder.bundle().putInt("payType", 0);
        builder.bundle().putString("id", dto.getTransDetailId());
        builder.start();
    }
}
