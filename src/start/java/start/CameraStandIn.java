package start;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Environment;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Stand-in for the camera (android.hardware.Camera), a device the host does not have: a picture taken is the newest
 * image file of the folder the gallery stand-in lists (the system property picture.gallery.dir, else the app's
 * external Pictures folder), handed over as the picture's bytes; a plain grey frame when the folder has none.
 */
@Implements(Camera.class)
public class CameraStandIn extends ShadowCamera {
    @RealObject
    private Camera camera;

    @Implementation
    @Override
    protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
        if (shutter != null) {
            shutter.onShutter();
        }
        if (raw != null) {
            raw.onPictureTaken(null, camera);
        }
        if (jpeg != null) {
            jpeg.onPictureTaken(picture(), camera);
        }
    }

    /** The bytes of the newest image file of the picture folder, else of a plain grey frame. */
    public static byte[] picture() {
        File newest = null;
        File[] files = folder().listFiles();
        for (int i = 0; files != null && i < files.length; i++) {
            String name = files[i].getName().toLowerCase();
            if (files[i].isFile() && (name.endsWith(".png") || name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".webp"))
                    && (newest == null || files[i].lastModified() > newest.lastModified())) {
                newest = files[i];
            }
        }
        try {
            if (newest != null) {
                return Files.readAllBytes(newest.toPath());
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        Bitmap frame = Bitmap.createBitmap(320, 200, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.GRAY);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    public static File folder() {
        String dir = System.getProperty("picture.gallery.dir");
        if (dir != null && !dir.isEmpty()) {
            return new File(dir);
        }
        Application app = RuntimeEnvironment.getApplication();
        return app.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
    }
}
