/*
 * Filter screen for a transaction list. It receives the current filters through the launching
 * intent, shows them as checked boxes, a date range and a highlighted billing-type tab, then hands
 * the edited filters back as a result. Filter state lives in startTime, endTime, payTypes,
 * settlementStatuses and transSettleType. initView seeds these from the intent, and the reset
 * click clears them. The date dialog callback and the checked-change listener classes are each
 * constructed with this activity. Submit returns result code 100 under the same extra keys the
 * intent supplied.
 */
package com.obvetor.changshua.merchants.ui.activity.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.R;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;

import app.ui.dialog.DatePickerDialog;
import app.mine.listeners.PayTv1CheckListener;
import app.mine.listeners.PayTv2CheckListener;
import app.mine.listeners.PayTv3CheckListener;
import app.mine.listeners.PayTvClearCheckListener;
import app.mine.listeners.SettleType0CheckListener;
import app.mine.listeners.SettleType1CheckListener;
import app.mine.listeners.SettleType2CheckListener;
import app.mine.listeners.SettleType2To5CheckListener;
import app.mine.listeners.SettleType3CheckListener;
import app.mine.listeners.TransactionScreeningCallback;
import app.ui.base.BasePresenter;
import app.ui.helper.LogUtils;
import app.module.common.core.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class TransactionScreeningActivity extends BaseActivity {

    @BindView(R.id.title)
    public TitlebarView titlebarView;

    @BindView(R.id.transactionHour)
    public TextView transactionHour;

    /**
     * The current date-range dialog, kept so a repeated tap on the time row can dismiss the old
     * dialog before showing a new one.
     */
    public DatePickerDialog datePickerDialog;

    /**
     * Selected range, shown in transactionHour only when both ends are non-empty; reset and an
     * incoming type set both to empty strings.
     */
    public String startTime;
    public String endTime;

    @BindView(R.id.settleType1)
    public CheckBox settleType1;
    @BindView(R.id.settleType2)
    public CheckBox settleType2;
    @BindView(R.id.settleType3)
    public CheckBox settleType3;
    @BindView(R.id.settleType4)
    public CheckBox settleType4;
    @BindView(R.id.settleType5)
    public CheckBox settleType5;

    @BindView(R.id.payTv1)
    public CheckBox payTv1;
    @BindView(R.id.payTv2)
    public CheckBox payTv2;
    @BindView(R.id.payTv3)
    public CheckBox payTv3;
    @BindView(R.id.payTv4)
    public CheckBox payTv4;

    // 账单类型
    @BindView(R.id.billingType1)
    public TextView billingType1;
    @BindView(R.id.billingType2)
    public TextView billingType2;
    @BindView(R.id.billingType3)
    public TextView billingType3;

    /**
     * These start as empty lists until initView replaces them with the lists from the intent.
     */
    public List<Integer> payTypes = new ArrayList<>();
    public List<Integer> settlementStatuses = new ArrayList<>();
    /**
     * -1 selects the first billing tab, 0 the second and 1 the third, as mapped in
     * selectBillingType.
     */
    public  int transSettleType = -1;
    /**
     * Set from the "type" extra; any value other than -1 clears the incoming time range.
     */
    public int type = -1;

    /**
     * @description 切换账单类型
     */
    public final void selectBillingType(int index) {
        // Gives the tab matching index the shape_coloraccent4 background and title_white text,
        // resets the other two to shape_colorf5_4 and text_primary, then stores index. An index
        // outside -1..1 leaves no tab highlighted but is still stored.
        billingType1.setBackgroundResource(index == -1 ? R.drawable.shape_coloraccent4 : R.drawable.shape_colorf5_4);
        billingType2.setBackgroundResource(index == 0 ? R.drawable.shape_coloraccent4 : R.drawable.shape_colorf5_4);
        billingType3.setBackgroundResource(index == 1 ? R.drawable.shape_coloraccent4 : R.drawable.shape_colorf5_4);
        billingType1.setTextColor(index == -1 ? getResources().getColor(R.color.title_white) : getResources().getColor(R.color.text_primary));
        billingType2.setTextColor(index == 0 ? getResources().getColor(R.color.title_white) : getResources().getColor(R.color.text_primary));
        billingType3.setTextColor(index == 1 ? getResources().getColor(R.color.title_white) : getResources().getColor(R.color.text_primary));
        transSettleType = index;
    }


    @Override
    public void initView() {
        // Makes the first child of the window content fit system windows, so the framework pads it
        // for the system bars.
        View content = ((ViewGroup) getWindow().findViewById(Window.ID_ANDROID_CONTENT)).getChildAt(0);
        if (content != null) {
            content.setFitsSystemWindows(true);
        }
        StatusBarUtils.setStatusBarColor(TransactionScreeningActivity.this, R.color.title_white);
        StatusBarUtils.setStatusBarMode(TransactionScreeningActivity.this, true, true);

        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() { }
        });


        Intent intent = getIntent();
        if(intent != null){
            type = intent.getIntExtra("type",-1);
            // Both lists are read straight from the intent and isEmpty is called on them below, so
            // the caller must pass the payType and settlementStatus extras.
            payTypes = intent.getIntegerArrayListExtra("payType");
            settlementStatuses = intent.getIntegerArrayListExtra("settlementStatus");
            transSettleType = intent.getIntExtra("transSettleType", -1);
            startTime = intent.getStringExtra("startTime");
            endTime = intent.getStringExtra("endTime");

            // When a type is given, the time filter starts empty whatever range was passed in.
            if(type!=-1) {
                // 带有类型时，清除时间筛选条件
                startTime = "";
                endTime = "";
                transactionHour.setText("");
            }

            LogUtils.debug("带过来的数据为payType= " + payTypes);
            LogUtils.debug("带过来的数据为settlementStatus= " + settlementStatuses);
            LogUtils.debug("带过来的数据为transSettleType= " + transSettleType);

            // 刷卡方式筛选
            if(payTypes.isEmpty()){
                // An empty list means no card-method filter, so only payTv1 is checked.
                payTv1.setChecked(true);
                payTv2.setChecked(false);
                payTv3.setChecked(false);
                payTv4.setChecked(false);
            }
            // Values 1, 2 and 3 check payTv2, payTv3 and payTv4 and uncheck payTv1; other values
            // are ignored. E.g. [1, 3] leaves payTv2 and payTv4 checked.
            for (int item : payTypes) {
                switch (item) {
                    case 1:
                        payTv2.setChecked(true);
                        payTv1.setChecked(false);
                        break;
                    case 2:
                        payTv3.setChecked(true);
                        payTv1.setChecked(false);
                        break;
                    case 3:
                        payTv4.setChecked(true);
                        payTv1.setChecked(false);
                        break;
                }
            }
            // The listeners are attached only after the initial states are set, so the seeding
            // above does not trigger them.
            payTv1.setOnCheckedChangeListener(new PayTvClearCheckListener(this));
            payTv2.setOnCheckedChangeListener(new PayTv1CheckListener(this));
            payTv3.setOnCheckedChangeListener(new PayTv2CheckListener(this));
            payTv4.setOnCheckedChangeListener(new PayTv3CheckListener(this));
            // Each "-" in both ends becomes ".", and the two ends are joined with " - ".
            if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                transactionHour.setText(startTime.replaceAll("-", ".") + " - " + endTime.replaceAll("-", "."));
            }

            // 结算状态
            if(settlementStatuses.isEmpty()){
                // An empty list means no settlement filter, so only settleType1 is checked.
                settleType1.setChecked(true);
                settleType2.setChecked(false);
                settleType3.setChecked(false);
                settleType4.setChecked(false);
                settleType5.setChecked(false);
            }
            // Status 0 checks settleType3, 1 checks settleType2, 2 checks settleType4 and 3 checks
            // settleType5, each also unchecking settleType1. E.g. [1] leaves only settleType2
            // checked; other values are ignored.
            for (int item : settlementStatuses) {
                switch (item) {
                    case 0:
                        settleType3.setChecked(true);
                        settleType1.setChecked(false);
                        break;
                    case 1:
                        settleType2.setChecked(true);
                        settleType1.setChecked(false);
                        break;
                    case 2:
                        settleType4.setChecked(true);
                        settleType1.setChecked(false);
                        break;
                    case 3:
                        settleType5.setChecked(true);
                        settleType1.setChecked(false);
                        break;
                }
            }
            settleType1.setOnCheckedChangeListener(new SettleType2To5CheckListener(this));
            settleType2.setOnCheckedChangeListener(new SettleType1CheckListener(this));
            settleType3.setOnCheckedChangeListener(new SettleType0CheckListener(this));
            settleType4.setOnCheckedChangeListener(new SettleType2CheckListener(this));
            settleType5.setOnCheckedChangeListener(new SettleType3CheckListener(this));

            // 账单类型
            this.selectBillingType(transSettleType);

        }
    }

    @OnClick({R.id.transaction_time,R.id.submit_view,R.id.reset,R.id.settleType1,R.id.settleType2,R.id.settleType3
            ,R.id.settleType4,R.id.settleType5 ,R.id.payTv1,R.id.payTv2,R.id.payTv3,R.id.payTv4
            ,R.id.billingType1,R.id.billingType2,R.id.billingType3})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.transaction_time:  //交易时间
                if(datePickerDialog !=null){
                    datePickerDialog.dismiss();
                }
                // The new dialog starts from the current range and reports back through
                // TransactionScreeningCallback; dismissing the old one first means only one is
                // ever shown.
                datePickerDialog = new DatePickerDialog(activity, startTime, endTime, false, R.style.DialogStyle);
                datePickerDialog.onOnclickListener(new TransactionScreeningCallback(this));
                datePickerDialog.show();
                break;

            case R.id.submit_view:  //完成
                LogUtils.debug("payType="+ JSON.toJSONString(payTypes)  +  " settlementStatus"+ settlementStatuses  + "  " + startTime +"  "+endTime);
                Intent intent = new Intent();
                intent.putExtra("startTime",startTime);
                intent.putExtra("endTime",endTime);
                // The casts hold because both lists are ArrayLists, coming either from the field
                // initializers or from getIntegerArrayListExtra.
                intent.putIntegerArrayListExtra("payType",(ArrayList<Integer>)payTypes);
                intent.putIntegerArrayListExtra("settlementStatus",(ArrayList<Integer>)settlementStatuses);
                intent.putExtra("transSettleType",transSettleType);
                // Result code 100 carries the filters back to the launching screen, and the
                // activity then closes.
                setResult(100,intent);
                finish();

                break;

            case R.id.reset:  //重置
                // Returns to the same state as an empty intent: no time range, empty lists and the
                // first tab. The setChecked calls below now reach the listeners attached in
                // initView for each box whose state changes.
                startTime = "";
                endTime = "";
                transactionHour.setText("");
                payTypes.clear();
                settlementStatuses.clear();
                transSettleType = -1;

                payTv1.setChecked(true);
                payTv2.setChecked(false);
                payTv3.setChecked(false);
                payTv4.setChecked(false);
                settleType1.setChecked(true);
                settleType2.setChecked(false);
                settleType3.setChecked(false);
                settleType4.setChecked(false);
                settleType5.setChecked(false);
                // Same look as selectBillingType(-1), with transSettleType already reset above.
                billingType1.setBackgroundResource(R.drawable.shape_coloraccent4);
                billingType2.setBackgroundResource(R.drawable.shape_colorf5_4);
                billingType3.setBackgroundResource(R.drawable.shape_colorf5_4);
                billingType1.setTextColor(getResources().getColor(R.color.title_white));
                billingType2.setTextColor(getResources().getColor(R.color.text_primary));
                billingType3.setTextColor(getResources().getColor(R.color.text_primary));
                break;

            // Checkbox clicks do nothing here; their state changes reach only the checked-change
            // listeners.
            case R.id.settleType1:
                break;
            case R.id.settleType2:
                break;
            case R.id.settleType3:
                break;
            case R.id.settleType4:
                break;
            case R.id.settleType5:
                break;
            case R.id.payTv1:
                break;
            case R.id.payTv2:
                break;
            case R.id.payTv3:
                break;
            case R.id.payTv4:
                break;
            // The three billing tabs map to -1, 0 and 1 in order.
            case R.id.billingType1 :
                this.selectBillingType(-1);
                break;
            case R.id.billingType2 :
                this.selectBillingType(0);
                break;
            case R.id.billingType3 :
                this.selectBillingType(1);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_transaction_screening;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

}
