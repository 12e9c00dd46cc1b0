/* Stand-in for the PictureSelector v2 library (com.luck.picture.lib), which Maven Central does not serve: the item
   click callback, which the app's adapters also use as a general "item at this position was clicked" interface. */
package com.luck.picture.lib.listener;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View v, int position);
}
