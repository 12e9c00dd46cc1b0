/*
 * Upload request body whose four ids are read from Param when the object is built; the caller sets
 * videoMd5 afterwards.
 */
package com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.net.model.request;

import com.tencent.cloud.huiyansdkface.facelight.net.model.Param;

public class FaceWillVideoUploadParam {
    public String appId = Param.getAppId();
    public String orderNo = Param.getOrderNo();
    public String userId = Param.getUserId();
    public String faceId = Param.getFaceId();
    public String videoMd5;
}
