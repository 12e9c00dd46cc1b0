/*
 * Sends the willingness compare request as a multipart form. Optional video parts are added first,
 * then an envelope holding the encrypted JSON of the liveness parameters (active type, lux
 * judgement, flash request, video MD5, answer audio, screenshot). The form builder is created with
 * a per-call timeout. Parts are added, the envelope is set as the body, and the call executes with
 * callback. Before sending, an approximate payload size is reported as a custom event.
 */
package com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.net;

import com.tencent.cloud.huiyansdkface.facelight.common.KycWaSDK;
import com.tencent.cloud.huiyansdkface.facelight.common.WbCloudNetSecurityManger;
import com.tencent.cloud.huiyansdkface.facelight.net.model.Param;
import com.tencent.cloud.huiyansdkface.facelight.net.model.request.actlight.FlashReq;
import com.tencent.cloud.huiyansdkface.normal.tools.WLogger;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.net.model.request.FaceWillResultParam;
import com.tencent.cloud.huiyansdkface.wehttp2.BodyReq;
import com.tencent.cloud.huiyansdkface.wehttp2.WeOkHttp;
import com.tencent.cloud.huiyansdkface.wehttp2.WeReq;
import com.tencent.cloud.huiyansdkface.wejson.WeJson;

import java.io.Serializable;

public class GetWillFaceCompareResult {

    private static final String TAG = "GetWillFaceCompareResult";


    public static void requestExec(WeOkHttp okHttp, String baseUrl, String key, String encryptKey, boolean encryptFlag, int timeoutMillis,
                                     byte[] ytVideo, byte[] wbVideo, String videoMd5, String activeType, String luxJudge, FlashReq flashReq,
                                   String audioArrayBase64, String imgBase64, WeReq.Callback<GetWillFaceResultResponse> callback) {
        String url = baseUrl + "?Tag_orderNo=" + Param.getOrderNo();
        BodyReq okFormParam = okHttp.post(url)
                .callTimeoutInMillis(timeoutMillis)
                .formData();
        // Running total of the raw bytes of any attached videos; it stays 0 if neither video is
        // present.
        int length = 0;
        FaceWillResultParam faceResultParam = new FaceWillResultParam();
        faceResultParam.activeType = activeType;
        faceResultParam.luxJudge = luxJudge;
        faceResultParam.flashReqDTO = flashReq;
        faceResultParam.videoMd5 = videoMd5;
        faceResultParam.answerAudio = audioArrayBase64;
        faceResultParam.scrnShotImage = imgBase64;
        // A null or zero-length array adds no form part and leaves length unchanged.
        if (ytVideo == null || ytVideo.length == 0) {
            WLogger.d(TAG, "null ytVideo");
        } else {
            WLogger.d(TAG,"has ytVideo");
            length = 0 + ytVideo.length;
            okFormParam.addPart("videoFile", "videoFile", ytVideo, null);
        }
        if (wbVideo == null || wbVideo.length == 0) {
            WLogger.d(TAG,"null wbVideo");
        } else {
            // rotate is set only when wbVideo is attached; otherwise it keeps its default.
            // Example: a 1000-byte ytVideo and a 500-byte wbVideo give length 1500.
            faceResultParam.rotate = Param.getRolateInfo();
            WLogger.d(TAG,"has wbVideo:"+faceResultParam.rotate);
            length += wbVideo.length;
            okFormParam.addPart("wbVideo", "wbVideo", wbVideo, null);
        }


        WLogger.d(TAG, "param=" + faceResultParam.toString());
        WeJson json = new WeJson();
        String paramJson = json.toJson(faceResultParam);
        // On an encryption failure the body field stays null; the failure is logged and tracked,
        // and the request is still sent.
        String encryRequest = null;
        try {
            encryRequest = WbCloudNetSecurityManger.base64Encry(encryptFlag, paramJson, key);
        } catch (Exception e) {
            e.printStackTrace();
            WLogger.w(TAG, "encry request failed:" + e.toString());

            KycWaSDK.getInstance().trackCustomKVEvent(null,
                    "faceservice_data_serialize_encry_fail",
                    new StringBuilder(
                            "encry GetFaceResult failed!")
                            .append(e.toString())
                            .toString(), null
            );
        }

        // encryptFlag true fills encryptKey/encryptBody; false fills encryptedAESKey/requestBody.
        EnRequestParam enRequestParam = new EnRequestParam();
        if (encryptFlag) {
            enRequestParam.encryptKey = encryptKey;
            enRequestParam.encryptBody = encryRequest;
        } else {
            enRequestParam.encryptedAESKey = encryptKey;
            enRequestParam.requestBody = encryRequest;
        }
        // Size is the video bytes plus the character count of toString(), not the exact wire size.
        // Example: 1500 video bytes and a 200-character string give 1700.
        int size = length + enRequestParam.toString().length();
        KycWaSDK.getInstance().trackCustomKVEvent(null,"willservice_compare_size", String.valueOf(size), null);
        okFormParam
                .body(enRequestParam)
                .execute(callback);
    }

    /**
     * csrfToken, version and orderNo are read from Param when the envelope is constructed, so they
     * reflect Param's state at that moment.
     */
    public static class EnRequestParam {
        public String csrfToken;
        public String version;
        public String orderNo;
        public String encryptedAESKey;
        public String requestBody;

        public String encryptKey;
        public String encryptBody;

        public EnRequestParam() {
            csrfToken = Param.getCsrfToken();
            // The version here is always getVersion(false), whatever encryptFlag was passed to
            // requestExec.
            version = Param.getVersion(false);
            orderNo = Param.getOrderNo();
        }

        /**
         * Lists only the first five fields; encryptKey and encryptBody are left out. When
         * encryptFlag is true, the size metric above therefore omits the encrypted body.
         */
        @Override
        public String toString() {
            return "EnRequestParam{" +
                    "csrfToken='" + csrfToken + '\'' +
                    ", version='" + version + '\'' +
                    ", orderNo='" + orderNo + '\'' +
                    ", encryptedAESKey='" + encryptedAESKey + '\'' +
                    ", requestBody='" + requestBody + '\'' +
                    '}';
        }
    }

    /**
     * Reply passed to the callback; debugMsg is an extra field not present in the other responses
     * here.
     */
    public static class GetWillFaceResultResponse implements Serializable {
        public String code;
        public String msg;
        public String debugMsg;

        public String encryptBody;
        public String enMsg;
    }
}
