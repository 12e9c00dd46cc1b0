/* Stand-in for the Android-PickerView library (com.bigkoo.pickerview), which Maven Central does not serve: gets the view
   inflated from the app's own picker layout (setLayoutRes), to wire up its buttons. */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
