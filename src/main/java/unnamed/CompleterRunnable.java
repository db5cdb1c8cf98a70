package unnamed;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.ListenableFutureKt;
import androidx.work.WorkerKt;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function0;

/**
 * Passes the cancel flag, completer and block to one of two helpers. Kind 0 picks the
 * ListenableFutureKt helper; any other kind picks the WorkerKt one.
 */
public final class CompleterRunnable implements Runnable {
    public final int kind;
    public final AtomicBoolean cancelled;
    public final CallbackToFutureAdapter.Completer completer;
    public final Function0 block;

    public CompleterRunnable(AtomicBoolean atomicBoolean, CallbackToFutureAdapter.Completer completer, Function0 function0, int i) {
        this.kind = i;
        this.cancelled = atomicBoolean;
        this.completer = completer;
        this.block = function0;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ListenableFutureKt.a(this.cancelled, this.completer, this.block);
                return;
            default:
                WorkerKt.a(this.cancelled, this.completer, this.block);
                return;
        }
    }
}
