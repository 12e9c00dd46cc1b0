/*
 * Clears the range held on the shared CalendarSelectView. Both p and q get 0 in b, c and d and -1
 * in e and f. The two labels go back to their start and end placeholders, and i is redrawn when it
 * is present.
 */
package calendar.ui;

import android.view.View;

import com.rich.library.CalendarSelectView;

public class ClearClickListener implements View.OnClickListener{
  public final CalendarSelectView calendarView;

  public ClearClickListener(CalendarSelectView calendarView){
    this.calendarView=calendarView;
  }
  @Override
  public void onClick(View v){
    calendarView.p.b=0;
    calendarView.q.b=0;
    calendarView.p.d=0;
    calendarView.p.c=0;
    calendarView.q.d=0;
    calendarView.q.c=0;

    calendarView.p.e=-1;
    calendarView.p.f=-1;
    calendarView.q.e=-1;
    calendarView.q.f=-1;

    calendarView.d.setText("起始时间");
    calendarView.e.setText("结束时间");
    if(calendarView.i!=null){
      calendarView.i.notifyDataSetChanged();
    }
  }
}
