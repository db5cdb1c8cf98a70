package unnamed;

/**
 * Hands a failed advertising-id lookup to its callback on the callback's thread; NamedRunnable is
 * its counterpart for a found id. Every kind does the same.
 */
public final class ErrorRunnable implements Runnable {
    public final int kind;
    public final IdCallback handler;
    public final Exception error;

    public ErrorRunnable(IdCallback handler, Exception error, int kind) {
        this.kind = kind;
        this.handler = handler;
        this.error = error;
    }

    @Override
    public final void run() {
        this.handler.onError(this.error);
    }
}
