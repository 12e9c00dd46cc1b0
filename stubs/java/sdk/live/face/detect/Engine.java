/* Stand-in for the liveness engine (sdk.live.face.detect.Engine over the native JY library, com.veldevia.so), which is
 * not served and has no native library here. The engine is ready once JYManager has loaded its models (JYManager.init
 * with the native library); without that library it never is, so the app's session gets UN_INIT (-5003) for each frame
 * and ends by its own step timeout: liveness fails, as on a device without the engine. */
package sdk.live.face.detect;

import com.veldevia.so.JYManager;

public class Engine {
    private static final Engine INSTANCE = new Engine();

    public static Engine getInstance() {
        return INSTANCE;
    }

    /** True when JYManager was initialized and loaded the engine's models. */
    public boolean ready() {
        JYManager manager = JYManager.jyManager;
        return manager != null && manager.isInited();
    }
}
