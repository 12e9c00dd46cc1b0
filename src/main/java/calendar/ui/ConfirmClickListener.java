/*
 * Handles the confirm button of a CalendarSelectView when t is set and j is 2. If only one end of
 * the range p to q has a b value, it shows a Toast and stops. If s is set and the two c values
 * differ, it also shows a Toast. Otherwise it hands the range to the dialog's
 * DateSelectListener as two yyyy-MM-dd strings, or as two empty strings when nothing was
 * chosen.
 */
package calendar.ui;

import android.view.View;
import android.widget.Toast;

import com.rich.library.CalendarSelectView;
import com.rich.library.DayTimeEntity;

import app.ui.dialog.DatePickerDialog.DateSelectListener;
import app.ui.dialog.DatePickerDialog.PickerHolder;

public class ConfirmClickListener implements View.OnClickListener{
  public final CalendarSelectView calendarView;

  public ConfirmClickListener(CalendarSelectView calendarView){
    this.calendarView=calendarView;
  }
  @Override
  public void onClick(View v){
    if(calendarView.t!=null){
      if(calendarView.j==1){
        PickerHolder holder=(PickerHolder) calendarView.t;
      }else if(calendarView.j==2){
        // When both b values are 0, nothing is picked; this case falls through to the checks below
        // instead of returning.
        if(calendarView.p.b==0&&calendarView.q.b==0){

        }else if(calendarView.p.b==0){
          Toast.makeText(calendarView.c,"请选择开始时间！",Toast.LENGTH_SHORT).show();
          return;
        }else if(calendarView.q.b==0){
          Toast.makeText(calendarView.c,"请选择结束时间！",Toast.LENGTH_SHORT).show();
          return;
        }

        // The p.d!=0 term lets a cleared selection, where d is 0, pass even when s is set.
        if(calendarView.s&&(calendarView.p.c!=calendarView.q.c||calendarView.p.d!=calendarView.q.d)&&calendarView.p.d!=0){
          Toast.makeText(calendarView.c,"开始时间到结束时间不允许跨月选择！",Toast.LENGTH_SHORT).show();
        }else{
          DayTimeEntity startTime=calendarView.p;
          DayTimeEntity endTime=calendarView.q;
          PickerHolder holder=(PickerHolder) calendarView.t;
          DateSelectListener listener=holder.this$0.listener;
          if(listener!=null){
            if(startTime.d==0&&startTime.c==0&&startTime.b==0&&endTime.d==0&&endTime.c==0&&endTime.b==0){
              listener.onDateSelected("","");
            }else if(startTime.d==0){
              listener.onDateSelected("","");
            }else{
              // 格式化为 yyyy-MM-dd，月份从0开始
              String startYear=startTime.d+"";
              String startMonth=""+(startTime.c+1);
              String startDay=startTime.b+"";
              // Pads to two digits: a c of 0 and a b of 5 give startMonth "01" and startDay "05".
              startMonth=startMonth.length()==1?"0"+startMonth:startMonth;
              startDay=startDay.length()==1?"0"+startDay:startDay;
              String endYear=endTime.d+"";
              String endMonth=""+(endTime.c+1);
              String endDay=endTime.b+"";
              endMonth=endMonth.length()==1?"0"+endMonth:endMonth;
              endDay=endDay.length()==1?"0"+endDay:endDay;
              holder.this$0.listener.onDateSelected(startYear+"-"+startMonth+"-"+startDay,endYear+"-"+endMonth+"-"+endDay);
            }
          }
        }

      }
    }
  }
}
