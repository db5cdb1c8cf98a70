package unnamed;

import java.lang.ref.ReferenceQueue;

/**
 * Kind 1: the cleanup thread of a resource holder binding. It waits on the binding's reference
 * queue and clears each collected resource's entry until its thread is interrupted.
 */
public final class CleanupRunnable implements Runnable {
    public final ActivityUserMineSwitchTenantBinding owner;
    public final int kind;

    public CleanupRunnable(ActivityUserMineSwitchTenantBinding owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        ReferenceQueue queue = (ReferenceQueue) owner.cache;
        while (!Thread.currentThread().isInterrupted()) {
            try {
                owner.onEntryCleared((TargetWeakReference) queue.remove());
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
