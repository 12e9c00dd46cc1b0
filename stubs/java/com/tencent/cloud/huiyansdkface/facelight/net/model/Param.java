/* Stand-in for the Tencent face SDK's holder of the current order's parameters
 * (com.tencent.cloud.huiyansdkface.facelight.net.model.Param), not served: WbCloudFaceVerifySdk sets them at login. */
package com.tencent.cloud.huiyansdkface.facelight.net.model;

public class Param {
    private static String appId;
    private static String orderNo;
    private static String userId;
    private static String faceId;

    public static void setOrder(String appId, String orderNo, String userId, String faceId) {
        Param.appId = appId;
        Param.orderNo = orderNo;
        Param.userId = userId;
        Param.faceId = faceId;
    }

    public static String getAppId() {
        return appId;
    }

    public static String getOrderNo() {
        return orderNo;
    }

    public static String getUserId() {
        return userId;
    }

    public static String getFaceId() {
        return faceId;
    }
}
