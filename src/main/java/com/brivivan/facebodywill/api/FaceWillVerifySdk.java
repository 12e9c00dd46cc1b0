/*
 * Runs a face-and-willingness check as a chain of asynchronous steps: check the caller's input,
 * POST to the backend for session values, log in to WbCloudFaceVerifySdk, run the face check, then
 * POST again for the final result. Each step starts the next one from its callback. Every outcome,
 * success or failure, reaches the caller only through the one SandFaceWillListener stored at init.
 * All state lives in static fields shared by the steps, so initSandFaceWillSdk must run first, and
 * a second run overwrites the listener, options and trade number of the first.
 */
package com.brivivan.facebodywill.api;

import app.common.AppUtils;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.brivivan.facebodywill.http.HttpCallback;
import com.brivivan.facebodywill.http.HttpUtils;
import com.brivivan.facebodywill.utils.LogUtil;
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyResultListener;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult;
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus;

import java.io.Serializable;

import org.json.JSONObject;

public class FaceWillVerifySdk {

    private static final String URL_QUERY_VALIDATOR_PARAMETER = "querySDKValidatorResult";
    private static final String URL_QUERY_FACE_WILL_RESULT = "queryTencentBody";
    /**
     * Set from the backend's outTradeNo in the parameter response, not from the caller's input,
     * and read later by queryFaceWillResult.
     */
    private static String outTradeNo;
    private static String appId;
    private static String base_test_url = "https://test.example/validator/";
    private static String base_release_url = "https://prod.example/htjy/";
    /**
     * Picks the base URL for both POSTs, with true choosing the release URL; init resets it from
     * face_isProduction, which defaults to true.
     */
    private static boolean isProduction = true;
    private static SandFaceWillListener mSandFaceWillListener;
    /**
     * Options handed to the SDK login; openCloudFaceService adds the session input under inputData
     * before logging in.
     */
    private static Bundle data;
    private static String keyLicence = "";


    /**
     * Copies caller options from face_-prefixed keys into a fresh bundle and adds the log flag
     * from LogUtil. It starts the chain only if the app id, trade number and licence are all
     * non-empty; otherwise it reports 20001. Nothing is returned, and results arrive on the
     * listener.
     */
    public static void initSandFaceWillSdk(Activity activity, Bundle faceInputData, SandFaceWillListener illistener) {
        mSandFaceWillListener = illistener;
        isProduction = faceInputData.getBoolean("face_isProduction", true);
        data = new Bundle();
        data.putBoolean("videoUpload", faceInputData.getBoolean("face_videoUpload", false));
        data.putBoolean("playVoice", faceInputData.getBoolean("face_playVoice", false));
        data.putString("customerTipsInLive", faceInputData.getString("face_customerTipsInLive"));
        data.putString("customerTipsInUpload", faceInputData.getString("face_customerTipsInUpload"));
        data.putString("customerLongTip", faceInputData.getString("face_customerLongTip"));
        data.putBoolean("recordWillVideo", faceInputData.getBoolean("face_recordWillVideo", false));
        data.putBoolean("checkWillVideo", faceInputData.getBoolean("face_checkWillVideo", false));
        data.putBoolean("isEnableLog", LogUtil.getDebug());
        // Expects an InputData under face_inputData; its three fields decide whether the request
        // is sent.
        InputData inputData = (InputData) faceInputData.getSerializable("face_inputData");
        if (!TextUtils.isEmpty(inputData.app_id) && !TextUtils.isEmpty(inputData.out_trade_no)&&!TextUtils.isEmpty(inputData.keyLicence)) {
            String tradeNo = inputData.out_trade_no;
            appId = inputData.app_id;
            keyLicence=inputData.keyLicence;
            querySDKValidatorParameter(activity, tradeNo, appId);
        } else {
            mSandFaceWillListener.onError("20001", "必传参数不能为空");
        }


    }

    /**
     * Wraps the backend session values in the SDK's input type in GRADE mode and logs in. Only a
     * successful login goes on to the face check, and a failed one reports 30001 with the SDK
     * error.
     */
    private static void openCloudFaceService(Activity activity, InputRequestData myInputData) {
        WbCloudFaceVerifySdk.InputData inputData = new WbCloudFaceVerifySdk.InputData(
                myInputData.faceId, myInputData.orderNo, myInputData.appId,
                myInputData.version, myInputData.nonce, myInputData.userId,
                myInputData.sign, FaceVerifyStatus.Mode.GRADE, myInputData.licence);
        // Stored in the shared options bundle so the login reads it together with the display
        // options.
        data.putSerializable("inputData", inputData);

        WbCloudFaceVerifySdk.getInstance().initWillSdk(activity, data, new WbCloudFaceVerifyLoginListener() {
            @Override
            public void onLoginSuccess() {
                mSandFaceWillListener.onLoginSuccess();
                LogUtil.d("onLoginSuccess");
                // The listener hears of the login before the face check opens.
                startWbFaceVerifySdk(activity);
            }

            @Override
            public void onLoginFailed(final WbFaceError error) {
                mSandFaceWillListener.onLoginError("30001", error);
            }
        });
    }

    /**
     * 获取人脸意愿性识别结果
     */
    private static void queryFaceWillResult(final Activity activity) {
        // Sends the backend trade number with method 13 and passes the raw response to
        // onFaceVerifyResult without parsing it; a network failure gives 10001 and a failure while
        // building the JSON gives 10002.
        JSONObject obj1 = new JSONObject();
        try {
            obj1.put("out_trade_no", outTradeNo);
            obj1.put("method", "13");
            obj1.put("app_id", appId);
            // The signature covers appId + outTradeNo in that order, e.g. app id A1 and trade T9
            // sign the string A1T9.
            obj1.put("sign", AppUtils.sign(appId + outTradeNo));

            String params = obj1.toString();

            HttpUtils.doPost(activity, isProduction ? base_release_url : base_test_url, URL_QUERY_FACE_WILL_RESULT, params, new HttpCallback() {
                @Override
                public void onError(Exception e) {
                    e.printStackTrace();
                    mSandFaceWillListener.onError("10001", "网络请求失败");
                }

                @Override
                public void onFinish(String response) {
                    LogUtil.d("获取人脸查询结果   " + response);
                    mSandFaceWillListener.onFaceVerifyResult(response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            mSandFaceWillListener.onError("10002", "数据处理异常");
        }

    }

    /**
     * 获取人脸意愿性SDK参数
     */
    private static void querySDKValidatorParameter(final Activity activity, String outTradeNo, String appId) {

        // On code 1 the url field holds another JSON document with the session values. Any other
        // code goes to onError along with the full response, and any parse failure gives 10002.
        JSONObject obj = new JSONObject();
        try {
            obj.put("out_trade_no", outTradeNo);

            obj.put("app_id", appId);
            obj.put("sign", AppUtils.sign(appId + outTradeNo));

            String url = obj.toString();
            LogUtil.d("最终上传 " + url);

            HttpUtils.doPost(activity, isProduction ? base_release_url : base_test_url, URL_QUERY_VALIDATOR_PARAMETER, url, new HttpCallback() {
                @Override
                public void onError(Exception e) {
                    e.printStackTrace();
                    mSandFaceWillListener.onError("10001", "网络请求失败");
                }

                @Override
                public void onFinish(String result) {
                    LogUtil.d("请求成功   " + result);

                    try {
                        JSONObject objResult = new JSONObject(result);
                        // The cast needs code to be a JSON string; a numeric code throws and ends
                        // in 10002.
                        String code = (String) objResult.get("code");
                        switch (code) {
                            case "1":
                                // The url field is itself JSON text, so it is parsed a second
                                // time.
                                JSONObject objData = new JSONObject(objResult.get("url").toString());
                                FaceWillVerifySdk.outTradeNo = objData.getString("outTradeNo");
                                // tradeNo becomes the SDK order number and openApiSign its
                                // signature, while the licence comes from the caller, not the
                                // response.
                                InputRequestData inputRequestData = new InputRequestData(
                                        objData.getString("faceId"), objData.getString("tradeNo"),
                                        objData.getString("appId"), objData.getString("version"),
                                        objData.getString("nonce"), objData.getString("userId"),
                                        objData.getString("openApiSign"), keyLicence);
                                openCloudFaceService(activity, inputRequestData);
                                break;
                            default:
                                mSandFaceWillListener.onError(code, result);
                                break;
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        mSandFaceWillListener.onError("10002", "数据处理异常");
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            mSandFaceWillListener.onError("10002", "数据处理异常");
        }
    }


    /**
     * Every finish, even with a null result, reports 30002 through onFaceVerifyFinish first, and
     * only a successful result starts the final result query.
     */
    private static void startWbFaceVerifySdk(final Activity activity) {
        WbCloudFaceVerifySdk.getInstance().startWbFaceVerifySdk(activity, new WbCloudFaceVerifyResultListener() {
            @Override
            public void onFinish(WbFaceVerifyResult result) {

                mSandFaceWillListener.onFaceVerifyFinish("30002", result);
                if (result != null) {
                    if (result.isSuccess()) {
                        queryFaceWillResult(activity);
                    } else {
                        LogUtil.d(new StringBuilder().append("意愿性刷脸失败").append(result.toString()).toString());
                    }
                } else {
                    LogUtil.d("sdk返回结果为空！");
                }
                // Releases the SDK after every finish, whatever the result, once any result query
                // has been started.
                WbCloudFaceVerifySdk.getInstance().release();
            }
        });
    }


    /**
     * Caller input carried in the init bundle; it is Serializable so it can be read back with
     * getSerializable.
     */
    public static class InputData implements Serializable {
        public String out_trade_no;
        public String app_id;
        public String keyLicence;

        public InputData(String out_trade_no, String app_id, String keyLicence) {
            this.out_trade_no = out_trade_no;
            this.app_id = app_id;
            this.keyLicence = keyLicence;
        }

        @Override
        public String toString() {
            return "InputData{" +
                    "out_trade_no='" + out_trade_no + '\'' +
                    ", app_id='" + app_id + '\'' +
                    ", keyLicence='" + keyLicence + '\'' +
                    '}';
        }
    }

    /**
     * Backend session values, held in the order the SDK's InputData constructor takes them.
     */
    public static class InputRequestData {
        public String faceId = null;
        public final String orderNo;
        public final String appId;
        public String version;
        public String nonce;
        public String userId;
        public String sign;
        public final String licence;

        public InputRequestData(String faceId, String tradeNo, String appId, String ver, String nonce, String userId, String sign, String licence) {
            this.faceId = faceId;
            this.orderNo = tradeNo;
            this.appId = appId;
            this.version = ver;
            this.nonce = nonce;
            this.userId = userId;
            this.sign = sign;
            this.licence = licence;
        }

        @Override
        public String toString() {
            return "InputRequestData{" +
                    "faceId='" + faceId + '\'' +
                    ", orderNo='" + orderNo + '\'' +
                    ", appId='" + appId + '\'' +
                    ", version='" + version + '\'' +
                    ", nonce='" + nonce + '\'' +
                    ", userId='" + userId + '\'' +
                    ", sign='" + sign + '\'' +
                    ", licence='" + licence + '\'' +
                    '}';
        }
    }

}
