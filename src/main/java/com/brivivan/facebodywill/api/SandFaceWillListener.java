/*
 * Receives every outcome of a verification run: login result, face check finish, the final backend
 * result string, and errors with codes such as 10001 or 20001.
 */
package com.brivivan.facebodywill.api;

import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult;

public interface SandFaceWillListener {

    void onLoginSuccess();

    void onLoginError(String error_code, WbFaceError error);

    void onFaceVerifyFinish(String error_code, WbFaceVerifyResult result);

    void onFaceVerifyResult(String s);

    void onError(String error_code, String error_msg);


}
