/*
 * Three-argument function that ignores its arguments and releases a CoroutineMutex when called.
 * Kind 0 unlocks directly with the stored owner. Any other kind treats the owner as a LockedOwner,
 * first writes its inner owner into the mutex through lockUpdater, and then unlocks with that same
 * inner owner.
 */
package unnamed;

import kotlin.jvm.functions.Function3;
import kotlin.Unit;

public final class UnlockAction implements Function3 {
    public final int kind;
    public final CoroutineMutex mutex;
    public final Object owner;

    public UnlockAction(CoroutineMutex coroutineMutex, Object obj, int i) {
        this.kind = i;
        this.mutex = coroutineMutex;
        this.owner = obj;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                this.mutex.unlock(this.owner);
                return Unit.INSTANCE;
            default:
                // For any nonzero kind the owner must be a LockedOwner, or this cast throws
                // ClassCastException.
                LockedOwner lockedOwner = (LockedOwner) this.owner;
                // The owner is stored before unlock runs, so unlock receives the same value the
                // mutex now holds.
                CoroutineMutex.lockUpdater.set(this.mutex, lockedOwner.owner);
                this.mutex.unlock(lockedOwner.owner);
                return Unit.INSTANCE;
        }
    }
}
