/* Stand-in for the Android-PickerView library (com.bigkoo.pickerview), which Maven Central does not serve: a picker of
   one to three linked option columns (the second column lists the children of the first one's choice, the third those
   of the second). Items show IPickerViewData.getPickerViewText(), else toString(). returnData() (the confirm button)
   hands the chosen indexes to the app's OnOptionsSelectListener. */
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final WheelView wheel1;
    private final WheelView wheel2;
    private final WheelView wheel3;
    private List<T> options1Items = new ArrayList<>();
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheel1 = newWheel();
        wheel2 = newWheel();
        wheel3 = newWheel();
        wheel2.setVisibility(View.GONE);
        wheel3.setVisibility(View.GONE);
        wheel1.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                wheel2.setCurrentItem(0);
                refreshLevel2();
            }
        });
        wheel2.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                wheel3.setCurrentItem(0);
                refreshLevel3();
            }
        });
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items == null ? new ArrayList<T>() : options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        wheel1.setItems(texts(this.options1Items));
        wheel1.setCurrentItem(0);
        wheel2.setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        wheel3.setVisibility(options3Items == null ? View.GONE : View.VISIBLE);
        wheel2.setCurrentItem(0);
        wheel3.setCurrentItem(0);
        refreshLevel2();
    }

    /** Preselects the given indexes (levels not given stay at 0). */
    public void setSelectOptions(int option1, int option2, int option3) {
        wheel1.setCurrentItem(option1);
        refreshLevel2();
        wheel2.setCurrentItem(option2);
        refreshLevel3();
        wheel3.setCurrentItem(option3);
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        setSelectOptions(option1, option2, 0);
    }

    private void refreshLevel2() {
        if (options2Items != null) {
            int i1 = wheel1.getCurrentItem();
            wheel2.setItems(texts(i1 < options2Items.size() ? options2Items.get(i1) : null));
        }
        refreshLevel3();
    }

    private void refreshLevel3() {
        if (options3Items != null) {
            int i1 = wheel1.getCurrentItem();
            int i2 = wheel2.getCurrentItem();
            List<List<T>> level = i1 < options3Items.size() ? options3Items.get(i1) : null;
            wheel3.setItems(texts(level != null && i2 < level.size() ? level.get(i2) : null));
        }
    }

    private List<String> texts(List<T> items) {
        List<String> out = new ArrayList<>();
        if (items != null) {
            for (T item : items) {
                if (item instanceof IPickerViewData) {
                    out.add(((IPickerViewData) item).getPickerViewText());
                } else {
                    out.add(String.valueOf(item));
                }
            }
        }
        return out;
    }

    @Override
    public void returnData() {
        if (options.optionsSelectListener == null || options1Items.isEmpty()) {
            return;
        }
        int o1 = wheel1.getCurrentItem();
        int o2 = options2Items == null ? 0 : wheel2.getCurrentItem();
        int o3 = options3Items == null ? 0 : wheel3.getCurrentItem();
        options.optionsSelectListener.onOptionsSelect(o1, o2, o3, clickView);
    }
}
