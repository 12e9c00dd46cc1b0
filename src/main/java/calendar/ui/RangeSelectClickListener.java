/*
 * Handles a tap on one day cell by updating the shared startTime and endTime objects from
 * dataSource, then redraws the adapter and calls d() on the view that owns
 * adapter.calendarListener. In mode 1 both ends become the tapped day. In mode 2 taps build a
 * range: the first tap sets the start, a later day becomes the end, and an earlier day restarts
 * the range. Order is decided by two Calendar values set from the date fields at midnight.
 */
package calendar.ui;

import android.view.View;

import com.rich.library.CalendarAdapter;
import com.rich.library.CalendarSelectView;
import com.rich.library.DayTimeEntity;

import java.util.Calendar;

public class RangeSelectClickListener implements View.OnClickListener{
  public DayTimeEntity dataSource;//数据源
  public DayTimeEntity startTime;//起始时间
  public DayTimeEntity endTime;//结束时间
  /**
   * Redrawn after every tap so the cells show the new range.
   */
  public CalendarAdapter adapter;
  public int mode;//选择模式

  /**
   * startTime and endTime are kept by reference, so every write below is seen by anyone else
   * holding the same objects.
   */
  public RangeSelectClickListener(int mode,DayTimeEntity startTime,DayTimeEntity endTime,CalendarAdapter adapter){
    this.mode=mode;
    this.startTime=startTime;
    this.endTime=endTime;
    this.adapter=adapter;
  }

  @Override
  public void onClick(View v){
    // dataSource is not a constructor argument and must be assigned before the first click.
    if(dataSource==null){
      throw new IllegalStateException("数据源是不能为空的");
    }
    // Both ends receive every field of the tapped day, so start and end always end up equal in
    // this mode.
    if(mode==1){
      this.startTime.d=dataSource.d;
      this.endTime.d=dataSource.d;
      this.startTime.c=dataSource.c;
      this.endTime.c=dataSource.c;
      this.startTime.b=dataSource.b;
      this.startTime.f=dataSource.f;
      this.endTime.f=dataSource.f;
      this.endTime.b=dataSource.b;
      this.startTime.e=dataSource.e;
      this.endTime.e=dataSource.e;
    }else if(mode==2){
      // start holds the tapped day and end holds the stored boundary it is compared with; neither
      // one is startTime or endTime.
      Calendar start=Calendar.getInstance();
      Calendar end=Calendar.getInstance();

      // The time fields are zeroed so the two getInstance results cannot differ by milliseconds;
      // otherwise the equality branch would miss a tap on the same day.
      start.set(Calendar.HOUR_OF_DAY,0);
      end.set(Calendar.HOUR_OF_DAY,0);

      start.set(Calendar.MINUTE,0);
      end.set(Calendar.MINUTE,0);

      start.set(Calendar.SECOND,0);
      end.set(Calendar.SECOND,0);

      start.set(Calendar.MILLISECOND,0);
      end.set(Calendar.MILLISECOND,0);

      start.set(Calendar.YEAR,dataSource.d);
      start.set(Calendar.MONTH,dataSource.c);
      start.set(Calendar.DAY_OF_MONTH,dataSource.b);
      // This branch is entered unless only the end is set.
      if(endTime.b==0||startTime.b!=0){
        if(startTime.b==0&&endTime.b==0){
          this.startTime.d=dataSource.d;
          this.startTime.c=dataSource.c;
          this.startTime.b=dataSource.b;
          this.startTime.f=dataSource.f;
          this.startTime.e=dataSource.e;

          // Clearing the end: a b of 0 marks it as empty, and e and f of -1 mark no position.
          this.endTime.b=0;
          this.endTime.f=-1;
          this.endTime.e=-1;
        }else if(startTime.b!=0&&endTime.b!=0){
          this.startTime.d=dataSource.d;
          this.startTime.c=dataSource.c;
          this.startTime.b=dataSource.b;
          this.startTime.f=dataSource.f;
          this.startTime.e=dataSource.e;

          this.endTime.b=0;
          this.endTime.e=-1;
        }else if(startTime.b!=0&&endTime.b==0){
          // Second tap: the tapped day is compared with the stored start.
          end.set(Calendar.YEAR,startTime.d);
          end.set(Calendar.MONTH,startTime.c);
          end.set(Calendar.DAY_OF_MONTH,startTime.b);

          // Example: with the start on the 10th, a tap on the 15th becomes the end. A tap on the
          // 10th makes both ends the 10th. A tap on the 3rd moves the start to the 3rd and clears
          // the end.
          if(start.getTimeInMillis()>end.getTimeInMillis()){
            this.endTime.d=dataSource.d;
            this.endTime.c=dataSource.c;
            this.endTime.f=dataSource.f;
            this.endTime.b=dataSource.b;
            this.endTime.e=dataSource.e;
          }else if(start.getTimeInMillis()==end.getTimeInMillis()){
            this.endTime.b=dataSource.b;
            this.endTime.e=dataSource.e;
            this.endTime.f=dataSource.f;
            this.endTime.d=dataSource.d;
            this.endTime.c=dataSource.c;

            this.startTime.d=dataSource.d;
            this.startTime.c=dataSource.c;
            this.startTime.f=dataSource.f;
            this.startTime.b=dataSource.b;
            this.startTime.e=dataSource.e;
          }else{
            this.startTime.d=dataSource.d;
            this.startTime.c=dataSource.c;
            this.startTime.b=dataSource.b;
            this.startTime.f=dataSource.f;
            this.startTime.e=dataSource.e;

            this.endTime.b=0;
            this.endTime.f=-1;
            this.endTime.e=-1;
          }
        }
      }else{
        // Only the end is set, so the tap is compared with it instead. A later day becomes the
        // start and clears the end, the same day fills both ends, and an earlier day sets only the
        // start.
        end.set(Calendar.YEAR,endTime.d);
        end.set(Calendar.MONTH,endTime.c);
        end.set(Calendar.DAY_OF_MONTH,endTime.b);

        if(start.getTimeInMillis()>end.getTimeInMillis()){
          this.startTime.d=dataSource.d;
          this.startTime.c=dataSource.c;
          this.startTime.f=dataSource.f;
          this.startTime.b=dataSource.b;
          this.startTime.e=dataSource.e;

          this.endTime.f=-1;
          this.endTime.b=0;
          this.endTime.e=-1;
        }else if(start.getTimeInMillis()==end.getTimeInMillis()){
          this.startTime.b=dataSource.b;
          this.startTime.c=dataSource.c;
          this.startTime.d=dataSource.d;
          this.startTime.f=dataSource.f;
          this.startTime.e=dataSource.e;

          this.endTime.d=dataSource.d;
          this.endTime.c=dataSource.c;
          this.endTime.f=dataSource.f;
          this.endTime.b=dataSource.b;
          this.endTime.e=dataSource.e;
        }else{
          this.startTime.d=dataSource.d;
          this.startTime.c=dataSource.c;
          this.startTime.f=dataSource.f;
          this.startTime.b=dataSource.b;
          this.startTime.e=dataSource.e;
        }
      }
    }
    if(adapter!=null){
      adapter.notifyDataSetChanged();
    }
    if(adapter.calendarListener!=null){
      ((CalendarSelectView.a)adapter.calendarListener).this$0.d();
    }
  }
}
