/* Stand-in for the liveness engine's front-camera fragment (face.live.core.camera.Camera2Fragment), not served. The
 * camera is a device, so this fragment takes its picture from the image file named by the system property
 * "face.image". When it starts it marks the controller ready and runs the task LiveFragment left pending; while it is
 * resumed it pushes the picture as an RGB frame (3 bytes a pixel) to the controller's session every 200 ms. Without a
 * picture no frames come and the session's own step timeout ends the check. */
package face.live.core.camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.veldevia.so.struct.BitmapInfo;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import face.live.core.CameraType;
import verify.action.VerifySession;
import verify.start.TaskController;

public class Camera2Fragment extends Fragment {
    /** System property naming the image file the camera shows. */
    public static final String IMAGE_PROPERTY = "face.image";

    private static final String TAG = "Camera2Fragment";
    private static final long FRAME_INTERVAL_MS = 200;
    /** Pictures are scaled to at most this many pixels on their long side. */
    private static final int MAX_SIDE = 640;

    public CameraType cameraType = CameraType.FONT;

    private final TaskController controller;
    private HandlerThread frameThread;
    private Handler frameHandler;
    private BitmapInfo frame;
    private volatile boolean resumed;

    public Camera2Fragment(TaskController controller) {
        this.controller = controller;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout preview = new FrameLayout(inflater.getContext());
        preview.setBackgroundColor(Color.BLACK);
        return preview;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        frameThread = new HandlerThread(TAG);
        frameThread.start();
        frameHandler = new Handler(frameThread.getLooper());
        frameHandler.post(new Runnable() {
            @Override
            public void run() {
                if (frame == null) {
                    frame = readFrame();
                }
                if (frame != null) {
                    frameHandler.postDelayed(pushFrame, FRAME_INTERVAL_MS);
                }
            }
        });
        // the camera is open: start the task that waits for it
        controller.ready = true;
        Runnable pending = controller.pendingTask;
        if (pending != null) {
            pending.run();
        }
    }

    @Override
    public void onPause() {
        resumed = false;
        controller.ready = false;
        frameThread.quitSafely();
        super.onPause();
    }

    private final Runnable pushFrame = new Runnable() {
        @Override
        public void run() {
            if (!resumed) {
                return;
            }
            VerifySession session = controller.session;
            if (session != null) {
                session.pushFrame(frame);
            }
            frameHandler.postDelayed(this, FRAME_INTERVAL_MS);
        }
    };

    /** The picture of the image file as an RGB frame, or null when there is none. */
    private static BitmapInfo readFrame() {
        String path = System.getProperty(IMAGE_PROPERTY);
        if (path == null || path.isEmpty()) {
            Log.w(TAG, "no picture: set -D" + IMAGE_PROPERTY);
            return null;
        }
        Bitmap bitmap = null;
        try {
            byte[] data = Files.readAllBytes(new File(path).toPath());
            bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        } catch (IOException e) {
            Log.w(TAG, "cannot read " + path, e);
        }
        if (bitmap == null) {
            Log.w(TAG, "not a readable image: " + path);
            return null;
        }
        float scale = Math.min(1f, (float) MAX_SIDE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        int width = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int height = Math.max(1, Math.round(bitmap.getHeight() * scale));
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
        int[] pixels = new int[width * height];
        scaled.getPixels(pixels, 0, width, 0, 0, width, height);
        byte[] rgb = new byte[pixels.length * 3];
        for (int i = 0; i < pixels.length; i++) {
            rgb[i * 3] = (byte) Color.red(pixels[i]);
            rgb[i * 3 + 1] = (byte) Color.green(pixels[i]);
            rgb[i * 3 + 2] = (byte) Color.blue(pixels[i]);
        }
        return new BitmapInfo(rgb, width, height);
    }
}
