/*
 * Bottom sheet that shows a date-range calendar with a starting selection. The constructor only
 * stores the two date strings and the crossMonth flag. onCreate builds the window, parses the
 * strings into DayTimeEntity values and passes them, with two Calendar bounds, to calendarView.b.
 * It then registers confirmCallback, a PickerHolder bound to this dialog, on the calendar view.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.WindowManager;

import com.rich.library.CalendarSelectView;
import com.rich.library.DayTimeEntity;
import com.obvetor.changshua.merchants.R;

import java.util.Calendar;

import app.common.AppUtils;
import calendar.ui.ConfirmListener;

public class DatePickerDialog extends Dialog {

    public CalendarSelectView      calendarView;
    public DateSelectListener listener;

    public String  startDate;
    public String  endDate;
    public boolean crossMonth;

    public interface DateSelectListener {
        public void onDateSelected(String startDate, String endDate);
    }

    /**
     * startDate and endDate may be null or empty. In that case onCreate selects today as both ends
     * instead.
     */
    public DatePickerDialog(Context context,
                            String startDate,
                            String endDate,
                            boolean crossMonth,
                            int themeResId) {
        super(context, themeResId);
        this.startDate = startDate;
        this.endDate = endDate;
        this.crossMonth = crossMonth;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_calendar_dialog_layout);
        setCanceledOnTouchOutside(true);
        // Starts from a copy of the current window attributes, so only width, height and gravity
        // change and the theme's other settings stay.
        WindowManager.LayoutParams windowAttributes = new WindowManager.LayoutParams();
        windowAttributes.copyFrom(getWindow().getAttributes());
        windowAttributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        windowAttributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        windowAttributes.gravity = Gravity.BOTTOM;
        getWindow().setWindowAnimations(R.style.HCBottomSheetAnimation);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setAttributes(windowAttributes);

        calendarView = findViewById(R.id.calendar_select_view);
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();

        calendarView.setNitCrossMonth(this.crossMonth);

        if (!TextUtils.isEmpty(null)) {
            throw null;
        }
        // This local Calendar shadows the startDate field and becomes the first Calendar argument
        // of calendarView.b. Calendar months count from zero, so the 9 here is the tenth month.
        // The second Calendar stays at the current time.
        startDate.set(2020, 9, 1);
        // The strings are parsed only when both are non-empty. If either is missing, the else
        // branch selects today.
        if (!TextUtils.isEmpty(this.startDate) && !TextUtils.isEmpty(this.endDate)) {

            final String start = this.startDate;
            final String end = this.endDate;

            int sYear = 0, sMonth = 0, sDay = 0;
            int eYear = 0, eMonth = 0, eDay = 0;

            // dates are expected as year-month-day
            if (start.split("-").length == 3) {
                sYear = Integer.parseInt(start.split("-")[0]);
                sMonth = Integer.parseInt(start.split("-")[1]);
                sDay = Integer.parseInt(start.split("-")[2]);
            }

            // A string that doesn't split into exactly three parts leaves its year, month and day
            // at 0. A part that is not a number throws NumberFormatException.
            if (end.split("-").length == 3) {
                eYear = Integer.parseInt(end.split("-")[0]);
                eMonth = Integer.parseInt(end.split("-")[1]);
                eDay = Integer.parseInt(end.split("-")[2]);
            }

            // As in the today branch, months are passed one lower than written: a month part of 3
            // becomes 2, and an unparsed month of 0 becomes -1.
            final DayTimeEntity sStartTime = new DayTimeEntity(sYear, sMonth - 1, sDay, -1, -1);
            final DayTimeEntity sEndTime = new DayTimeEntity(eYear, eMonth - 1, eDay, -1, -1);

            calendarView.b(startDate,
                                           endDate,
                                           sStartTime,
                                           sEndTime,
                                           false);
        } else {
            // AppUtils supplies today's year, month and day as strings. The same DayTimeEntity is
            // passed as both ends of the range, and the last argument is true here but false in
            // the parsed branch.
            int year = Integer.parseInt(AppUtils.getCurrentYear());
            int month = Integer.parseInt(AppUtils.getCurrentMonth());
            int day = Integer.parseInt(AppUtils.getCurrentDay());
            final DayTimeEntity sTime = new DayTimeEntity(year, month - 1, day, -1, -1);
            calendarView.b(startDate,
                                           endDate,
                                           sTime,
                                           sTime,
                                           true);
        }

        // confirmCallback is a field initialised when the dialog is constructed, so it is already
        // set when onCreate registers it.
        calendarView.setConfirmCallback(confirmCallback);
    }

    /**
     * 设置监听
     */
    public void onOnclickListener(DateSelectListener listener) {
        // Nothing in this class calls the stored listener. confirmCallback holds this dialog,
        // which makes the listener reachable from it.
        this.listener = listener;
    }

    /**
     * Created once per dialog instance, so every onCreate registers the same PickerHolder.
     */
    public ConfirmListener confirmCallback = new PickerHolder(this);

    /**
     * 日历确认回调：ConfirmClickListener 经 this$0 取到本对话框的监听
     */
    public static final class PickerHolder implements ConfirmListener {
        /**
         * The dialog this holder was created for, fixed in the constructor.
         */
        public final DatePickerDialog this$0;

        public PickerHolder(DatePickerDialog dialog) {
            this.this$0 = dialog;
        }
    }
}
