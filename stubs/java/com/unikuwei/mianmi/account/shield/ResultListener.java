/* Stand-in for the result callback of the China Unicom account SDK
 * (com.unikuwei.mianmi.account.shield.ResultListener), which Maven Central does not serve: the result as JSON text. */
package com.unikuwei.mianmi.account.shield;

public interface ResultListener {
    void onResult(String result);
}
