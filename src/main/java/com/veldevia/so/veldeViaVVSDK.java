/*
 * Declares the native SDK methods that JYManager drives, and loads three libraries once when the
 * class initializes. Methods that take an int instance act on a handle from createInstance. The
 * package_ methods form the clear, set-value and verify sequence that JYManager uses for its
 * license check.
 */
package com.veldevia.so;

import com.veldevia.so.struct.BufParam;
import com.veldevia.so.struct.ValueMap;
import com.veldevia.so.struct.jyDataParam;
import com.veldevia.so.struct.jyDate;
import com.veldevia.so.struct.jyVersionParam;

public class veldeViaVVSDK {

    static {
        System.loadLibrary("JY_DT60");
        System.loadLibrary("JY_VVSDK");
        // JYJpgUtil also loads this library in its own static block; a repeated loadLibrary of the
        // same name is ignored.
        System.loadLibrary("JYJpgUtil");
    }

    public static veldeViaVVSDK mInstance;


    /**
     * Creates the shared object lazily, without synchronization of its own.
     */
    public static veldeViaVVSDK getInstance() {
        if (mInstance == null) {
            mInstance = new veldeViaVVSDK();
        }
        return mInstance;
    }

    public native int createInstance();

    public native int pushModel(int modelType, byte[] modelBuffer);

    public native int pushCaptureImg(byte[] pData, int Width, int Height);

    public native int pushData(int instance, int modelType, byte[] pImg, int iWidth, int iHeight);

    public native int getFrameValue(int instance, ValueMap frameInfo);

    public native int releaseInstance(int instance);

    public native int package_virefy(BufParam dataBuf);

    public native void package_clear();

    public native int package_setValue(int id, byte[] szValue);

    public native int getVersion(jyVersionParam version);

    public native int package_getDate(jyDate outDate, jyDate inDate);

    public native int getPicDataArray(jyDataParam datParam);


    public native int clearAllCaptureImg();
}
