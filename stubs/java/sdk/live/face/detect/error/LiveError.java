/* Stand-in for the liveness engine's error (sdk.live.face.detect.error.LiveError), not served: a message and a code,
 * and the text shown for a face warning code (com.veldevia.so.ResultCode). */
package sdk.live.face.detect.error;

import com.veldevia.so.ResultCode;

public class LiveError extends Exception {
    public final int code;

    public LiveError(String message, int code) {
        super(message);
        this.code = code;
    }

    /** The user-facing text of a warning or error code. */
    public static String describe(int code) {
        switch (code) {
            case ResultCode.UN_INIT:
                return "检测引擎未初始化";
            case ResultCode.FACE_MISS:
                return "未检测到人脸";
            case ResultCode.FACE_SMALL:
                return "请靠近一些";
            case ResultCode.FACE_BIG:
                return "请离远一些";
            case ResultCode.FACE_BIASED:
                return "请正对屏幕";
            case ResultCode.ILLEGALACTION:
                return "动作错误";
            default:
                return "错误码 " + code;
        }
    }
}
