/*
 * Holds a pair of ints, startValue and endValue, set by the constructor.
 */
package calendar.ui;

public class CellSpan{
  public int startValue;
  public int endValue;

  public CellSpan(int startValue,int endValue){
    this.startValue=startValue;
    this.endValue=endValue;
  }
}
