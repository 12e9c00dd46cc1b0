/* Stand-in for the PictureSelector v2 library (com.luck.picture.lib), which Maven Central does not serve: receives the
   picked media, or a cancel, when the picker is started with forResult(listener). */
package com.luck.picture.lib.listener;

import java.util.List;

public interface OnResultCallbackListener<T> {
    void onResult(List<T> result);

    void onCancel();
}
