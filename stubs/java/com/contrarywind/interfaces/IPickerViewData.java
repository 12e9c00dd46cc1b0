/* Stand-in for the Android-PickerView item interface (com.contrarywind.interfaces.IPickerViewData), which Maven Central
   does not serve: an option object that names the text the picker shows for it (other objects show toString()). */
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
