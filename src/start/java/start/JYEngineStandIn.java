package start;

import com.veldevia.so.ResultCode;
import com.veldevia.so.struct.BufParam;
import com.veldevia.so.struct.FrameInfo;
import com.veldevia.so.struct.ValueMap;
import com.veldevia.so.struct.jyDataParam;
import com.veldevia.so.veldeViaVVSDK;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import face.live.core.camera.Camera2Fragment;

/**
 * Stand-in for the native liveness engine (com.veldevia.so.veldeViaVVSDK over libJY_DT60 and libJY_VVSDK), which has
 * no native library here. The licence check always refuses (the engine's licence cannot be had here); a model is taken when it
 * has content, and an instance is made once the face-detection model (0x01) is in. A frame is looked at as the camera's
 * stand-in describes its picture (Camera2Fragment.scene): its "face" (left, top, right, bottom in percent of the
 * picture) and the values the engine measures, under FrameInfo's names (eyeClose, mouth, headUp, headDown, headLeft,
 * headRight, yaw, pitch, roll, dtScore; 0 when not given); a picture without a face is FACE_MISS. The result of a check
 * is the JPEG of the first picture captured.
 */
@Implements(veldeViaVVSDK.class)
public class JYEngineStandIn {
    public static final int MODEL_DT = 0x01;
    public static final String[] KEYS = {"eyeClose", "mouth", "headUp", "headDown", "headLeft", "headRight", "yaw", "pitch", "roll", "dtScore"};
    public static final int[] FRAME_KEYS = {FrameInfo.KEY_EYE_CLOSE, FrameInfo.KEY_MOUTH, FrameInfo.KEY_HEAD_UP,
            FrameInfo.KEY_HEAD_DOWN, FrameInfo.KEY_HEAD_LEFT, FrameInfo.KEY_HEAD_RIGHT, FrameInfo.KEY_YAW,
            FrameInfo.KEY_PITCH, FrameInfo.KEY_ROLL, FrameInfo.KEY_DTSCORE};

    private final Map<Integer, String> packageValues = new HashMap<>();
    private final Set<Integer> models = new HashSet<>();
    private final List<byte[]> captures = new ArrayList<>();
    private int instance = -1;
    private int instances;
    private Map<String, String> scene;
    private int width;
    private int height;

    /** The native libraries are not loaded. */
    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected void package_clear() {
        packageValues.clear();
    }

    @Implementation
    protected int package_setValue(int id, byte[] value) {
        packageValues.put(id, value == null ? "" : new String(value));
        return 0;
    }

    @Implementation
    protected int package_virefy(BufParam dataBuf) {
        return -1;
    }

    @Implementation
    protected int pushModel(int modelType, byte[] model) {
        if (model == null || model.length == 0) {
            return -1;
        }
        models.add(modelType);
        return 0;
    }

    @Implementation
    protected int createInstance() {
        instance = models.contains(MODEL_DT) ? ++instances : -1;
        return instance;
    }

    @Implementation
    protected int releaseInstance(int handle) {
        if (handle == instance) {
            instance = -1;
        }
        return 0;
    }

    @Implementation
    protected int pushData(int handle, int modelType, byte[] rgb, int frameWidth, int frameHeight) {
        scene = null;
        for (int bit = 1; bit != 0; bit <<= 1) {
            if ((modelType & bit) != 0 && !models.contains(bit)) {
                return ResultCode.UN_INIT;
            }
        }
        if (handle != instance || instance < 0) {
            return ResultCode.UN_INIT;
        }
        Map<String, String> seen = Camera2Fragment.scene(rgb);
        if (seen == null || face(seen) == null) {
            return ResultCode.FACE_MISS;
        }
        scene = seen;
        width = frameWidth;
        height = frameHeight;
        return ResultCode.OK;
    }

    @Implementation
    protected int getFrameValue(int handle, ValueMap frameInfo) {
        if (handle != instance || scene == null) {
            return ResultCode.UN_INIT;
        }
        int[] face = face(scene);
        frameInfo.set(FrameInfo.KEY_LEFT, face[0] * width / 100);
        frameInfo.set(FrameInfo.KEY_TOP, face[1] * height / 100);
        frameInfo.set(FrameInfo.KEY_RIGHT, face[2] * width / 100);
        frameInfo.set(FrameInfo.KEY_BOTTOM, face[3] * height / 100);
        for (int i = 0; i < KEYS.length; i++) {
            frameInfo.set(FRAME_KEYS[i], number(scene.get(KEYS[i])));
        }
        return ResultCode.OK;
    }

    @Implementation
    protected int pushCaptureImg(byte[] rgb, int frameWidth, int frameHeight) {
        captures.add(JYJpgStandIn.jpeg(rgb, frameWidth, frameHeight, 90));
        return 0;
    }

    @Implementation
    protected int clearAllCaptureImg() {
        captures.clear();
        return 0;
    }

    @Implementation
    protected int getPicDataArray(jyDataParam dataParam) {
        if (captures.isEmpty()) {
            return -1;
        }
        dataParam.set(captures.get(0));
        return 0;
    }

    /** The face's box in percent of the picture, or null when the picture shows none. */
    private static int[] face(Map<String, String> scene) {
        String[] parts = String.valueOf(scene.get("face")).split(",");
        if (parts.length != 4) {
            return null;
        }
        int[] box = new int[4];
        for (int i = 0; i < 4; i++) {
            box[i] = number(parts[i]);
        }
        return box[2] > box[0] && box[3] > box[1] ? box : null;
    }

    private static int number(String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
