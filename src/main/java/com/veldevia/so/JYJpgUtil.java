/*
 * Binds two static natives from the JYJpgUtil library, which loads with the class; each returns an
 * int and passes output back through a BufParam.
 */
package com.veldevia.so;

import com.veldevia.so.struct.BufParam;
import com.veldevia.so.struct.ValueMap;

public class JYJpgUtil {
    static {
        System.loadLibrary("JYJpgUtil");
    }

    public native static int getJpgRGB(byte[] jpgbuf, int len, ValueMap info, BufParam bufParam);

    public native static int getJpgBuf(byte[] rgb, int nWidth, int nHeight, int format, int bitsPerPixel, BufParam bufParam);
}
