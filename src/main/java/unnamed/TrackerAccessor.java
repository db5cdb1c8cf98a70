/*
 * Function0 that calls one of three static InvalidationTracker members on the stored tracker,
 * chosen by kind.
 */
package unnamed;

import androidx.room.InvalidationTracker;

import kotlin.jvm.functions.Function0;

public final class TrackerAccessor implements Function0 {
    public final int kind;
    public final InvalidationTracker tracker;

    public TrackerAccessor(InvalidationTracker invalidationTracker, int i) {
        this.kind = i;
        this.tracker = invalidationTracker;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 1 call c and a; every other kind calls b.
        switch (this.kind) {
            case 0:
                return InvalidationTracker.c(this.tracker);
            case 1:
                return InvalidationTracker.a(this.tracker);
            default:
                return InvalidationTracker.b(this.tracker);
        }
    }
}
