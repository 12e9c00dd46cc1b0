/* Stand-in for the response callback inside the carrier "one-click login" SDK (lib.onekey.sdk.net.ResponseCallback in
 * the app), which Maven Central does not serve: the app's HttpRequestTask hands it the open connection (to read the
 * response), an empty body, or the error. */
package lib.onekey.sdk.net;

import java.io.IOException;
import java.net.HttpURLConnection;

import javax.net.ssl.HttpsURLConnection;

public interface ResponseCallback {
    void onSuccess(byte[] body);

    void onHttpConnection(HttpURLConnection connection) throws IOException;

    void onHttpsConnection(HttpsURLConnection connection) throws IOException;

    void onError(String message, String errorType);
}
