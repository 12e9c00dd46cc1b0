package start;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.veldevia.so.JYJpgUtil;
import com.veldevia.so.struct.BufParam;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.ByteArrayOutputStream;

/**
 * Stand-in for the liveness engine's native JPEG helper (com.veldevia.so.JYJpgUtil over libJYJpgUtil), which has no
 * native library here: an RGB frame (3 bytes a pixel) is encoded as a JPEG through Android's Bitmap, at the quality
 * asked for.
 */
@Implements(JYJpgUtil.class)
public class JYJpgStandIn {
    /** The native library is not loaded. */
    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected static int getJpgBuf(byte[] rgb, int width, int height, int quality, int bitsPerPixel, BufParam bufParam) {
        if (rgb == null || width <= 0 || height <= 0 || rgb.length < width * height * 3) {
            return -1;
        }
        bufParam.set(jpeg(rgb, width, height, quality));
        return 0;
    }

    /** The JPEG of an RGB frame. */
    public static byte[] jpeg(byte[] rgb, int width, int height, int quality) {
        int[] pixels = new int[width * height];
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = Color.rgb(rgb[i * 3] & 0xff, rgb[i * 3 + 1] & 0xff, rgb[i * 3 + 2] & 0xff);
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, Math.max(0, Math.min(100, quality)), out);
        return out.toByteArray();
    }
}
