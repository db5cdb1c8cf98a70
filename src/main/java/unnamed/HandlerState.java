/*
 * Mutable state shared by code that owns the handler: two service factories, a delay, a retry
 * count, a running flag, and a timeout task bound to this state.
 */
package unnamed;

import android.os.Handler;

public final class HandlerState {
    public final Handler handler;
    public final LazyServiceFactory primary;
    public final LazyServiceFactory secondary;
    public int delay;
    public final DispatchRunnable timeoutTask;
    public boolean running;
    public int retryCount;

    public HandlerState(Handler handler, LazyServiceFactory primary, LazyServiceFactory secondary) {
        this.primary = primary;
        this.secondary = secondary;
        this.handler = handler;
        // The task is created once, tied to this state, with mode 9.
        this.timeoutTask = new DispatchRunnable(this, 9);
    }
}
