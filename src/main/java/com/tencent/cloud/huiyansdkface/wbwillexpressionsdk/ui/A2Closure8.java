/*
 * Handles the result of a PixelCopy request for a view. On success the filled bitmap is encoded to
 * Base64 and stored on the fragment as the screenshot. On any other result, the fragment's
 * startScreenshot is called with the same view.
 */
package com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.ui;

import android.graphics.Bitmap;
import android.view.PixelCopy;
import android.view.View;

import com.tencent.cloud.huiyansdkface.normal.tools.WLogger;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.util.ImageUtils;

public final class A2Closure8 implements PixelCopy.OnPixelCopyFinishedListener
{
    public final FaceWillFragment outer;
    public final Bitmap val$bitmap;
    public final View val$view;

    public A2Closure8(final FaceWillFragment fragment, final Bitmap bitmap, final View view) {
        this.outer = fragment;
        this.val$bitmap = bitmap;
        this.val$view = view;
    }

    @Override
    public final void onPixelCopyFinished(final int result) {
        // The bitmap holds copied pixels only when the result is SUCCESS, so it is encoded only in
        // this branch.
        if (result == PixelCopy.SUCCESS) {
            WLogger.d("FaceWillFragment", "PixelCopy SUCCESS!");
            FaceWillFragment.setScreenshotBase64(this.outer, ImageUtils.toBase64(this.val$bitmap));
        }
        else {
            // fall back to capturing the view another way
            WLogger.w("FaceWillFragment", "PixelCopy FAILED!");
            FaceWillFragment.startScreenshot(this.outer, this.val$view);
        }
    }
}
