package lib.thread;

import android.os.Handler;
import android.os.Looper;

/** A Handler on the main Looper, for callbacks that arrive on other threads and touch views. */
public class MainHandler {
    public static final MainHandler instance = new MainHandler();

    public final Handler handler = new Handler(Looper.getMainLooper());
}
