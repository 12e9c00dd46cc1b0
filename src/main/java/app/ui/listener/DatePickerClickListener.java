/*
 * Opens a year-month-day picker for the expiry date on the verification screen, shown as a dialog
 * inside the activity's content view that a tap outside cannot close. The range runs from today to
 * a date built from the year twenty years ahead, and the picker starts on the date stored in the
 * image bean. A chosen date goes to VerifiedDateListener, and the long-term option goes to
 * LongTermDateListener.
 */
package app.ui.listener;

import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.obvetor.changshua.merchants.model.pojo.UploadImageBean;
import com.obvetor.changshua.merchants.ui.activity.VerifiedActivity;
import app.common.AppUtils;
import app.ui.helper.LogUtils;

import java.util.Calendar;

public final class DatePickerClickListener implements View.OnClickListener {
    public final VerifiedActivity activity;
    public final UploadImageBean imageBean;

    public DatePickerClickListener(VerifiedActivity activity, UploadImageBean imageBean) {
        this.activity = activity;
        this.imageBean = imageBean;
    }

    @Override
    public final void onClick(View v) {
        //选时间
        final Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();//系统当前时间
        Calendar endDate = Calendar.getInstance();
        try {
            // addMonths adds 240 months, twenty years, to today. Only the year text before the
            // first '-' is kept and passed with 11 to buildDate, whose yyyy-MM-dd result becomes
            // the end of the range.
            String enddata = AppUtils.buildDate(Integer.parseInt(AppUtils.addMonths(AppUtils.getCurrentDate(), 240).split("-")[0]), 11, "yyyy-MM-dd");
            LogUtils.debug("enddata=" + enddata);
            // Calendar months start at 0, so each parsed month is reduced by one; a month of '07'
            // becomes 6.
            startDate.set(Integer.parseInt(AppUtils.getCurrentYear()), Integer.parseInt(AppUtils.getCurrentMonth()) - 1,
                    Integer.parseInt(AppUtils.getCurrentDay()));
            endDate.set(Integer.parseInt(enddata.split("-")[0]), Integer.parseInt(enddata.split("-")[1]) - 1,
                    Integer.parseInt(enddata.split("-")[2]));
            selectedDate.set(Integer.parseInt(imageBean.getLoseDate().split("-")[0]),
                    Integer.parseInt(imageBean.getLoseDate().split("-")[1]) - 1,
                    Integer.parseInt(imageBean.getLoseDate().split("-")[2]));
        } catch (Exception e) {
            // If any parse fails, the dates not yet set keep the current time, so a missing or
            // malformed lose date leaves the picker starting on today.
            e.printStackTrace();
        }
        TimePickerView pvCustomTime = new TimePickerBuilder(activity,
                new VerifiedDateListener(activity), new LongTermDateListener(activity))
                .setType(new boolean[]{true, true, true, false, false, false}) //选中显示年月日
                .setCancelText("取消").setSubmitText("确定").setTitleSize(18)
                .setTitleText("日期选择").setLongVisible(true)//长期可见
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setLineSpacingMultiplier(1.8f)
                .setItemVisibleCount(3)//显示多少个item
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel("年", "月", "日", "时", "分", "秒")//后缀修饰
                .isCenterLabel(false)//是否只显示中间的label
                .isDialog(true)//是否显示为对话框样式
                .setDecorView(((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content)))
                .build();
        pvCustomTime.show();
    }
}
