/* Stand-in for the Brivivan face-will SDK's HTTP helper and the validator service it posts to (querySDKValidatorResult,
 * queryTencentBody under the SDK's base URL), neither served. It answers on a worker thread from the posted JSON, as
 * the service does, and delivers on the activity's main thread: the SDK parameters of an order whose sign
 * (AppUtils.sign(app_id + out_trade_no)) matches, else the service's sign error; the face-will result of an order. */
package com.brivivan.facebodywill.http;

import android.app.Activity;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.UUID;

import app.common.AppUtils;

public class HttpUtils {

    public static void doPost(final Activity activity, final String baseUrl, final String path, final String params,
                              final HttpCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String response = null;
                Exception error = null;
                try {
                    response = answer(path, new JSONObject(params));
                } catch (JSONException | IOException e) {
                    error = e;
                }
                final String body = response;
                final Exception failure = error;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (failure != null) {
                            callback.onError(failure);
                        } else {
                            callback.onFinish(body);
                        }
                    }
                });
            }
        }, "HttpUtils-" + path).start();
    }

    private static String answer(String path, JSONObject request) throws JSONException, IOException {
        String outTradeNo = request.optString("out_trade_no");
        String appId = request.optString("app_id");
        JSONObject response = new JSONObject();
        if (!AppUtils.sign(appId + outTradeNo).equals(request.optString("sign"))) {
            response.put("code", "10003");
            response.put("msg", "签名校验失败");
            return response.toString();
        }
        switch (path) {
            case "querySDKValidatorResult": {
                JSONObject face = new JSONObject();
                face.put("outTradeNo", outTradeNo);
                face.put("faceId", UUID.randomUUID().toString().replace("-", ""));
                face.put("tradeNo", outTradeNo);
                face.put("appId", appId);
                face.put("version", "1.0.0");
                String nonce = AppUtils.randomString();
                face.put("nonce", nonce);
                face.put("userId", outTradeNo);
                face.put("openApiSign", AppUtils.sign(appId + outTradeNo + nonce));
                response.put("code", "1");
                response.put("url", face.toString());
                return response.toString();
            }
            case "queryTencentBody":
                response.put("code", "1");
                response.put("msg", "意愿性核验已完成");
                response.put("out_trade_no", outTradeNo);
                return response.toString();
            default:
                throw new IOException("no such service: " + path);
        }
    }
}
