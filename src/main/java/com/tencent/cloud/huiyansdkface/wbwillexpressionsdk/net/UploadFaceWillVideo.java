/*
 * Uploads a recorded video file for the current order as a multipart form with a per-call timeout.
 * A FaceWillVideoUploadParam carrying only the video MD5 is serialized, encrypted with key and
 * placed in an envelope. The file at videoPath is added as the videoFile part, and the envelope is
 * sent as the body, with the result delivered to baseCallback.
 */
package com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.net;

import com.tencent.cloud.huiyansdkface.facelight.common.KycWaSDK;
import com.tencent.cloud.huiyansdkface.facelight.common.WbCloudNetSecurityManger;
import com.tencent.cloud.huiyansdkface.facelight.net.model.Param;
import com.tencent.cloud.huiyansdkface.normal.tools.WLogger;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.net.model.request.FaceWillVideoUploadParam;
import com.tencent.cloud.huiyansdkface.wehttp2.BaseCallback;
import com.tencent.cloud.huiyansdkface.wehttp2.BodyReq;
import com.tencent.cloud.huiyansdkface.wehttp2.WeOkHttp;
import com.tencent.cloud.huiyansdkface.wejson.WeJson;

import java.io.File;
import java.io.Serializable;

public class UploadFaceWillVideo {
    public static void requestExec(WeOkHttp mWeOkHttp, String baseUrl, String key, String encryptedAESKey, boolean encryptFlag, int timeoutMillis, String videoMd5, String videoPath,
                             BaseCallback<UploadWillVideoResponse> baseCallback) {
        // The app id, version and order number all come from Param at call time; encryptFlag
        // affects only the version chosen.
        String url = baseUrl + "?app_id=" + Param.getAppId() + "&version=" + Param.getVersion(encryptFlag) + "&order_no=" + Param.getOrderNo();

        BodyReq okFormParam = mWeOkHttp.post(url)
                .callTimeoutInMillis(timeoutMillis)
                .formData();

        FaceWillVideoUploadParam upLoadVideoParam = new FaceWillVideoUploadParam();
        upLoadVideoParam.videoMd5  = videoMd5;

        WeJson json = new WeJson();
        String paramJson = json.toJson(upLoadVideoParam);

        // If encryption throws, requestBody is sent as null after the failure is logged and
        // tracked.
        String encryRequest = null;
        try {
            encryRequest = WbCloudNetSecurityManger.base64Encry(encryptFlag, paramJson, key);
        } catch (Exception e) {
            e.printStackTrace();
            WLogger.w("UploadFaceWillVideo", "encry request failed:" + e.toString());

            KycWaSDK.getInstance().trackCustomKVEvent(null,
                    "faceservice_data_serialize_encry_fail",
                    new StringBuilder(
                            "encry UploadFaceWillVideo failed!")
                            .append(e.toString())
                            .toString(), null);
        }

        // Unlike the other requests, the key and body always go into encryptedAESKey/requestBody,
        // whatever encryptFlag is.
        EnRequestParam enRequestParam = new EnRequestParam();
        enRequestParam.encryptedAESKey = encryptedAESKey;
        enRequestParam.requestBody = encryRequest;
        // Any exception while attaching the file (for example a null videoPath) is only printed,
        // and the request still proceeds.
        try {
            okFormParam.addPart("videoFile", "videoFile", new File(videoPath), null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        okFormParam.body(enRequestParam)
                .execute(baseCallback);
    }

    /**
     * Constructor copies csrfToken and the version from Param at the moment the envelope is
     * created.
     */
    public static class EnRequestParam {
        public String csrfToken;
        public String version;
        public String encryptedAESKey;
        public String requestBody;

        public EnRequestParam() {
            csrfToken = Param.getCsrfToken();
            version = Param.getVersion(false);
        }
    }

    public static class UploadWillVideoResponse implements Serializable {
        public String code;
        public String msg;

        public String bizSeqNo;
        public String enMsg;
    }

}
