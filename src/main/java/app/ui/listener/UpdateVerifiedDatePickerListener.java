/*
 * Builds and shows a year-month-day picker for the ID card's expiry date on click. The range runs
 * from today to a date built from the year 20 years ahead, and the picker opens at imageBean's
 * loseDate. Choosing a date goes to UpdateVerifiedDateListener. The long-term option goes to
 * UpdateVerifiedLongTermListener.
 */
package app.ui.listener;

import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.obvetor.changshua.merchants.model.pojo.UploadImageBean;
import com.obvetor.changshua.merchants.ui.activity.UpdateVerifiedActivity;

import java.util.Calendar;

import app.ui.helper.LogUtils;
import app.common.AppUtils;

public final class UpdateVerifiedDatePickerListener implements View.OnClickListener {
    public final UpdateVerifiedActivity activity;
    public final UploadImageBean imageBean;

    public UpdateVerifiedDatePickerListener(UpdateVerifiedActivity activity, UploadImageBean imageBean) {
        this.activity = activity;
        this.imageBean = imageBean;
    }

    @Override
    public void onClick(View v) {
        // The first three flags show year, month and day. The last three hide hour, minute and
        // second, matching the label order below.
        boolean[] type = new boolean[]{true, true, true, false, false, false};
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        try {
            // 20 * 12 = 240 months, so only the year of the date 20 years ahead is kept from the
            // yyyy-MM-dd result.
            String str = AppUtils.addMonths(AppUtils.getCurrentDate(), 20 * 12);
            String[] split = str.split("-");
            int year = Integer.parseInt(split[0]);

            String enddata = AppUtils.buildDate(year, 11, "yyyy-MM-dd");
            LogUtils.debug("enddata=" + enddata);

            // Calendar months start at 0, so each parsed month has 1 subtracted: month 03 becomes
            // index 2.
            startDate.set(Integer.parseInt(AppUtils.getCurrentYear()), Integer.parseInt(AppUtils.getCurrentMonth()) - 1, Integer.parseInt(AppUtils.getCurrentDay()));
            endDate.set(Integer.parseInt(enddata.split("-")[0]), Integer.parseInt(enddata.split("-")[1]) - 1, Integer.parseInt(enddata.split("-")[2]));

            // loseDate must be in yyyy-MM-dd form. A different format throws inside the try. The
            // exception is printed, and any calendars not yet set stay at the current time.
            selectedDate.set(Integer.parseInt(imageBean.getLoseDate().split("-")[0]), Integer.parseInt(imageBean.getLoseDate().split("-")[1]) - 1, Integer.parseInt(imageBean.getLoseDate().split("-")[2]));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A click outside does not close the picker. It is shown as a dialog inside the activity's
        // content view.
        TimePickerBuilder builder = new TimePickerBuilder(activity, new UpdateVerifiedDateListener(activity), new UpdateVerifiedLongTermListener(activity)).setType(type)
                .setCancelText("取消").setSubmitText("确定").setTitleSize(18).setTitleText("日期选择").setOutSideCancelable(false).isCyclic(false).setLineSpacingMultiplier(1.8f)
                .setItemVisibleCount(3).setDate(selectedDate).setRangDate(startDate, endDate).setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false).isDialog(true)
                .setDecorView((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content));

        TimePickerView mTimePickerView = builder.build();

        mTimePickerView.show();
    }
}
