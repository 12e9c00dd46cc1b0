/* Stand-in for the GDT (Tencent Ads) SDK's AdError (com.qq.e.comm.util.AdError), which Maven Central does not serve:
   the code and message of a failed ad load. */
package com.qq.e.comm.util;

public class AdError {
    private final int errorCode;
    private final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
