/*
 * Holds a Throwable cause plus a volatile int handled flag, set to 1 or 0 by the constructor and
 * open to atomic updates through handledUpdater.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class c30 {
    /**
     * The name string must match the volatile int field exactly, or building the updater fails
     * when the class loads.
     */
    public static final AtomicIntegerFieldUpdater handledUpdater = AtomicIntegerFieldUpdater.newUpdater(c30.class, "_handled$volatile");
    public final Throwable cause;
    private volatile int _handled$volatile;

    public c30(boolean z, Throwable th) {
        this.cause = th;
        this._handled$volatile = z ? 1 : 0;
    }

    @Override
    public final String toString() {
        return getClass().getSimpleName() + '[' + this.cause + ']';
    }
}
