/* Stand-in for the OAID (advertising id) fetch task inside the carrier "one-click login" SDK
 * (lib.onekey.sdk.oaid.OaidWorker in the app), which Maven Central does not serve. The OAID comes from a phone maker's
 * service that is not available here, so the task logs that and stores no id (the app then asks again next time). */
package lib.onekey.sdk.oaid;

import android.content.Context;
import android.util.Log;

public class OaidWorker implements Runnable {
    private final OaidHelper helper;
    private final Context context;

    public OaidWorker(OaidHelper helper, Context context) {
        this.helper = helper;
        this.context = context;
    }

    @Override
    public void run() {
        Log.i("OneKeyLogin", "OAID not available: no device id provider service");
    }
}
