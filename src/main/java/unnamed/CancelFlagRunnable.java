package unnamed;

import androidx.work.ListenableFutureKt;
import androidx.work.WorkerKt;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runnable sharing one AtomicBoolean; kind 0 and any other kind hand it to different WorkManager
 * helpers.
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
                ListenableFutureKt.c(this.flag);
                break;
            default:
                WorkerKt.b(this.flag);
                break;
        }
    }
}
