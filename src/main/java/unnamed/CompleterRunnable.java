package unnamed;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function0;

/**
 * Passes the cancel flag, completer and block to complete(); kind 0 (ListenableFutureKt's use)
 * and any other kind (WorkerKt's) do the same.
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
                complete(this.cancelled, this.completer, this.block);
                return;
            default:
                complete(this.cancelled, this.completer, this.block);
                return;
        }
    }

    /** Runs the block unless the future was cancelled, and hands its value or failure to the completer. */
    private static void complete(AtomicBoolean cancelled, CallbackToFutureAdapter.Completer completer, Function0 block) {
        if (cancelled.get()) {
            return;
        }
        try {
            completer.set(block.invoke());
        } catch (Throwable th) {
            completer.setException(th);
        }
    }
}
