/*
 * Two stateless Android helpers: one converts density-independent pixels to physical pixels, the
 * other turns a Bitmap into a single-line base64 JPEG string.
 */
package com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

public final class ImageUtils {
    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel. Example: 10 dp at density
        // 2.75 gives 27.5 + 0.5 = 28.0, which is 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static String toBase64(Bitmap bitmap) {
        String unicodeString = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        // A null or recycled bitmap returns null without compressing, and any exception during
        // encoding also yields null.
        if (bitmap != null && !bitmap.isRecycled()) {
            try {
                byteArrayOutputStream = new ByteArrayOutputStream();
                // JPEG at quality 80; NO_WRAP keeps the base64 output free of line breaks.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream);
                byteArrayOutputStream.flush();
                byteArrayOutputStream.close();
                byte[] byteArray = byteArrayOutputStream.toByteArray();
                unicodeString = Base64.encodeToString(byteArray, Base64.NO_WRAP);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (byteArrayOutputStream != null) {
                    try {
                        byteArrayOutputStream.flush();
                        byteArrayOutputStream.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return unicodeString;
    }
}
