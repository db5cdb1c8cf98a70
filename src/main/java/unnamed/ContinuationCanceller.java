/*
 * Job child that relays failures both ways: a child's cancellation goes up through its job's
 * cancelFromChild, and a job failure calls onParentCancelled on the stored continuation.
 */
package unnamed;

public final class ContinuationCanceller extends JobBackedCoroutine implements sz {
    public final be1 continuation;
    public ContinuationCanceller(be1 continuation) {
        this.continuation = continuation;
    }
    @Override // unnamed.sz
    public final boolean childCancelled(Throwable th) {
        return getJob().cancelFromChild(th);
    }

    @Override // unnamed.JobBackedCoroutine
    public final boolean isInitialized() {
        return true;
    }
    @Override // unnamed.JobBackedCoroutine
    public final void onJobFailure(Throwable th) {
        this.continuation.onParentCancelled(getJob());
    }
}
