/*
 * A lock-free linked-list node that also serves as a disposable handle and an Incomplete state
 * tied to one BackingJob. dispose removes this node from that job, and getParent returns the same
 * job. The node always reports itself active, with no NodeList.
 */
package unnamed;

import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Incomplete;
import kotlinx.coroutines.NodeList;
import kotlinx.coroutines.internal.LockFreeLinkedListNode;

public abstract class JobBackedCoroutine extends LockFreeLinkedListNode implements DisposableHandle, Incomplete {
    public BackingJob job;

    public abstract boolean isInitialized();

    public abstract void onJobFailure(Throwable cause);

    @Override
    public final NodeList getList() {
        return null;
    }

    @Override
    public final void dispose() {
        this.getJob().removeNode(this);
    }

    public CoroutineJob getParent() {
        return this.getJob();
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    /**
     * job has to be assigned before getJob, dispose, getParent or toString run; otherwise
     * throwUninitialized is called with "job".
     */
    public final BackingJob getJob() {
        BackingJob job = this.job;
        if (job == null) {
            ObjectUtils.throwUninitialized("job");
            throw null;
        }
        return job;
    }

    public final String toString() {
        // Renders as SimpleName@hex[job@hex], using CoroutineScopeFactory.hexAddress for this node
        // and for its job.
        return this.getClass().getSimpleName() + '@' + CoroutineScopeFactory.hexAddress(this) + "[job@" + CoroutineScopeFactory.hexAddress(this.getJob()) + ']';
    }
}
