package app.util;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.util.Log;

import com.obvetor.changshua.merchants.app.App;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 用户同意隐私协议后的初始化、活体检测动作序列，以及扫码时的闪光灯开关。
 */
public class FlashlightUtils {

    private static final String TAG = "FlashlightUtils";

    /** 已在用户同意隐私协议后完成初始化。 */
    public static boolean initialized;

    public static void init(Context context) {
        initialized = true;
        Log.d(TAG, "init " + context.getPackageName());
    }

    /**
     * 活体检测的动作序列：从 enabled 为 true 的动作（按下标）中随机取 count 个，互不重复。
     */
    public static int[] createActionArray(int count, boolean... enabled) {
        List<Integer> candidates = new ArrayList<>();
        for (int i = 0; i < enabled.length; i++) {
            if (enabled[i]) {
                candidates.add(i);
            }
        }
        Collections.shuffle(candidates);
        int size = Math.min(count, candidates.size());
        int[] actions = new int[size];
        for (int i = 0; i < size; i++) {
            actions[i] = candidates.get(i);
        }
        return actions;
    }

    /** 打开或关闭后置摄像头的闪光灯。 */
    public static void setFlashlight(boolean on) {
        CameraManager manager = (CameraManager) App.context.getSystemService(Context.CAMERA_SERVICE);
        if (manager == null) {
            return;
        }
        try {
            for (String id : manager.getCameraIdList()) {
                CameraCharacteristics characteristics = manager.getCameraCharacteristics(id);
                Boolean hasFlash = characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                Integer facing = characteristics.get(CameraCharacteristics.LENS_FACING);
                if (Boolean.TRUE.equals(hasFlash) && facing != null
                        && facing == CameraCharacteristics.LENS_FACING_BACK) {
                    manager.setTorchMode(id, on);
                    return;
                }
            }
        } catch (CameraAccessException | RuntimeException e) {
            Log.e(TAG, "setFlashlight " + e);
        }
    }
}
