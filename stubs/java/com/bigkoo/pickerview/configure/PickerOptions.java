/* Stand-in for the Android-PickerView library (com.bigkoo.pickerview), which Maven Central does not serve: the settings
   a builder collects for a picker (texts, colours, listeners, time columns and range, custom layout). */
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.LongtermListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;
    public LongtermListener longtermListener;
    public CustomListener customListener;
    public int layoutRes;

    public String textContentCancel = "取消";
    public String textContentConfirm = "确定";
    public String textContentTitle = "";
    public int textColorCancel;
    public int textColorConfirm;
    public int textColorTitle;
    public int textSizeTitle = 18;
    public int textSizeContent = 18;
    public int textColorCenter;
    public int dividerColor;
    public WheelView.DividerType dividerType = WheelView.DividerType.FILL;
    public int bgColorWheel;
    public int bgColorTitle;
    public int outSideColor;
    public int selectItemBgColor;
    public int itemsVisibleCount = 7;
    public float lineSpacingMultiplier = 1.6f;
    public boolean cancelable = true;
    public boolean cyclic;
    public boolean isDialog;
    public boolean isCenterLabel = true;
    public ViewGroup decorView;

    /** Shown columns: year, month, day, hour, minute, second. */
    public boolean[] type = {true, true, true, false, false, false};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public String[] labels = {"", "", "", "", "", ""};
    /** Null: the long-term button shows when a LongtermListener is given. */
    public Boolean longVisible;

    public PickerOptions(Context context) {
        this.context = context;
    }
}
