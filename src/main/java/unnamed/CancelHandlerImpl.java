/*
 * Handles a job failure by trying to resume a task handle with a stored value through the owner's
 * continuation node, and falls back in steps when that does not succeed.
 */
package unnamed;

public final class CancelHandlerImpl extends JobBackedCoroutine {
    public final ContinuationCanceller node;
    public final be1 owner;
    public final TaskHandle2 handle;
    public final Object value;

    public CancelHandlerImpl(be1 owner, TaskHandle2 handle, ContinuationCanceller node, Object obj) {
        this.owner = owner;
        this.handle = handle;
        this.node = node;
        this.value = obj;
    }

    @Override
    public final boolean isInitialized() {
        // Always reports false, whatever state the handler is in.
        return false;
    }

    @Override
    public final void onJobFailure(Throwable th) {
        ContinuationCanceller unlinkNode = be1.unlinkNode(this.node);
        be1 job = this.owner;
        TaskHandle2 taskHandle2 = this.handle;
        Object obj = this.value;
        // First attempt: the node is unlinked and the owner tries to resume the handle with the
        // value; a null node or a refused resume moves on to the fallback.
        if (unlinkNode == null || !job.tryResume(taskHandle2, unlinkNode, obj)) {
            // The fallback resumes the handle's owner with IndexHolder(2) in mode 2, then unlinks
            // and tries once more; if that also fails, the owner completes with resultOf for the
            // handle and value.
            taskHandle2.owner.resume(new IndexHolder(2), 2);
            ContinuationCanceller unlinkNode2 = be1.unlinkNode(this.node);
            if (unlinkNode2 == null || !job.tryResume(taskHandle2, unlinkNode2, obj)) {
                job.completeWith(job.resultOf(taskHandle2, obj));
            }
        }
    }
}
