/* Stand-in for a result callback inside the carrier "one-click login" SDK (lib.onekey.sdk.listener.ResultListener in
 * the app), which Maven Central does not serve. */
package lib.onekey.sdk.listener;

public interface ResultListener {
    void onResult(int code, String message);
}
