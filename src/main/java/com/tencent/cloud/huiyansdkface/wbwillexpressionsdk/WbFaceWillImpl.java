/*
 * Implements the will-expression mode of face verification by wrapping another
 * WbFaceModeInterface. Lifecycle calls are recorded and forwarded to the delegate, while this
 * class runs its own encrypted requests for login, will resources, the compare result and the
 * video upload. Each request generates a fresh AES key, passes an encrypted copy with the request,
 * and decrypts the reply with the plain key before checking its code field, reporting through a
 * ProcessCallback. A FaceWillFragment added by startWill receives camera frames through
 * onPreviewFrame, which feeds its recorder and a one-off frame capture. The context saved by
 * onStartFaceVerify is used for analytics events, and onEnterFaceLivePage re-arms the one-shot
 * retries for the compare and upload requests.
 */
package com.tencent.cloud.huiyansdkface.wbwillexpressionsdk;

import android.app.FragmentManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.cloud.huiyansdkface.facelight.common.KycWaSDK;
import com.tencent.cloud.huiyansdkface.facelight.common.WbCloudNetSecurityManger;
import com.tencent.cloud.huiyansdkface.facelight.common.WbSecureProviders;
import com.tencent.cloud.huiyansdkface.facelight.common.WeOkHttpProvider;
import com.tencent.cloud.huiyansdkface.facelight.net.LoginRequest;
import com.tencent.cloud.huiyansdkface.facelight.net.model.FaceWillResult;
import com.tencent.cloud.huiyansdkface.facelight.net.model.Param;
import com.tencent.cloud.huiyansdkface.facelight.net.model.WbFaceWillContent;
import com.tencent.cloud.huiyansdkface.facelight.net.model.request.actlight.FlashReq;
import com.tencent.cloud.huiyansdkface.facelight.net.model.result.LoginResult;
import com.tencent.cloud.huiyansdkface.facelight.provider.PermissionInfo;
import com.tencent.cloud.huiyansdkface.facelight.provider.ProcessCallback;
import com.tencent.cloud.huiyansdkface.facelight.provider.WbFaceInnerError;
import com.tencent.cloud.huiyansdkface.facelight.provider.WbFaceModeInterface;
import com.tencent.cloud.huiyansdkface.facelight.provider.WbUiTips;
import com.tencent.cloud.huiyansdkface.facelight.provider.WbWillFinishCallback;
import com.tencent.cloud.huiyansdkface.facelight.provider.WbWillVideoEncodeFinishCallback;
import com.tencent.cloud.huiyansdkface.facelight.provider.WillParam;
import com.obvetor.changshua.merchants.R;
import com.tencent.cloud.huiyansdkface.normal.tools.WLogger;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.audio.D2Closure5;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.audio.WbVideoAudioRecorder;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.video.VideoRecorder;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.config.WbWillUiTips;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.net.GetFaceWillRes;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.net.GetWillFaceCompareResult;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.net.UploadFaceWillVideo;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.net.model.result.FaceWillResResult;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.net.model.result.FaceWillVideoUploadResult;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.ui.A2Closure13;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.ui.FaceWillFragment;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.util.AsyncExecutor;
import com.tencent.cloud.huiyansdkface.wehttp2.BaseCallback;
import com.tencent.cloud.huiyansdkface.wehttp2.WeReq;

import java.io.IOException;
import java.util.Properties;
import java.util.concurrent.CountDownLatch;

public class WbFaceWillImpl implements WbFaceModeInterface {

    /**
     * The wrapped implementation. It receives onStartFaceVerify, onEnterFaceLivePage and
     * onQuitFaceLivePage, and it also receives the resource fetch in getFaceResource when that
     * fetch is asked for.
     */
    private WbFaceModeInterface delegate;
    /**
     * Set only by onStartFaceVerify. Until then, analytics events are sent with a null context.
     */
    private Context context;
    /**
     * The fragment currently added. It is null before startWill and after removeFragment, and
     * onPreviewFrame returns at once while it is null.
     */
    private FaceWillFragment willFragment;
    /**
     * One-shot retry flags. The first network failure of uploadWillVideo or requestWillResult sets
     * its flag and repeats the request, and a later failure is reported. Only onEnterFaceLivePage
     * clears the flags, so one retry is allowed per entry into the live page, not one per call.
     */
    private boolean uploadRetried;
    private boolean compareRetried;
    /**
     * Audio permission tips come from this default instance, and nothing in this class replaces
     * it.
     */
    private WbWillUiTips willUiTips = new WbWillUiTips();
    /**
     * Default tips until onEnterFaceLivePage supplies the page's own. getPermissionList and
     * handleWillRes read whichever instance is current.
     */
    private WbUiTips uiTips = new WbUiTips();

    public WbFaceWillImpl(WbFaceModeInterface delegate){
        this.delegate = delegate;
    }

    /**
     * Static accessors give code that holds an instance access to the private context and tips.
     */
    public static Context getContext(WbFaceWillImpl impl) {
        return impl.context;
    }

    public static WbUiTips getUiTips(WbFaceWillImpl impl) {
        return impl.uiTips;
    }

    @Override
    public void login(String nonce, String sign, long timestamp, ProcessCallback<LoginResult> callback) {
        final String userId = Param.getUserId();
        // A fresh AES key is made for each login. The plain key decrypts the reply below, and the
        // copy encrypted with the "willLogin:" label is passed to the request. useGm is read once,
        // so the encryption, path, version and reply field all use the same mode.
        final String willLoginKey = WbCloudNetSecurityManger.generateAESKey();
        final boolean useGm = WbSecureProviders.isUseGm();
        final String encLoginKey = WbCloudNetSecurityManger.encryptAESKey(useGm, willLoginKey, "willLogin:");
        // Nonce, user id and sign are appended to the query exactly as given, with no URL
        // encoding.
        String url = WeOkHttpProvider.getPathEnv() + WeOkHttpProvider.getWillLoginPath(useGm)
                + "?" + "app_id=" + Param.getAppId()
                + "&version=" + Param.getVersion(useGm)
                + "&nonce=" + nonce
                + "&user_id=" + userId
                + "&sign=" + sign;
        WLogger.d("WbFaceWillImpl", "start login request");
        LoginRequest.requestExec(WeOkHttpProvider.getWeOkHttp(), url, timestamp, willLoginKey, encLoginKey, useGm, new WeReq.Callback(){
            // onStart and onFinish are empty, so only onSuccess and onFailed reach the callback.
            @Override
            public void onStart(WeReq request) {
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(WeReq request, Object response) {
                LoginRequest.LoginResponse loginResponse = (LoginRequest.LoginResponse) response;
                WLogger.d("WbFaceWillImpl", "will login onSuccess");

                if (loginResponse == null) {
                    WLogger.w("WbFaceWillImpl","baseResponse is null!");
                    callback.onFailed(WbFaceInnerError.create("WBFaceErrorDomainLoginServer",
                            "21200", "网络异常", "baseResponse is null!"));
                    return;
                }
                // The field that carries the ciphertext depends on the mode: encryptBody when
                // useGm is true, enMsg otherwise. An empty value fails with 21200, and the
                // server's code, msg and debugMsg go into the detail.
                final String enMsg = useGm ? loginResponse.encryptBody : loginResponse.enMsg;
                if (TextUtils.isEmpty(enMsg)) {
                    WLogger.w("WbFaceWillImpl", "enMsg is null!"
                            + loginResponse.code
                            + "," + loginResponse.msg
                            + "," + loginResponse.debugMsg);
                    callback.onFailed(WbFaceInnerError.create("WBFaceErrorDomainLoginServer",
                            "21200", "网络异常", "enMsg is null!"
                                    + loginResponse.code
                                    + "," + loginResponse.msg
                                    + "," + loginResponse.debugMsg));
                    return;
                }
                WLogger.d("WbFaceWillImpl", "start decry response");
                LoginResult willLoginResult;
                try {
                    // Decrypts with the plain key generated above. Any exception becomes error
                    // 11002, and the encrypted key is attached to the analytics event.
                    willLoginResult = WbCloudNetSecurityManger.decry(useGm, enMsg, LoginResult.class, willLoginKey);
                } catch (Exception tx) {
                    tx.printStackTrace();
                    WLogger.w("WbFaceWillImpl", "decry willLoginResult failed!" + tx.toString());
                    Properties properties = new Properties();
                    properties.setProperty("enKey", encLoginKey);
                    KycWaSDK.getInstance().trackCustomKVEvent(context, "faceservice_data_serialize_decry_fail", "decry willLoginResult failed!" + tx.toString(), properties);
                    callback.onFailed(WbFaceInnerError.create("WBFaceErrorDomainLoginServer",
                            "11002", "网络异常", "decry willLoginResult failed!" + tx.toString()));
                    return;
                }
                if (willLoginResult != null) {
                    WLogger.d("WbFaceWillImpl", willLoginResult.toString());
                    if (!TextUtils.isEmpty(willLoginResult.code)) {
                        // Success needs code "0", a non-empty gradeCompareType, a non-empty
                        // optimalGradeType and a non-null csrfToken. Each missing value fails with
                        // 21200. gradeCompareType is stored in Param and the analytics field
                        // before optimalGradeType is checked, so it stays set even when that later
                        // check fails.
                        if (willLoginResult.code.equals("0")) {
                            if (!TextUtils.isEmpty(willLoginResult.gradeCompareType)){
                                Param.setGradeCompareType(willLoginResult.gradeCompareType);
                                KycWaSDK.getInstance().updateFiled_y("field_y_0", willLoginResult.gradeCompareType);
                            } else {
                                WLogger.w("WbFaceWillImpl", "gradeCompareType is null!");
                                callback.onFailed(WbFaceInnerError.create("WBFaceErrorDomainLoginServer",
                                        "21200", "网络异常", "gradeCompareType is null!"));
                                return;
                            }
                            if (TextUtils.isEmpty(willLoginResult.optimalGradeType)) {
                                WLogger.w("WbFaceWillImpl", "optimalGradeType is null!");
                                callback.onFailed(WbFaceInnerError.create("WBFaceErrorDomainLoginServer",
                                        "21200", "网络异常", "optimalGradeType is null!"));
                                return;
                            }
                            if (willLoginResult.csrfToken != null) {
                                // Only a null token is rejected here, so an empty string passes
                                // and is stored.
                                Param.setCsrfToken(willLoginResult.csrfToken);
                            } else {
                                WLogger.w("WbFaceWillImpl", "csrfToken is null!");
                                callback.onFailed(WbFaceInnerError.create("WBFaceErrorDomainLoginServer",
                                        "21200", "网络异常", "csrfToken is null!"));
                                return;
                            }
                            callback.onSuccess(willLoginResult);

                        } else {
                            WLogger.w("WbFaceWillImpl", "code:" + willLoginResult.code + "; Msg: "
                                    + willLoginResult.msg);
                            // A non-zero server code is passed through as the error code. For
                            // example, code "2" with msg "x" gives error code "2" and detail
                            // "2,x".
                            callback.onFailed(WbFaceInnerError.create("WBFaceErrorDomainLoginServer", willLoginResult.code,
                                    "网络异常",
                                    willLoginResult.code + "," + willLoginResult.msg));
                        }
                    } else {
                        WLogger.w("WbFaceWillImpl", "code is null!");
                        callback.onFailed(WbFaceInnerError.create("WBFaceErrorDomainLoginServer",
                                "21200", "网络异常", "code is null!"));
                    }
                }
            }

            @Override
            public void onFailed(WeReq request, WeReq.ErrType errType, int errCode, String errMsg, IOException e) {
                // Transport failures use domain WBFaceErrorDomainLoginNetwork and code 21100.
                // Login is not retried here.
                WLogger.e("WbFaceWillImpl", "willLoginRequest failed! type=" + errType + ",code=" + errCode + ",msg=" + errMsg);
                WbFaceInnerError wbFaceError = WbFaceInnerError.create("WBFaceErrorDomainLoginNetwork",
                        "21100", "网络异常", errType + "," + errCode + "+" + errMsg);
                callback.onFailed(wbFaceError);
            }
            });
    }

    @Override
    public void onStartFaceVerify(Context context) {
        // The context is stored before forwarding, so events tracked from later callbacks use it.
        this.context = context;
        delegate.onStartFaceVerify(context);
    }

    @Override
    public void onEnterFaceLivePage(WbUiTips uiTips) {
        // Resetting both flags here re-arms the single retry each time the live page is entered.
        compareRetried = false;
        uploadRetried = false;
        // The page's tips replace the default, so later permission and resource errors show them.
        this.uiTips = uiTips;
        delegate.onEnterFaceLivePage(uiTips);
    }

    @Override
    public PermissionInfo getPermissionList() {
        // Camera tips are read from uiTips and audio tips from willUiTips. The last argument of
        // each tip is a fixed message for a denied permission.
        PermissionInfo permissionInfo = new PermissionInfo();
        permissionInfo.addPermission("android.permission.CAMERA",
                new PermissionInfo.PermissionTip(uiTips.kyc_camera_open_ios,
                        uiTips.kyc_camera_setup_ios, uiTips.kyc_camera_setup_android, "用户没有授权相机权限"));
        permissionInfo.addPermission("android.permission.RECORD_AUDIO",
                new PermissionInfo.PermissionTip(willUiTips.kyc_will_audio_open,
                        willUiTips.kyc_will_audio_tip, willUiTips.kyc_will_audio_setup, "用户没有授权录音权限"));
        return permissionInfo;
    }

    @Override
    public int getProtocolImgSrc() {
        // Returns an Android resource id for the protocol image.
        return R.mipmap.wbcf_will_protocol;
    }

    @Override
    public void onPreviewFrame(byte[] data) {
        // The field is read once into a local, so the whole method works on one fragment even if
        // willFragment changes meanwhile.
        FaceWillFragment fragment = willFragment;
        if (fragment == null) {
            return;
        }

        WbVideoAudioRecorder recorder = fragment.recorder;
        // The timestamp is taken when the frame arrives, before queueing, and is stored with the
        // frame.
        long nanoTime = System.nanoTime();
        // Labelled block: break queueFrame skips the rest of the recording work, including the
        // AsyncExecutor task, but still reaches the capture check below.
        queueFrame:
        {
            // A frame is queued only while recording, with a video recorder present, encoding on,
            // and both encoder and muxer set.
            if (recorder.recording) {
                VideoRecorder videoRecorder = recorder.videoRecorder;
                if (videoRecorder == null) {
                    break queueFrame;
                }
                if (videoRecorder.encoding) {
                    if (videoRecorder.encoder != null && videoRecorder.muxer != null) {
                        // 积压帧过多时丢弃最早的一帧
                        if (videoRecorder.frameQueue.size() > 3) {
                            WLogger.d("WillVideoEncoder", "Queueing abandon frame");
                            // With 4 frames queued, the oldest is polled and the new one is added,
                            // which leaves 4. Because the check runs before each add, this path
                            // does not grow the queue past 4.
                            videoRecorder.frameQueue.poll();
                        }
                        VideoRecorder.Frame frame = videoRecorder.new Frame(nanoTime, data);
                        videoRecorder.frameQueue.add(frame);
                        // The null check, the count check and countDown run while holding
                        // latchLock, so they act on one latch together with any other code that
                        // synchronizes on that lock.
                        synchronized (videoRecorder.latchLock) {
                            CountDownLatch frameLatch = videoRecorder.frameLatch;
                            if (frameLatch != null && frameLatch.getCount() > 0L) {
                                videoRecorder.frameLatch.countDown();
                            }
                        }
                    } else {
                        Log.d("WillVideoEncoder", "Failed to queue frame. Encoding not started");
                    }
                }
            }
            // Reached whether or not the recorder is recording, unless the break above was taken.
            // On each such frame, a D2Closure5 built from the recorder is handed to AsyncExecutor.
            AsyncExecutor.execute(new D2Closure5(recorder));
        }
        // The flag is cleared before the submit, so one request captures one frame. The
        // A2Closure13 task gets the same data reference that was passed to this method.
        if (fragment.captureFrame) {
            fragment.captureFrame = false;
            fragment.executor.submit(new A2Closure13(fragment, data));
        }
    }

    @Override
    public void onFaceStatusChanged(int code) {
    }

    @Override
    public void getFaceResource(boolean getResource, String willNonce, final ProcessCallback<WbFaceWillContent> callback) {
        // With getResource true, the delegate fetches first, and its success data is discarded
        // before requestWillRes runs. Delegate failures go straight to the caller, and its network
        // retry tips are not forwarded. With false, only requestWillRes runs.
        if (getResource) {
            delegate.getFaceResource(getResource, willNonce, new ProcessCallback() {
                @Override
                public void onSuccess(Object data) {
                    requestWillRes(callback);
                }

                @Override
                public void onUiNetworkRetryTip() {
                }

                @Override
                public void onFailed(WbFaceInnerError error) {
                    callback.onFailed(error);
                }
            });
            return;
        }
        requestWillRes(callback);
    }

    @Override
    public void getFaceResult(int requestType, byte[] willReq, byte[] bestImages, String livenessType, String willNonce, String willOrderNo, FlashReq flashReq, String sdkToken, String userId, ProcessCallback<FaceWillResult> callback) {
        // A straight pass-through. Its retry budget is compareRetried, which is shared across
        // calls.
        requestWillResult(requestType, willReq, bestImages, livenessType, willNonce, willOrderNo, flashReq, sdkToken, userId, callback);
    }

    @Override
    public void onQuitFaceLivePage() {
        // Only forwarded. The will fragment stays until stopWill or the next startWill removes it.
        delegate.onQuitFaceLivePage();
    }

    @Override
    public void startWill(FragmentManager fragmentManager, int fragmentId, WillParam willParam, WbWillVideoEncodeFinishCallback videoEncodeCallback, WbWillFinishCallback finishCallback) {
        // Any previous fragment is detached and removed first, so the field tracks a single
        // FaceWillFragment.
        removeFragment(fragmentManager);
        willFragment = new FaceWillFragment();
        willFragment.willParam = willParam;
        willFragment.finishCallback = finishCallback;
        willFragment.videoEncodeCallback = videoEncodeCallback;
        // Parameters and callbacks are set before the add transaction is committed, so the
        // fragment already holds them when its lifecycle starts.
        fragmentManager.beginTransaction().add(fragmentId, willFragment, "FaceWill").commit();
    }

    @Override
    public void stopWill(FragmentManager fragmentManager) {
        removeFragment(fragmentManager);
    }

    @Override
    public void uploadFaceWillVideo(int bestLiveStatus, String willNonce, String willOrderNo, ProcessCallback callback) {
        // Routes to uploadWillVideo, whose retry budget is uploadRetried.
        uploadWillVideo(bestLiveStatus, willNonce, willOrderNo, callback);
    }

    private void removeFragment(FragmentManager fragmentManager) {
        WLogger.d("WbFaceWillImpl", "removeFragment");
        if (willFragment != null) {
            // Callbacks are cleared before removal, so the old fragment no longer references the
            // caller's callbacks. The field is nulled in every case, which stops onPreviewFrame
            // from feeding the removed fragment.
            willFragment.finishCallback = null;
            willFragment.videoEncodeCallback = null;
            fragmentManager.beginTransaction().remove(willFragment).commit();
        }
        willFragment = null;
    }

    /**
     * 上传报文
     */
    private void requestWillResult(int requestType, byte[] willReq, byte[] bestImages, String livenessType, String willNonce, String willOrderNo, FlashReq flashReq, String sdkToken, String userId, final ProcessCallback<FaceWillResult> callback) {
        WLogger.d("WbFaceWillImpl", "getWillResult");
        // Same scheme as login, with the "GetFaceWillAsrResult:" label. A retry calls this method
        // again, so the retry gets a new key.
        final String willRequestKey = WbCloudNetSecurityManger.generateAESKey();
        final boolean useGm = WbSecureProviders.isUseGm();
        final String encWillRequestKey = WbCloudNetSecurityManger.encryptAESKey(useGm, willRequestKey, "GetFaceWillAsrResult:");
        String url = WeOkHttpProvider.getPathEnv() + WeOkHttpProvider.getWillComparePath(useGm);
        GetWillFaceCompareResult.requestExec(WeOkHttpProvider.getWeOkHttp(), url, willRequestKey, encWillRequestKey, useGm, requestType, willReq, bestImages, livenessType, willNonce, willOrderNo
                , flashReq, sdkToken, userId, new BaseCallback() {
                    @Override
                    public void onSuccess(WeReq request, Object response) {
                        GetWillFaceCompareResult.GetWillFaceResultResponse getWillFaceResultResponse = (GetWillFaceCompareResult.GetWillFaceResultResponse) response;
                        WLogger.d("WbFaceWillImpl", "GetWillFaceCompareResult success");

                        // A null response and an empty ciphertext both fail with 51200 and are
                        // tracked as upload server errors.
                        if (getWillFaceResultResponse == null) {
                            WLogger.w("WbFaceWillImpl", "GetWillFaceCompareResult response null!");
                            KycWaSDK.getInstance().trackCustomKVEvent(context, "facepage_upload_server_error", "51200+" + "Reflect Mode upload failed! baseResponse is null！", null);
                            callback.onFailed(WbFaceInnerError.create("WBFaceErrorDomainSeverFailed", "51200", "报文解析异常", "Reflect Mode upload failed! baseResponse is null！"));
                            return;
                        }

                        // As in login, useGm picks encryptBody or enMsg as the ciphertext field.
                        final String enMsg = useGm ? getWillFaceResultResponse.encryptBody : getWillFaceResultResponse.enMsg;
                        if (TextUtils.isEmpty(enMsg)) {
                            String errMsg = "GetWillFaceCompareResult enMsg is null!" + getWillFaceResultResponse.code + "," + getWillFaceResultResponse.msg;
                            WLogger.w("WbFaceWillImpl", errMsg);
                            KycWaSDK.getInstance().trackCustomKVEvent(context, "facepage_upload_server_error", "51200+" + errMsg, null);
                            callback.onFailed(WbFaceInnerError.create("WBFaceErrorDomainSeverFailed", "51200", "报文解析异常", errMsg));
                            return;
                        }
                        WLogger.d("WbFaceWillImpl", "start decry response");
                        FaceWillResult finalResult;
                        try {
                            // A decrypt failure is tracked twice, once as a decrypt failure with
                            // the encrypted key and once as an upload server error. It is then
                            // reported as 11002.
                            finalResult = WbCloudNetSecurityManger.decry(useGm, enMsg, FaceWillResult.class, willRequestKey);
                        } catch (Exception tx) {
                            tx.printStackTrace();
                            String errMsg = "will Result decry finalResult failed!" + tx.toString();
                            WLogger.w("WbFaceWillImpl", errMsg);
                            Properties properties = new Properties();
                            properties.setProperty("enKey", encWillRequestKey);
                            KycWaSDK.getInstance().trackCustomKVEvent(context, "faceservice_data_serialize_decry_fail", errMsg, properties);
                            KycWaSDK.getInstance().trackCustomKVEvent(context, "facepage_upload_server_error", errMsg, null);
                            callback.onFailed(WbFaceInnerError.create("WBFaceErrorDomainSeverFailed",
                                    "11002", "报文解析异常", errMsg));
                            return;
                        }

                        if (finalResult != null) {
                            WLogger.d("WbFaceWillImpl", finalResult.toString());
                            // isRecorded drives the error domain through selectErrorDomain: "1"
                            // keeps WBFaceErrorDomainCompareServer, and any other value, including
                            // null, gives WBFaceErrorDomainSeverFailed.
                            String recordStatus = finalResult.isRecorded;
                            if (!TextUtils.isEmpty(finalResult.code)) {
                                if (finalResult.code.equals("0")) {
                                    KycWaSDK.getInstance().trackCustomKVEvent(context, "facepage_upload_response", null, null);
                                    callback.onSuccess(finalResult);
                                } else {
                                    WLogger.w("WbFaceWillImpl", "code:" + finalResult.code + "; Msg: "
                                            + finalResult.msg);
                                    KycWaSDK.getInstance().trackCustomKVEvent(context, "facepage_upload_server_error", finalResult.code + "+" + finalResult.msg, null);
                                    // The error is built from the result's own fields, and then
                                    // only its domain is overridden.
                                    WbFaceInnerError wbFaceError = WbFaceInnerError.parseFromFinalResult(finalResult);
                                    wbFaceError.domain = selectErrorDomain("WBFaceErrorDomainCompareServer", recordStatus);
                                    callback.onFailed(wbFaceError);
                                }
                            } else {
                                String errMsg = "GetFaceWillResult failed!code is null!" + finalResult.msg;
                                WLogger.e("WbFaceWillImpl", errMsg);
                                KycWaSDK.getInstance().trackCustomKVEvent(context, "facepage_upload_server_error", "51200+" + errMsg, null);
                                WbFaceInnerError error = WbFaceInnerError.create(selectErrorDomain("WBFaceErrorDomainCompareServer", recordStatus),
                                        "51200", "报文解析异常", errMsg);
                                callback.onFailed(error);
                            }
                        }

                    }

                    /**
                     * 首次失败时重试一次，再次失败则回调错误
                     */
                    @Override
                    public void onFailed(WeReq request, WeReq.ErrType errType, int errCode, String errMsg, IOException e) {
                        // On the first failure, a warning is tracked, compareRetried is set and
                        // the same arguments are sent again. Because the flag is set before
                        // resending, a failing retry reaches the reporting branch, which gives
                        // 51100 in WBFaceErrorDomainCompareNetwork.
                        String errorMessage = "getWillResult failed:" + errType + "," + errCode + "," + errMsg;
                        WLogger.e("WbFaceWillImpl", errorMessage);
                        if (compareRetried) {
                            KycWaSDK.getInstance().trackCustomKVEvent(context, "facepage_upload_retry", errorMessage, null);
                            WbFaceInnerError wbFaceError = WbFaceInnerError.create("WBFaceErrorDomainCompareNetwork",
                                    "51100", "网络异常", errorMessage);
                            callback.onFailed(wbFaceError);
                        } else {
                            KycWaSDK.getInstance().trackIMSWarnVEvent(context, "facepage_upload_network_error", errorMessage, null);
                            compareRetried = true;
                            requestWillResult(requestType, willReq, bestImages, livenessType, willNonce, willOrderNo, flashReq, sdkToken, userId, callback);
                        }
                    }
                });
    }

    /**
     * Same encrypted request pattern, with the "UploadFaceWillVideoResult:" label. Unlike the
     * other paths, the URL path here does not depend on useGm.
     */
    private void uploadWillVideo(int videoType, String videoPath, String willNonce, final ProcessCallback callback) {
        WLogger.d("WbFaceWillImpl", "uploadWillVideo");
        final String uploadKey = WbCloudNetSecurityManger.generateAESKey();
        final boolean useGm = WbSecureProviders.isUseGm();
        String desMsgKey = "UploadFaceWillVideoResult:";
        final String encUploadKey = WbCloudNetSecurityManger.encryptAESKey(useGm, uploadKey, desMsgKey);
        String url = WeOkHttpProvider.getPathEnv() + WeOkHttpProvider.getWillUploadVideoPath();
        UploadFaceWillVideo.requestExec(WeOkHttpProvider.getWeOkHttp(), url, uploadKey, encUploadKey, useGm, videoType, videoPath, willNonce, new BaseCallback() {
            @Override
            public void onFailed(WeReq req, WeReq.ErrType errType, int errCode, String errMsg, IOException e) {
                String errorMsg = "uploadWillVideo failed:" + errType + "," + errCode + "," + errMsg;
                WLogger.e("WbFaceWillImpl", errorMsg);
                // Mirrors the compare retry. The first network failure sets uploadRetried and
                // repeats the upload with the same arguments, and a later failure reports 51100.
                if (uploadRetried) {
                    KycWaSDK.getInstance().trackCustomKVEvent(context, "facepage_will_video_upload_network_error", errorMsg, null);
                    WbFaceInnerError wbFaceError = WbFaceInnerError.create("WBFaceErrorDomainCompareNetwork", "51100", "网络异常", errorMsg);
                    callback.onFailed(wbFaceError);
                } else {
                    WLogger.d("WbFaceWillImpl", "RetryUploadWillVideo");
                    KycWaSDK.getInstance().trackCustomKVEvent(context, "facepage_will_video_upload_retry", errorMsg, null);
                    uploadRetried = true;
                    uploadWillVideo(videoType, videoPath, willNonce, callback);
                }

            }

            @Override
            public void onSuccess(WeReq req, Object response) {
                UploadFaceWillVideo.UploadWillVideoResponse uploadWillVideoResponse = (UploadFaceWillVideo.UploadWillVideoResponse) response;
                WLogger.d("WbFaceWillImpl", "uploadWillVideo success");
                if (uploadWillVideoResponse == null) {
                    WLogger.w("WbFaceWillImpl", "uploadWillVideo response null!");
                    KycWaSDK.getInstance().trackCustomKVEvent(context, "facepage_will_video_upload_server_error", "uploadWillVideo response null!", null);
                    callback.onFailed(WbFaceInnerError.create("WBFaceErrorDomainSeverFailed", "51200", "报文解析异常", "uploadWillVideo response null!"));
                    return;
                }
                // The ciphertext is read from enMsg whichever mode useGm selects.
                final String enMsg = uploadWillVideoResponse.enMsg;
                if (TextUtils.isEmpty(enMsg)) {
                    String errMsg = "uploadWillVideo enMsg is null!" + uploadWillVideoResponse.code + "," + uploadWillVideoResponse.msg;
                    WLogger.w("WbFaceWillImpl", errMsg);
                    KycWaSDK.getInstance().trackCustomKVEvent(context, "facepage_will_video_upload_server_error", errMsg, null);
                    callback.onFailed(WbFaceInnerError.create("WBFaceErrorDomainSeverFailed", "51200", "报文解析异常", errMsg));
                    return;
                }
                WLogger.d("WbFaceWillImpl", "start decry response");
                FaceWillVideoUploadResult uploadWillVideoResult;
                try {
                    uploadWillVideoResult = WbCloudNetSecurityManger.decry(useGm, enMsg, FaceWillVideoUploadResult.class, uploadKey);
                } catch (Exception tx) {
                    tx.printStackTrace();
                    String errMsg = "decry WillVideoUpload result failed!" + tx.toString();
                    WLogger.w("WbFaceWillImpl", errMsg);
                    Properties properties = new Properties();
                    properties.setProperty("enKey", encUploadKey);
                    KycWaSDK.getInstance().trackCustomKVEvent(context, "faceservice_data_serialize_decry_fail", errMsg, properties);
                    callback.onFailed(WbFaceInnerError.create("WBFaceErrorDomainSeverFailed",
                            "11002", "报文解析异常", errMsg));
                    return;
                }

                if (uploadWillVideoResult != null) {
                    WLogger.d("WbFaceWillImpl", uploadWillVideoResult.toString());
                    if (!TextUtils.isEmpty(uploadWillVideoResult.code)) {
                        // On success the callback receives null, so no decrypted field reaches the
                        // caller.
                        if (uploadWillVideoResult.code.equals("0")) {
                            KycWaSDK.getInstance().trackCustomKVEvent(context, "facepage_will_video_upload_success", null, null);
                            callback.onSuccess(null);
                        } else {

                            String errMsg = "upload will video failed:" + uploadWillVideoResult.code + "; Msg: "
                                    + uploadWillVideoResult.msg;
                            WLogger.w("WbFaceWillImpl", errMsg);
                            KycWaSDK.getInstance().trackCustomKVEvent(context, "facepage_will_video_upload_server_error", errMsg, null);
                            // A non-zero code passes the server's code and msg directly as the
                            // error's code and message.
                            callback.onFailed(WbFaceInnerError.create("WBFaceErrorDomainSeverFailed", uploadWillVideoResult.code, uploadWillVideoResult.msg, errMsg));
                        }
                    } else {
                        String errMsg = "upload will video code is null! Msg: " + uploadWillVideoResult.msg;
                        WLogger.w("WbFaceWillImpl", errMsg);
                        KycWaSDK.getInstance().trackCustomKVEvent(context, "facepage_will_video_upload_server_error", errMsg, null);
                        callback.onFailed(WbFaceInnerError.create("WBFaceErrorDomainSeverFailed", "51200", "报文解析异常", errMsg));
                    }
                }
            }
        });
    }

    /**
     * Example: ("WBFaceErrorDomainCompareServer", "1") returns the first argument, while a status
     * of "0" or null returns "WBFaceErrorDomainSeverFailed". The literal is the receiver of
     * equals, so a null status is accepted.
     */
    public static String selectErrorDomain(String originalDomain, String recordStatus) {
        if ("1".equals(recordStatus)) {
            return originalDomain;
        }
        return "WBFaceErrorDomainSeverFailed";
    }

    private void requestWillRes(final ProcessCallback<WbFaceWillContent> callback) {
        WLogger.d("WbFaceWillImpl", "getWillResRequest");
        // Same key scheme, with the "GetFaceWillRes:" label and no URL built here. The reply goes
        // to a WbFaceWillImplClosure3 built from this instance, the callback, useGm and both keys.
        final String getWillResKey = WbCloudNetSecurityManger.generateAESKey();
        final boolean useGm = WbSecureProviders.isUseGm();
        final String encGetWillResKey = WbCloudNetSecurityManger.encryptAESKey(useGm, getWillResKey, "GetFaceWillRes:");
        // The analytics event is sent before the request starts.
        KycWaSDK.getInstance().trackCustomKVEvent(context, "facepage_get_will_res", null, null);
        GetFaceWillRes.requestExec(WeOkHttpProvider.getWeOkHttp(), getWillResKey, encGetWillResKey, useGm,
                new WbFaceWillImplClosure3(this, callback, useGm, getWillResKey, encGetWillResKey));
    }

    /**
     * Static, so it takes the instance explicitly for its tips and context. With non-null data,
     * each path calls the callback exactly once. User-facing messages come from
     * impl.uiTips.kyc_get_error, so they follow the tips set at onEnterFaceLivePage.
     */
    public static void handleWillRes(WbFaceWillImpl impl, FaceWillResResult data, ProcessCallback callback) {
        if (data != null) {
            if (TextUtils.isEmpty(data.code)) {
                WLogger.w("WbFaceWillImpl", "GetWillRes code is null!");
                callback.onFailed(WbFaceInnerError.create("WBFaceErrorDomainGetInfoServer",
                        "31200", impl.uiTips.kyc_get_error,
                        "GetWillRes code is null!"));
                return;
            }
            if (data.code.equals("0")) {
                WbFaceWillContent[] contents = data.willContentList;
                // Only the first entry is used: with three contents, contents[0] is returned and
                // the other two are ignored. A null or empty list fails with 31200.
                if (contents == null || contents.length <= 0) {
                    WLogger.e("WbFaceWillImpl", "no WbFaceWillContents!");
                    callback.onFailed(WbFaceInnerError.create("WBFaceErrorDomainGetInfoServer",
                            "31200", impl.uiTips.kyc_get_error,
                            "GetWillRes WbFaceWillContents is null!"));
                    return;
                }
                WbFaceWillContent willContent = contents[0];
                // The chosen content must carry questionAudio. Without it the call fails with
                // 31200, and the success event is not tracked.
                if (TextUtils.isEmpty(willContent.questionAudio)) {
                    callback.onFailed(WbFaceInnerError.create("WBFaceErrorDomainGetInfoServer",
                            "31200", impl.uiTips.kyc_get_error,
                            "GetWillRes question audio is null!"));
                    return;
                }
                KycWaSDK.getInstance().trackCustomKVEvent(impl.context, "facepage_get_will_res_success", null, null);
                callback.onSuccess(willContent);
            } else {

                WLogger.w("WbFaceWillImpl", "code:" + data.code + "; Msg: "
                        + data.msg);
                // The detail joins code and msg with no separator, so "5" and "busy" give "5busy".
                callback.onFailed(WbFaceInnerError.create("WBFaceErrorDomainGetInfoServer", data.code,
                        impl.uiTips.kyc_get_error,
                        data.code + data.msg));
            }
        }
    }
}
