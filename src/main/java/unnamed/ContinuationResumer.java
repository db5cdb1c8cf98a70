/*
 * Resumes a PendingContinuation once a job finishes. It reads the job's final state and resumes
 * with a failure carrying the cause when that state is CompletedExceptionally, or with a success
 * wrapping the state otherwise.
 */
package unnamed;

public final class ContinuationResumer extends JobBackedCoroutine {
    public final PendingContinuation continuation;

    public ContinuationResumer(PendingContinuation pendingContinuation) {
        this.continuation = pendingContinuation;
    }

    @Override
    public final boolean isInitialized() {
        return false;
    }

    @Override
    public final void onJobFailure(Throwable th) {
        Object state = getJob().getState();
        if (state instanceof CompletedExceptionally) {
            this.continuation.resumeWith(CoroutineLauncher.failureOf(((CompletedExceptionally) state).cause));
        } else {
            this.continuation.resumeWith(StateResults.successOf(state));
        }
    }
}
