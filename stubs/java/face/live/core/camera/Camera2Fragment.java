/* Stand-in for the liveness engine's front-camera fragment (face.live.core.camera.Camera2Fragment), not served. The
 * camera is a device, so this fragment takes its pictures from the system property "face.image": an image file, or a
 * folder whose image files are the frames of a recording, shown in turn by name (and again from the first). A
 * picture's PNG text chunks describe what it shows (the face and its pose, see the README); the engine's stand-in reads
 * that description for the frames it is given (scene). When it starts it marks the controller ready and runs the task
 * LiveFragment left pending; while it is resumed it pushes the next picture as an RGB frame (3 bytes a pixel) to the
 * controller's session every 200 ms. Without a picture no frames come and the session's own step timeout ends the
 * check. */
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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

import org.w3c.dom.Node;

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
    /** What each frame given out shows (its picture's text chunks), by the frame's pixels. */
    private static final Map<byte[], Map<String, String>> SCENES = Collections.synchronizedMap(new WeakHashMap<byte[], Map<String, String>>());

    public CameraType cameraType = CameraType.FONT;

    private final TaskController controller;
    private HandlerThread frameThread;
    private Handler frameHandler;
    private List<BitmapInfo> frames;
    private int next;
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
                if (frames == null) {
                    frames = readFrames();
                }
                if (!frames.isEmpty()) {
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
                session.pushFrame(frames.get(next++ % frames.size()));
            }
            frameHandler.postDelayed(this, FRAME_INTERVAL_MS);
        }
    };

    /** What the picture of a frame this camera gave out shows, or null for other pixels. */
    public static Map<String, String> scene(byte[] rgb) {
        return SCENES.get(rgb);
    }

    /** The pictures of the image file, or of the image files of the folder by name, as RGB frames. */
    private static List<BitmapInfo> readFrames() {
        List<BitmapInfo> frames = new ArrayList<>();
        String path = System.getProperty(IMAGE_PROPERTY);
        if (path == null || path.isEmpty()) {
            Log.w(TAG, "no picture: set -D" + IMAGE_PROPERTY);
            return frames;
        }
        File[] files = new File(path).isDirectory() ? new File(path).listFiles() : new File[]{new File(path)};
        Arrays.sort(files);
        for (File file : files) {
            BitmapInfo frame = readFrame(file);
            if (frame != null) {
                frames.add(frame);
            }
        }
        return frames;
    }

    /** The picture of the image file as an RGB frame, or null when it is not a readable image. */
    private static BitmapInfo readFrame(File file) {
        Bitmap bitmap = null;
        byte[] data = null;
        try {
            data = Files.readAllBytes(file.toPath());
            bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        } catch (IOException e) {
            Log.w(TAG, "cannot read " + file, e);
        }
        if (bitmap == null) {
            Log.w(TAG, "not a readable image: " + file);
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
        SCENES.put(rgb, pngText(file));
        return new BitmapInfo(rgb, width, height);
    }

    /** The keywords and texts of a PNG file's text chunks; none for other files. */
    private static Map<String, String> pngText(File file) {
        Map<String, String> text = new HashMap<>();
        try (ImageInputStream in = ImageIO.createImageInputStream(file)) {
            java.util.Iterator<ImageReader> readers = ImageIO.getImageReadersByFormatName("png");
            ImageReader reader = readers.next();
            reader.setInput(in);
            Node root = reader.getImageMetadata(0).getAsTree("javax_imageio_png_1.0");
            for (Node chunk = root.getFirstChild(); chunk != null; chunk = chunk.getNextSibling()) {
                if (chunk.getNodeName().equals("tEXt")) {
                    for (Node entry = chunk.getFirstChild(); entry != null; entry = entry.getNextSibling()) {
                        text.put(entry.getAttributes().getNamedItem("keyword").getNodeValue(),
                                entry.getAttributes().getNamedItem("value").getNodeValue());
                    }
                }
            }
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "no text chunks in " + file);
        }
        return text;
    }
}
