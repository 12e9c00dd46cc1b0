/*
 * Output holder; set stores a copy of the given bytes, and null input keeps the previous DataBuf.
 */
package com.veldevia.so.struct;

public class BufParam {
    public byte[] DataBuf = null;

    public void set(byte[] data) {
        if (data == null)
            return;
        DataBuf = new byte[data.length];
        System.arraycopy(data, 0, DataBuf, 0, data.length);
    }
}
