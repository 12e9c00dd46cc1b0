/* Stand-in for the Umeng push SDK's register callback (com.umeng.message.api.UPushRegisterCallback), which Maven
   Central does not serve. */
package com.umeng.message.api;

public interface UPushRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String errCode, String errDesc);
}
