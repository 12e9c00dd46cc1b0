package app.ui.helper;

/** 防连点时间戳（阈值 800 ms）。 */
public class ClickThrottle {

    public static long lastClickTime;

    /** Returns true if this click arrives within the throttle window. */
    public static boolean isRapidClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime <= 800) {
            return true;
        }
        lastClickTime = System.currentTimeMillis();
        return false;
    }
}
