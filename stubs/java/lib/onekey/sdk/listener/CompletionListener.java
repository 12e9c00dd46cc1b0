/* Stand-in for a one-shot completion callback inside the carrier "one-click login" SDK
 * (lib.onekey.sdk.listener.CompletionListener in the app), which Maven Central does not serve. */
package lib.onekey.sdk.listener;

public interface CompletionListener {
    void onResult(int code, String message);
}
