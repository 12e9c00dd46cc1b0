/*
 * Sizes each grid position for a GridLayoutManager: any position that is a key in
 * calendarView.i.cellSpanMap fills a whole row, and every other position takes one column.
 */
package calendar.ui;

import androidx.recyclerview.widget.GridLayoutManager;

import com.rich.library.CalendarSelectView;

public class HeaderSpanLookup extends GridLayoutManager.SpanSizeLookup{
  public final CalendarSelectView calendarView;

  public HeaderSpanLookup(CalendarSelectView calendarView){
    this.calendarView=calendarView;
  }
  @Override
  public int getSpanSize(int i){
    // header positions take the whole row of 7 days
    if(calendarView.i!=null&&calendarView.i.cellSpanMap!=null&&calendarView.i.cellSpanMap.containsKey(i)){
      return 7;
    }else{
      // This is also the result while i or its cellSpanMap is still null, so every cell is one
      // column until the map exists.
      return 1;
    }
  }
}
