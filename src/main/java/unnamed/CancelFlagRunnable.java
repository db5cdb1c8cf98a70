package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runnable sharing one AtomicBoolean; for every kind it marks the work as cancelled.
 */
public final class CancelFlagRunnable implements Runnable {
    public final int kind;
    public final AtomicBoolean flag;

    public CancelFlagRunnable(int i, AtomicBoolean atomicBoolean) {
        this.kind = i;
        this.flag = atomicBoolean;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.flag.set(true);
                break;
            default:
                this.flag.set(true);
                break;
        }
    }
}
