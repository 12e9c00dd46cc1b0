/* Stand-in for the result callback of the China Unicom auth SDK (com.sdk.base.api.CallBack), which Maven Central does
 * not serve: the app's prefetch handler implements it. */
package com.sdk.base.api;

public interface CallBack<T> {
    void onFailed(int status, int responseCode, String msg, String seq);

    void onSuccess(int status, String msg, int responseCode, T data, String seq);
}
