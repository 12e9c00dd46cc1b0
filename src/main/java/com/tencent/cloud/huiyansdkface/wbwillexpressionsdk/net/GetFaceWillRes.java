/*
 * Builds and posts a single request for a will result. A freshly built FaceWillResParam is
 * serialized to JSON and encrypted and base64-encoded with key. It is then wrapped in an
 * EnRequestParam envelope and posted as a JSON body, and the reply goes to baseCallback as a
 * GetFaceWillResResponse. encryptFlag chooses the URL path and version, and which pair of envelope
 * fields carries the key and the body.
 */
package com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.net;

import com.tencent.cloud.huiyansdkface.facelight.common.KycWaSDK;
import com.tencent.cloud.huiyansdkface.facelight.common.WbCloudNetSecurityManger;
import com.tencent.cloud.huiyansdkface.facelight.common.WeOkHttpProvider;
import com.tencent.cloud.huiyansdkface.facelight.net.model.Param;
import com.tencent.cloud.huiyansdkface.normal.tools.WLogger;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.net.model.request.FaceWillResParam;
import com.tencent.cloud.huiyansdkface.wehttp2.BaseCallback;
import com.tencent.cloud.huiyansdkface.wehttp2.WeOkHttp;
import com.tencent.cloud.huiyansdkface.wejson.WeJson;

import java.io.Serializable;

public class GetFaceWillRes {
    public static void requestExec(WeOkHttp mWeOkHttp, String key, String encryptKey, boolean encryptFlag,
                                   BaseCallback<GetFaceWillResResponse> baseCallback) {
        String url = WeOkHttpProvider.getPathEnv() + WeOkHttpProvider.getWillResPath(encryptFlag) + "?app_id=" + Param.getAppId() +
                "&version=" + Param.getVersion(encryptFlag) + "&order_no=" + Param.getOrderNo();

        FaceWillResParam faceWillResParam = new FaceWillResParam();
        String json = new WeJson().toJson(faceWillResParam);

        // If encryption throws, encryRequest stays null. The failure is logged and reported as a
        // custom event, and the request is still sent with a null body field.
        String encryRequest = null;
        try {
            encryRequest = WbCloudNetSecurityManger.base64Encry(encryptFlag, json, key);
        } catch (Exception e) {
            e.printStackTrace();
            WLogger.w("GetFaceWillRes", "encry request failed:" + e.toString());

            KycWaSDK.getInstance().trackCustomKVEvent(null,
                    "faceservice_data_serialize_encry_fail",
                    new StringBuilder(
                            "encry GetFaceWillRes failed!")
                            .append(e.toString())
                            .toString(), null
            );
        }
        EnRequestParam enRequestParam = new EnRequestParam();
        // Only one field pair is filled: encryptKey/encryptBody when encryptFlag is true,
        // encryptedAESKey/requestBody otherwise. The other pair stays null.
        if (encryptFlag) {
            enRequestParam.encryptKey = encryptKey;
            enRequestParam.encryptBody = encryRequest;
        } else {
            enRequestParam.encryptedAESKey = encryptKey;
            enRequestParam.requestBody = encryRequest;
        }
        mWeOkHttp.post(url)
                .bodyJson(enRequestParam)
                .execute(baseCallback);
    }

    /**
     * Envelope with two alternative field pairs; requestExec sets exactly one pair for each
     * request.
     */
    public static class EnRequestParam {
        public String encryptedAESKey;
        public String requestBody;

        public String encryptKey;
        public String encryptBody;
    }

    /**
     * requestExec never reads these fields; they are filled from the server reply and handled by
     * the callback.
     */
    public static class GetFaceWillResResponse implements Serializable {
        public String code;
        public String msg;

        public String encryptBody;
        public String enMsg;
    }

}
