/* Stand-in for the Tencent face SDK's verification result (com.tencent.cloud.huiyansdkface.facelight.api.result), not
 * served: success, or the error that ended it. */
package com.tencent.cloud.huiyansdkface.facelight.api.result;

import java.io.Serializable;

public class WbFaceVerifyResult implements Serializable {
    private final boolean success;
    private final String orderNo;
    private final WbFaceError error;

    public WbFaceVerifyResult(boolean success, String orderNo, WbFaceError error) {
        this.success = success;
        this.orderNo = orderNo;
        this.error = error;
    }

    public boolean isSuccess() {
        return success;
    }

    public WbFaceError getError() {
        return error;
    }

    @Override
    public String toString() {
        return "WbFaceVerifyResult{isSuccess=" + success + ", orderNo='" + orderNo + "', error=" + error + "}";
    }
}
