/* Stand-in for the liveness engine (sdk.live.face.detect.Engine over the native JY library, com.veldevia.so), which is
 * not served. The engine is ready once JYManager, initialized with the app's licence (JYManager.initialize), has
 * checked the licence and loaded its models (JYManager.init, the first time it is asked); until then the app's session
 * gets UN_INIT (-5003) for each frame and ends by its own step timeout. */
package sdk.live.face.detect;

import android.util.Log;

import com.veldevia.so.JYManager;

public class Engine {
    private static final Engine INSTANCE = new Engine();

    /** The manager whose models were last asked for: each manager loads them once. */
    private JYManager loading;

    public static Engine getInstance() {
        return INSTANCE;
    }

    /** True when JYManager was initialized and loaded the engine's models. */
    public synchronized boolean ready() {
        JYManager manager = JYManager.jyManager;
        if (manager == null) {
            return false;
        }
        if (!manager.isInited() && manager != loading) {
            loading = manager;
            try {
                manager.init();
            } catch (IllegalStateException e) {
                Log.w("Engine", "engine not ready: " + e.getMessage());
            }
        }
        return manager.isInited();
    }
}
