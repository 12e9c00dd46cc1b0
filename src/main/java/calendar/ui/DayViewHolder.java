/*
 * Binds one day cell of the calendar grid and styles it by where it falls in the selection
 * startEntity to endEntity. bindDay chooses which entity to compare against. With nothing selected
 * it compares against none; with one end set, it uses that end. With a full range it uses e to
 * tell whether the cell is the start, inside the range, or the end. styleDay then draws the circle
 * for the matching day, or a plain or dotted label. leftView and rightView paint a band joining
 * range cells: the start fills only its right half, the end only its left half, and inner days
 * fill both.
 */
package calendar.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.rich.library.DayTimeEntity;
import com.obvetor.changshua.merchants.R;

import app.common.AppUtils;

import java.util.Calendar;

/** 天 */
public class DayViewHolder extends RecyclerView.ViewHolder{
  public View leftView;
  public View rightView;
  public TextView dateText;
  public View dotView;
  public Calendar scratchCalendarA;
  public Calendar scratchCalendarB;
  public Calendar mr;
  public Calendar mx;
  /**
   * Held by reference and read on every bind, so a redraw after they change restyles the cell; a b
   * of 0 means that end is empty.
   */
  public DayTimeEntity startEntity;
  public DayTimeEntity endEntity;

  public DayViewHolder(View itemView,Calendar mr,Calendar mx,DayTimeEntity startEntity,DayTimeEntity endEntity){
    super(itemView);
    this.leftView=itemView.findViewById(R.id.left_view);
    this.rightView=itemView.findViewById(R.id.right_view);
    this.dateText=itemView.findViewById(R.id.date);
    this.dotView=itemView.findViewById(R.id.dot);
    this.scratchCalendarA=Calendar.getInstance();
    this.scratchCalendarB=Calendar.getInstance();
    this.scratchCalendarA.set(Calendar.HOUR_OF_DAY,0);
    this.scratchCalendarA.set(Calendar.MINUTE,0);
    this.scratchCalendarA.set(Calendar.SECOND,0);
    this.scratchCalendarA.set(Calendar.MILLISECOND,0);
    this.scratchCalendarB.set(Calendar.HOUR_OF_DAY,0);
    this.scratchCalendarB.set(Calendar.MINUTE,0);
    this.scratchCalendarB.set(Calendar.SECOND,0);
    this.scratchCalendarB.set(Calendar.MILLISECOND,0);
    this.mr=mr;
    this.mx=mx;
    this.startEntity=startEntity;
    this.endEntity=endEntity;
  }

  public final void bindDay(DayTimeEntity entity,boolean showDot){
    // Nothing is selected: plain label, no circle, and both halves in the normal background.
    // showDot only switches to the highlight text color and shows the dot.
    if(startEntity.b==0&&endEntity.b==0){
      int textColor;
      if(showDot){
        textColor=ContextCompat.getColor(itemView.getContext(),R.color.day_mode_text_color_1482f0);
        dotView.setVisibility(View.VISIBLE);
        dotView.setBackgroundResource(R.drawable.global_drawable_circle_select);
      }else{
        dotView.setVisibility(View.GONE);
        textColor=ContextCompat.getColor(itemView.getContext(),R.color.day_mode_text_color);
      }
      dateText.setText(AppUtils.formatDay(entity.b));
      dateText.setTextColor(textColor);
      dateText.setBackgroundColor(Color.TRANSPARENT);

      int bg_color=ContextCompat.getColor(itemView.getContext(),R.color.day_mode_background_color);
      leftView.setBackgroundColor(bg_color);
      rightView.setBackgroundColor(bg_color);
      return;
    }
    DayTimeEntity sourceEntity;
    // Start and end on the same date, as mode 1 of RangeSelectClickListener produces, draw as one
    // selected day with no band.
    boolean same=startEntity.d==endEntity.d
      &&startEntity.c==endEntity.c
      &&startEntity.b==endEntity.b;
    if(same){
      sourceEntity=startEntity;
      styleDay(entity,sourceEntity,showDot);
    }else{
      // Only one end is set, so each cell is compared with that end alone.
      if(startEntity.b!=0&&endEntity.b==0){
        sourceEntity=startEntity;
        styleDay(entity,sourceEntity,showDot);
      }else if(startEntity.b==0&&endEntity.b!=0){
        sourceEntity=endEntity;
        styleDay(entity,sourceEntity,showDot);
      }else if(startEntity.b!=0&&endEntity.b!=0){
        dateText.setText(AppUtils.formatDay(entity.b));
        // With both ends set, positions are compared through e. A value of -1 fails every check
        // here, so the cell falls through to the last branch.
        if(startEntity.e>=0&&startEntity.e==entity.e){
          sourceEntity=startEntity;
          styleDay(entity,sourceEntity,showDot);
          int redColor=ContextCompat.getColor(itemView.getContext(),R.color.day_mode_backround_1a1482f0);
          rightView.setBackgroundColor(redColor);
          int transColor=ContextCompat.getColor(itemView.getContext(),R.color.day_mode_background_color);
          leftView.setBackgroundColor(transColor);
          return;
        }
        // Strictly between the ends: with a start e of 3 and an end e of 8, a cell with e of 5
        // gets both halves banded.
        if(startEntity.e>=0&&endEntity.e>=0&&entity.e>startEntity.e&&entity.e<endEntity.e){
          sourceEntity=startEntity;
          styleDay(entity,sourceEntity,showDot);
          int bgColor=ContextCompat.getColor(itemView.getContext(),R.color.day_mode_backround_1a1482f0);
          rightView.setBackgroundColor(bgColor);
          leftView.setBackgroundColor(bgColor);
          dateText.setBackgroundColor(Color.TRANSPARENT);
          return;
        }
        if(endEntity.e>=0&&endEntity.e==entity.e){
          sourceEntity=endEntity;
          styleDay(entity,sourceEntity,showDot);
          int redColor=ContextCompat.getColor(itemView.getContext(),R.color.day_mode_backround_1a1482f0);
          leftView.setBackgroundColor(redColor);
          int transColor=ContextCompat.getColor(itemView.getContext(),R.color.day_mode_background_color);
          rightView.setBackgroundColor(transColor);
          return;
        }
        // Cells outside the range are styled against the start, so they match only if their date
        // equals it, and they show no band.
        sourceEntity=startEntity;
        styleDay(entity,sourceEntity,showDot);
      }
    }
  }

  /**
   * Resets both halves to the normal background first, so a caller that wants a band must paint it
   * after this call, as bindDay does.
   */
  public final void styleDay(DayTimeEntity entity,DayTimeEntity sourceEntity,boolean showDot){
    int bg_color=ContextCompat.getColor(itemView.getContext(),R.color.day_mode_background_color);
    leftView.setBackgroundColor(bg_color);
    rightView.setBackgroundColor(bg_color);
    dateText.setText(AppUtils.formatDay(entity.b));
    // A match on d, c and b marks the selected day: white text on the circle and no dot, even when
    // showDot is true.
    if(sourceEntity.d==entity.d
      &&sourceEntity.c==entity.c
      &&sourceEntity.b==entity.b){
      //选中的日期
      dateText.setBackgroundResource(R.drawable.global_drawable_circle_select);
      dateText.setTextColor(Color.WHITE);
      dotView.setVisibility(View.GONE);
    }else{
      //未选中的日期
      if(showDot){
        dateText.setBackgroundColor(Color.TRANSPARENT);
        int textColor=ContextCompat.getColor(itemView.getContext(),R.color.day_mode_text_color_1482f0);
        dateText.setTextColor(textColor);
        dotView.setVisibility(View.VISIBLE);
      }else{
        int textColor=ContextCompat.getColor(itemView.getContext(),R.color.day_mode_text_color);
        dateText.setTextColor(textColor);
        dateText.setBackgroundColor(Color.TRANSPARENT);
        dotView.setVisibility(View.GONE);
      }
    }
  }
}
