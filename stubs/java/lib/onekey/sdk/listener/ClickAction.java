/* Stand-in for the click callback of a custom view on the auth page of the carrier "one-click login" SDK, which Maven
 * Central does not serve; the UI config builder (f.c.a.h.c_2.a_2.a) takes it with the view. */
package lib.onekey.sdk.listener;

import android.content.Context;
import android.view.View;

public interface ClickAction {
    void perform(Context context, View view);
}
