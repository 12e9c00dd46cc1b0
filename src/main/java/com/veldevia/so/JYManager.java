/*
 * Wraps the veldeViaVVSDK natives in a process-wide singleton. initialize stores the context and
 * license. init then verifies the license, pushes five model assets and creates the native
 * instance handle that later calls pass back. Every native call except getSOVersion runs under the
 * shared static mLock. initialize must come before getInstance, and init must succeed before the
 * handle is valid.
 */
package com.veldevia.so;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvavex.sdk.live.enums.ActionType;
import com.veldevia.so.struct.BitmapInfo;
import com.veldevia.so.struct.BufParam;
import com.veldevia.so.struct.ValueMap;
import com.veldevia.so.struct.jyDataParam;
import com.veldevia.so.struct.jyVersionParam;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

public final class JYManager {
    public static final String TAG = "JYManager";
    @NonNull
    public static final Object mLock = new Object();
    @NonNull
    public static final String SDK_VERSION = "1.5.2";
    /**
     * Set by initialize and replaced by any later call; getInstance throws while it is still null.
     */
    public static JYManager jyManager = null;

    /**
     * The type code pushModel receives for the jyDT asset; the other four models use ActionType
     * values instead.
     */
    public final int MODEL_TYPE_DT = 0x01;

    public String license;
    /**
     * The handle returned by createInstance; it only means something while isInited is true, which
     * needs a result of zero or more.
     */
    public int instance;
    public Context context;
    public ArrayList<byte[]> photos;
    public boolean isInited;

    public JYManager(Context context, @NonNull String license) {
        this.context = context;
        this.license = license;
        this.photos = new ArrayList<>();
    }

    public static final JYManager getInstance() {
        if (null == jyManager)
            throw new IllegalStateException("未执行 JYManager.initialize方法");
        return jyManager;
    }

    /**
     * This is not synchronized; each call builds a fresh manager with isInited false.
     */
    public static void initialize(Context context, @NonNull String license) {
        jyManager = new JYManager(context, license);
    }

    @NonNull
    public String getSDKVersion() {
        return SDK_VERSION;
    }

    @Nullable
    public String getSOVersion() {
        // Returns null before init succeeds, and also when getVersion returns anything other than
        // zero.
        if (isInited) {
            jyVersionParam param = new jyVersionParam();
            if (instance().getVersion(param) == 0) {
                return param.getVersion();
            }
        }
        return null;
    }

    private veldeViaVVSDK instance() {
        return veldeViaVVSDK.getInstance();
    }

    /**
     * Loops because read may return fewer bytes than asked for; a -1 before buf is full raises
     * IOException rather than leaving a zero-filled tail.
     */
    private static void readFully(InputStream is, byte[] buf) throws IOException {
        int off = 0;
        while (off < buf.length) {
            int n = is.read(buf, off, buf.length - off);
            if (n < 0) throw new IOException("unexpected end of stream");
            off += n;
        }
    }

    /**
     * The native side fills frameInfo's map for this handle; its status code comes back unchanged.
     */
    public int getFrameValue(final ValueMap frameInfo) {
        synchronized (mLock) {
            return instance().getFrameValue(instance, frameInfo);
        }
    }

    /**
     * Clears the native package store, then sets the package name, the certificate SHA-1 hex and
     * the license under ids 0, 0 and 100. A verify result of zero counts as authorized.
     */
    private boolean virefyLicense() {
        instance().package_clear();
        instance().package_setValue(0, context.getPackageName().getBytes());
        instance().package_setValue(0, getSignature().getBytes());
        instance().package_setValue(100, license.getBytes());
        return instance().package_virefy(new BufParam()) == 0;
    }

    /**
     * Hashes the first signing certificate with SHA-1 into lowercase hex. It returns "error!" when
     * SHA-1 is unavailable and null when there are no signers.
     */
    private String getSignature() {
        String sha1 = null;
        PackageManager pm = context.getPackageManager();
        String packageName = context.getPackageName();
        Signature[] signatures = null;
        try {
            int flag = PackageManager.GET_SIGNATURES;
            // API 28 and later read signers from signingInfo; older releases read the signatures
            // field.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                flag = PackageManager.GET_SIGNING_CERTIFICATES;
                signatures = pm.getPackageInfo(packageName, flag).signingInfo.getApkContentsSigners();
            } else {
                signatures = pm.getPackageInfo(packageName, flag).signatures;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        assert signatures != null;
        if (signatures.length > 0) {
            byte[] cert = signatures[0].toByteArray();
            try {
                MessageDigest md = MessageDigest.getInstance("SHA1");
                if (null != md) {
                    byte[] publicKey = md.digest(cert);
                    StringBuilder hexString = new StringBuilder();
                    // OR-ing with 0x100 keeps a leading zero: byte 0x0a becomes "10a", and
                    // substring(1,3) gives "0a". A 20-byte digest yields 40 characters.
                    for (byte b : publicKey) {
                        // two lowercase hex digits per byte
                        hexString.append(Integer.toHexString(b & 0xff | 0x100).substring(1, 3));
                    }
                    sha1 = hexString.toString();
                } else {
                    sha1 = "error!";
                }
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                sha1 = "error!";
            }
        }
        return sha1;
    }

    /**
     * A failed license check throws IllegalStateException. A negative pushModel result or an
     * IOException returns false at once and leaves isInited as it was.
     */
    public boolean init() {
        synchronized (mLock) {
            try {
                if (!virefyLicense()) throw new IllegalStateException("未获得授权");
                InputStream is = context.getAssets().open("jyDT_HalfFloatModel.dat");
                // The buffer is sized from available(), and readFully must then fill exactly that
                // many bytes.
                byte[] model = new byte[is.available()];
                readFully(is, model);
                is.close();
                if (instance().pushModel(MODEL_TYPE_DT, model) < 0) return false;


                is = context.getAssets().open("jyEyeClose_HalfFloatModel.dat");
                model = new byte[is.available()];
                readFully(is, model);
                is.close();
                // The action models are keyed by ActionType values: EYE here, then NOD, SHAKE and
                // MOUTH.
                if (instance().pushModel(ActionType.EYE.getValue(), model) < 0) return false;

                is = context.getAssets().open("jyHeadNod_HalfFloatModel.dat");
                model = new byte[is.available()];
                readFully(is, model);
                is.close();
                if (instance().pushModel(ActionType.NOD.getValue(), model) < 0) return false;

                is = context.getAssets().open("jyHeadShake_HalfFloatModel.dat");
                model = new byte[is.available()];
                readFully(is, model);
                is.close();
                if (instance().pushModel(ActionType.SHAKE.getValue(), model) < 0) return false;

                is = context.getAssets().open("jyOpenMouth_HalfFloatModel.dat");
                model = new byte[is.available()];
                readFully(is, model);
                is.close();
                if (instance().pushModel(ActionType.MOUTH.getValue(), model) < 0) return false;

                instance = instance().createInstance();
                isInited = instance >= 0;
                return isInited;
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        }
    }

    public boolean isInited() {
        return isInited;
    }

    /**
     * Unlike pushData, this passes no instance handle.
     */
    public int pushCaptureImg(final BitmapInfo bitmapInfo) {
        synchronized (mLock) {
            return instance().pushCaptureImg(bitmapInfo.getRgb(),
                    bitmapInfo.getWidth(),
                    bitmapInfo.getHeight());
        }
    }

    public int clearAllCaptureImg() {
        synchronized (mLock) {
            return instance().clearAllCaptureImg();
        }
    }

    /**
     * The id reaches the native parameter named modelType, for example an ActionType value.
     */
    public int pushData(int id, final BitmapInfo bitmapInfo) {
        synchronized (mLock) {
            return instance().pushData(instance,
                    id,
                    bitmapInfo.getRgb(),
                    bitmapInfo.getWidth(),
                    bitmapInfo.getHeight());
        }
    }

    /**
     * Calls releaseInstance only when a handle exists; isInited is cleared either way, so a second
     * call skips the native side.
     */
    public void release() {
        synchronized (mLock) {
            if (isInited) {
                instance().releaseInstance(instance);
            }
            isInited = false;
        }
    }

    public ArrayList<byte[]> getPhotos() {
        return photos;
    }

    public int getPicDataArray(final jyDataParam datParam) {
        synchronized (mLock) {
            return instance().getPicDataArray(datParam);
        }
    }
}
