package unnamed;

/**
 * A task the app usage analytics posts on its handler, chosen by kind: 1 switches the analytics off
 * after processing its commands failed with failure.
 */
public final class AnalyticsTask implements Runnable {
    public final Exception failure;
    public final int kind;

    public AnalyticsTask(Exception failure, int kind) {
        this.failure = failure;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (this.kind == 1) {
            AppForegroundAnalytics.disableAfterFailure(this.failure, "Process app usage commands");
            return;
        }
        throw new IllegalStateException("AnalyticsTask kind " + this.kind);
    }
}
