/*
 * Runs background work on one static single-thread pool and posts results back to the Android main
 * thread through a Handler on the main Looper. execute() is fire-and-forget. submitForResult()
 * runs a Callable and then posts its result, or null on failure, to the callback on the main
 * thread. logStats() logs a snapshot of the pool's task counts.
 */
package com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.util;

import android.os.Handler;
import android.os.Looper;

import com.tencent.cloud.huiyansdkface.normal.tools.WLogger;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

public class AsyncExecutor {

    private static final String TAG = "com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.c.a";

    private static ExecutorService executor;

    public interface Callback<T> {
        void onResult(T result);
    }

    /**
     * Bound to the main Looper when the class loads, so callbacks run on the UI thread whichever
     * thread submitted the work.
     */
    private static Handler handler = new Handler(Looper.getMainLooper());

    static {
        // With one worker thread, tasks run one at a time in submission order, so a slow task
        // delays all later ones.
        executor = Executors.newFixedThreadPool(1);
    }

    public static void logStats() {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) executor;
        int active = pool.getActiveCount();
        long taskCount = pool.getTaskCount();
        long competed = pool.getCompletedTaskCount();
        // Tasks still queued. Example: 5 submitted, 2 completed and 1 running give 2 waiting. The
        // counts are read separately, so the figure is a snapshot.
        long tasksTodo = taskCount - competed - active;
        WLogger.d(TAG, "taskCount=" + taskCount + ",competed=" + competed + ",active="
                + active + ",tasksTodo=" + tasksTodo);
    }


    public static void execute(Runnable runnable) {
        executor.submit(runnable);
    }


    // Runs the callable on the single worker thread and delivers the result on the main thread.
    public static <T> void submitForResult(final Callable<T> callable, final Callback<T> callback) {
        // On a shut-down pool the call returns without running the callable and without calling
        // the callback.
        if (executor.isShutdown()) {
            WLogger.w(TAG, "already shutDown!");
            return;
        }
        executor.submit(new Runnable() {
            @Override
            public void run() {
                // If the callable throws, the exception is printed and res stays null. The
                // callback then receives null, which cannot be told apart from a genuine null
                // result.
                T res = null;
                try {
                    res = callable.call();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final T finalRes = res;
                getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        // A null callback is allowed; the callable still runs. Exceptions thrown
                        // by the callback are caught so they do not propagate out of the
                        // main-thread message.
                        if (callback != null) {
                            try {
                                callback.onResult(finalRes);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
            }
        });
    }

    public static Handler getHandler() {
        return handler;
    }
}
