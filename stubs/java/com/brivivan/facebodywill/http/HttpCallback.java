/* Stand-in for the Brivivan face-will SDK's HTTP callback (com.brivivan.facebodywill.http), not served: the answer's
 * body, or the failure. */
package com.brivivan.facebodywill.http;

public interface HttpCallback {
    void onError(Exception e);

    void onFinish(String response);
}
