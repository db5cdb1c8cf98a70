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
        // Kinds 0, 1 and the default: Room's own InvalidationTracker lambdas; nothing in the project
        // creates this class: left out.
        throw new IllegalArgumentException("no lambda for kind " + this.kind);
    }
}
