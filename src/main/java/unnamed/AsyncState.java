/*
 * Lets a job failure interrupt the thread that created this object, while clearInterruption closes
 * that window once. A single int state, changed only by compare-and-set, decides which of the two
 * wins. A failure moves the state from 0 to 2, interrupts the thread, then settles at 3. Clearing
 * moves the state from 0 to 1 and disposes the handle, or, after an interrupt, clears the thread's
 * interrupt flag.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class AsyncState extends JobBackedCoroutine {
    public static final AtomicIntegerFieldUpdater STATE = AtomicIntegerFieldUpdater.newUpdater(AsyncState.class, "_state$volatile");
    // 0: interruptible, 1: done, 2: interrupting, 3: interrupted
    private volatile int _state$volatile;
    public DisposeHandle disposable;
    /**
     * Captured at construction, so the object must be created on the thread that is to be
     * interrupted.
     */
    public final Thread thread;

    public AsyncState() {
        this.thread = Thread.currentThread();
    }

    public static void illegalState(int state) {
        throw new IllegalStateException(("Illegal state " + state).toString());
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final void onJobFailure(Throwable cause) {
        while (true) {
            AtomicIntegerFieldUpdater updater = STATE;
            int state = updater.get(this);
            if (state != 0) {
                if (state == 1 || state == 2 || state == 3) {
                    return;
                }
                illegalState(state);
                throw null;
            }
            // If clearInterruption wins the race, the loop re-reads the state and returns on 1.
            if (updater.compareAndSet(this, state, 2)) {
                this.thread.interrupt();
                updater.set(this, 3);
                return;
            }
        }
    }

    public final void clearInterruption() {
        while (true) {
            AtomicIntegerFieldUpdater updater = STATE;
            int state = updater.get(this);
            if (state != 0) {
                if (state != 2) {
                    if (state != 3) {
                        illegalState(state);
                        throw null;
                    }
                    // Thread.interrupted() resets the interrupt flag so it does not leak into
                    // later code on this thread.
                    Thread.interrupted();
                    return;
                }
                // Spin while another thread is interrupting.
                continue;
            }
            if (updater.compareAndSet(this, state, 1)) {
                // The handle is disposed only on the path from 0 to 1; after an interrupt it is
                // left as is.
                DisposeHandle disposable = this.disposable;
                if (disposable != null) {
                    disposable.dispose();
                }
                return;
            }
        }
    }
}
