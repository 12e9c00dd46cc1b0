/* Stand-in for the prefetch dispatcher inside the carrier "one-click login" SDK, which Maven Central does not serve:
 * it receives the outcome of a carrier number prefetch and logs it (the carrier service is not rebuilt). */
package app.prefetch2;

import android.content.Context;
import android.util.Log;

public class PreFetchDispatcher {
    public final Context context;

    public PreFetchDispatcher(Context context) {
        this.context = context;
    }

    public void onPreFetchSuccess(String uuid, String result, String seq, int type, long elapsed, long carrierTime,
                                  long cost, boolean cached, String message) {
        Log.d("OneKeyLogin", "prefetch ok type=" + type + " " + message);
    }

    public void onPreFetchFailed(int code, String uuid, String result, int type, String carrierCode, String message,
                                 long elapsed, long carrierTime, long cost, boolean cached) {
        Log.d("OneKeyLogin", "prefetch failed " + code + " type=" + type + " " + message);
    }
}
