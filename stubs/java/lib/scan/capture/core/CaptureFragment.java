/* Stand-in for the QR/barcode scanner fragment (lib.scan.capture.core.CaptureFragment, also seen in the app as
 * shared.scanner.lib.capture.CaptureFragment), a library that Maven Central does not serve. The camera is a device, so
 * this fragment reads an image file instead: when started it takes the file named by the system property
 * "scanner.image", else the newest image in the app's external Pictures folder, decodes a QR code or barcode from it
 * with zxing core (MultiFormatReader over an RGBLuminanceSource of the decoded Bitmap), and reports the text, or a
 * cancel when there is no image or no code, through {@link #callback} on the main Looper. Its view is the layout whose
 * id the arguments carry under "layout_id", else a plain view built in code. */
package lib.scan.capture.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.EnumMap;
import java.util.Locale;
import java.util.Map;

public class CaptureFragment extends Fragment {
    /** Argument key of the layout to show as the fragment's view. */
    public static final String ARG_LAYOUT_ID = "layout_id";
    /** System property naming the image file to scan. */
    public static final String IMAGE_PROPERTY = "scanner.image";

    private static final String TAG = "CaptureFragment";
    /** Larger images are sampled down to about this many pixels on their long side before decoding. */
    private static final int MAX_SIDE = 2048;

    /** Hears the scan result; set by the app before the fragment is added. */
    public CaptureCallback callback;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean scanStarted;
    private volatile boolean destroyed;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        int layoutId = args != null ? args.getInt(ARG_LAYOUT_ID, 0) : 0;
        if (layoutId != 0) {
            return inflater.inflate(layoutId, container, false);
        }
        Context context = inflater.getContext();
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);
        TextView hint = new TextView(context);
        hint.setText("将二维码/条码放入框内，即可自动扫描");
        hint.setTextColor(Color.WHITE);
        hint.setGravity(Gravity.CENTER);
        root.addView(hint, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (scanStarted) {
            return;
        }
        scanStarted = true;
        final Context appContext = requireContext().getApplicationContext();
        new Thread(() -> scan(appContext), "CaptureFragment-decode").start();
    }

    @Override
    public void onDestroy() {
        destroyed = true;
        super.onDestroy();
    }

    private void scan(Context context) {
        Bitmap bitmap = null;
        String text = null;
        File file = imageFile(context);
        if (file == null) {
            Log.w(TAG, "no image to scan: set -D" + IMAGE_PROPERTY + " or put one in "
                    + context.getExternalFilesDir(Environment.DIRECTORY_PICTURES));
        } else {
            bitmap = decodeBitmap(file);
            if (bitmap == null) {
                Log.w(TAG, "not a readable image: " + file);
            } else {
                text = decode(bitmap);
                if (text == null) {
                    Log.w(TAG, "no QR code or barcode found in " + file);
                }
            }
        }
        final Bitmap image = bitmap;
        final String result = text;
        mainHandler.post(() -> deliver(image, result));
    }

    private void deliver(Bitmap bitmap, String text) {
        CaptureCallback target = callback;
        if (destroyed || target == null) {
            return;
        }
        if (text != null) {
            target.onScanResult(bitmap, text);
        } else {
            target.onCancel();
        }
    }

    /** The file named by the system property, else the newest image in the app's external Pictures folder. */
    static File imageFile(Context context) {
        String path = System.getProperty(IMAGE_PROPERTY);
        if (path != null && !path.isEmpty()) {
            File file = new File(path);
            return file.isFile() ? file : null;
        }
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File[] files = dir != null ? dir.listFiles() : null;
        File newest = null;
        if (files != null) {
            for (File file : files) {
                if (file.isFile() && isImage(file.getName())
                        && (newest == null || file.lastModified() > newest.lastModified())) {
                    newest = file;
                }
            }
        }
        return newest;
    }

    private static boolean isImage(String name) {
        String n = name.toLowerCase(Locale.ROOT);
        return n.endsWith(".png") || n.endsWith(".jpg") || n.endsWith(".jpeg") || n.endsWith(".webp")
                || n.endsWith(".bmp") || n.endsWith(".gif");
    }

    /** Decodes the image from its bytes (sampled down when large), or null when it is not a readable image. */
    private static Bitmap decodeBitmap(File file) {
        byte[] data;
        try {
            data = Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            Log.w(TAG, "cannot read " + file, e);
            return null;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, bounds);
        int sample = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }

    /** The text of the QR code or barcode in bitmap, or null when none is found. */
    static String decode(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (width <= 0 || height <= 0) {
            return null;
        }
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        LuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        MultiFormatReader reader = new MultiFormatReader();
        reader.setHints(hints);
        BinaryBitmap[] attempts = {
                new BinaryBitmap(new HybridBinarizer(source)),
                new BinaryBitmap(new GlobalHistogramBinarizer(source)),
        };
        for (BinaryBitmap attempt : attempts) {
            try {
                return reader.decodeWithState(attempt).getText();
            } catch (ReaderException e) {
                // try the next binarizer
            } finally {
                reader.reset();
            }
        }
        return null;
    }
}
