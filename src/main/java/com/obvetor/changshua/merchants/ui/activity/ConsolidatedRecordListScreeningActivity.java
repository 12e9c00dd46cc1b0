/*
 * A filter screen for a consolidated record list. It reads a time range and a list of state codes
 * from the launching Intent and shows them as a date label and four check boxes. Each box change
 * edits the shared settleStates list at once, so the list always matches the visible boxes. The
 * date dialog, reset and submit all work on the same startTime, endTime and settleStates fields.
 * Submit returns those fields as result extras under the same keys initView reads, so a caller can
 * send them back unchanged on the next launch.
 */
package com.obvetor.changshua.merchants.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import com.obvetor.changshua.merchants.R;

import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;

import app.ui.base.BasePresenter;
import app.ui.dialog.DatePickerDialog;
import app.ui.listener.ScreeningDateListener;

import java.util.ArrayList;
import java.util.List;

public class ConsolidatedRecordListScreeningActivity extends BaseActivity {

    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.transaction_hour)
    public TextView transactionHour;

    @BindView(R.id.btn1)
    public CheckBox btn1;
    @BindView(R.id.btn2)
    public CheckBox btn2;
    @BindView(R.id.btn3)
    public CheckBox btn3;
    @BindView(R.id.btn4)
    public CheckBox btn4;
    @BindView(R.id.reset)
    public LinearLayout reset;
    @BindView(R.id.submit)
    public LinearLayout submit;
    /**
     * Kept so that a second tap on the date label dismisses the old dialog before a new one opens,
     * so two dialogs never stack.
     */
    public DatePickerDialog dateDialog;
    public String startTime;
    public String endTime;
    /**
     * Holds only the codes "0", "1" and "2" that boxes 2 to 4 add. An empty list is the "all"
     * choice that btn1 stands for. The initial value is replaced in initView by the Intent's list.
     */
    public List<String> settleStates = new ArrayList<>();


    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_consolidated_record_list_screening;
    }

    @Override
    public void initView() {
        // Either time may be null. The label is filled only when both are non-empty, so a half-set
        // range shows as blank.
        startTime = getIntent().getStringExtra("startTime");
        endTime = getIntent().getStringExtra("endTime");
        settleStates = getIntent().getStringArrayListExtra("settleStates");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            // Each hyphen becomes a dot for display only, for example "a-b" becomes "a.b". The
            // stored fields keep their hyphens for the dialog and for the result.
            transactionHour.setText(startTime.replaceAll("-", ".") + " - " + endTime.replaceAll("-", "."));
        } else {
            transactionHour.setText("");
        }
        // With no incoming codes, the "all" box starts checked and the other three start clear.
        if (settleStates.isEmpty()) {
            btn1.setChecked(true);
            btn2.setChecked(false);
            btn3.setChecked(false);
            btn4.setChecked(false);
        }
        // This restores the boxes before any listener is attached. Checking them here therefore
        // does not add the codes to settleStates a second time. Codes other than "0", "1" and "2"
        // are ignored.
        for (String orderType : settleStates) {
            switch (orderType) {
                case "0":
                    btn2.setChecked(true);
                    break;
                case "1":
                    btn3.setChecked(true);
                    break;
                case "2":
                    btn4.setChecked(true);
                    break;
            }
        }
        // Checking "all" empties the list and clears the other boxes. Each cleared box runs its
        // own listener, which removes its code from the already empty list and so changes nothing.
        // Unchecking "all" by hand does nothing, so all four boxes can end up clear with an empty
        // list.
        btn1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                if (isChecked) {
                    settleStates.clear();
                    btn2.setChecked(false);
                    btn3.setChecked(false);
                    btn4.setChecked(false);
                }
            }
        });
        // Checking adds "0" and unchecks "all". btn1's listener does nothing on uncheck, so the
        // new code stays. Unchecking removes one "0".
        btn2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                if (isChecked) {
                    settleStates.add("0");
                    btn1.setChecked(false);
                } else {
                    settleStates.remove("0");
                }
            }
        });
        btn3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                if (isChecked) {
                    settleStates.add("1");
                    btn1.setChecked(false);
                } else {
                    settleStates.remove("1");
                }
            }
        });
        btn4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                if (isChecked) {
                    settleStates.add("2");
                    btn1.setChecked(false);
                } else {
                    settleStates.remove("2");
                }
            }
        });

    }

    @OnClick({R.id.transaction_hour, R.id.reset, R.id.submit})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.transaction_hour:
                if (dateDialog != null) {
                    dateDialog.dismiss();
                }
                // The current range is passed in as the dialog's initial value.
                // ScreeningDateListener gets this activity to report the picked range back.
                dateDialog = new DatePickerDialog(activity, startTime, endTime, false, R.style.DialogStyle);
                dateDialog.onOnclickListener(new ScreeningDateListener(this));
                dateDialog.show();
                break;
            // Clearing the list first, then checking btn1, leaves the same state as an empty
            // incoming list: "all" checked and no codes.
            case R.id.reset: {
                startTime = null;
                endTime = null;
                transactionHour.setText("");
                settleStates.clear();
                btn1.setChecked(true);
                btn2.setChecked(false);
                btn3.setChecked(false);
                btn4.setChecked(false);
                break;
            }
            case R.id.submit: {
                intent = new Intent();
                intent.putExtra("startTime", startTime);
                intent.putExtra("endTime", endTime);
                // The cast holds because settleStates is always an ArrayList, either the field's
                // initial one or the list returned by getStringArrayListExtra.
                intent.putStringArrayListExtra("settleStates", (ArrayList<String>) settleStates);
                // The result code is 101. The times may be null after a reset, and the code list
                // may be empty for "all".
                setResult(101, intent);
                finish();
                break;
            }
        }
    }
}
