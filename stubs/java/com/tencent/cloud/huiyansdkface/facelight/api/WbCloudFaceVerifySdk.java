/* Stand-in for the Tencent face verification SDK's entry (com.tencent.cloud.huiyansdkface.facelight.api
 * .WbCloudFaceVerifySdk), which is not served; its face page is a camera (a device) and its comparison a service.
 * Login checks that the order's parameters are all given and keeps them (Param); the SDK's licence is checked by its
 * maker's licence service, which cannot be had here, so login then always fails with a licence error. The camera takes the face from the
 * image file named by the system property "face.image": a readable image passes, none (or an unreadable one) ends in a
 * no-face error. Results come on the main Looper. */
package com.tencent.cloud.huiyansdkface.facelight.api;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyResultListener;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult;
import com.tencent.cloud.huiyansdkface.facelight.net.model.Param;
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.nio.file.Files;

public class WbCloudFaceVerifySdk {
    /** System property naming the image file the camera shows. */
    public static final String IMAGE_PROPERTY = "face.image";
    /** The domain of the error the licence check gives. */
    public static final String DOMAIN_LICENCE = "WBFaceErrorDomainLicence";

    private static final WbCloudFaceVerifySdk INSTANCE = new WbCloudFaceVerifySdk();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private InputData inputData;

    public static WbCloudFaceVerifySdk getInstance() {
        return INSTANCE;
    }

    public void initWillSdk(Activity activity, Bundle data, final WbCloudFaceVerifyLoginListener listener) {
        final InputData input = (InputData) data.getSerializable("inputData");
        if (input == null || TextUtils.isEmpty(input.faceId) || TextUtils.isEmpty(input.orderNo)
                || TextUtils.isEmpty(input.appId) || TextUtils.isEmpty(input.nonce) || TextUtils.isEmpty(input.userId)
                || TextUtils.isEmpty(input.sign) || TextUtils.isEmpty(input.keyLicence)) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onLoginFailed(new WbFaceError(WbFaceError.DOMAIN_PARAMS, "11000", "传入参数为空",
                            "传入参数有误"));
                }
            });
            return;
        }
        inputData = input;
        Param.setOrder(input.appId, input.orderNo, input.userId, input.faceId);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onLoginFailed(new WbFaceError(DOMAIN_LICENCE, "11001", "licence校验失败", "刷脸服务授权校验失败"));
            }
        });
    }

    public void startWbFaceVerifySdk(Activity activity, final WbCloudFaceVerifyResultListener listener) {
        final String orderNo = inputData != null ? inputData.orderNo : null;
        final boolean faceFound = readableImage(System.getProperty(IMAGE_PROPERTY));
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (faceFound) {
                    listener.onFinish(new WbFaceVerifyResult(true, orderNo, null));
                } else {
                    listener.onFinish(new WbFaceVerifyResult(false, orderNo, new WbFaceError(
                            WbFaceError.DOMAIN_NATIVE_PROCESS, "41101", "未检测到人脸", "未检测到人脸，请重试")));
                }
            }
        });
    }

    public void release() {
        inputData = null;
    }

    private static boolean readableImage(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        byte[] data;
        try {
            data = Files.readAllBytes(new File(path).toPath());
        } catch (IOException e) {
            return false;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, bounds);
        return bounds.outWidth > 0 && bounds.outHeight > 0;
    }

    public static class InputData implements Serializable {
        public final String faceId;
        public final String orderNo;
        public final String appId;
        public final String version;
        public final String nonce;
        public final String userId;
        public final String sign;
        public final FaceVerifyStatus.Mode mode;
        public final String keyLicence;

        public InputData(String faceId, String orderNo, String appId, String version, String nonce, String userId,
                         String sign, FaceVerifyStatus.Mode mode, String keyLicence) {
            this.faceId = faceId;
            this.orderNo = orderNo;
            this.appId = appId;
            this.version = version;
            this.nonce = nonce;
            this.userId = userId;
            this.sign = sign;
            this.mode = mode;
            this.keyLicence = keyLicence;
        }
    }
}
