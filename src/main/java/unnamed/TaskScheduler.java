package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Hands ThreadUtils' follow-ups to the main thread: run at once when already there, else posted.
 */
public class TaskScheduler {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final void post(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }
}
