/*
 * Event value carrying one HomeLive. Its equality, hash and text form all follow that live object.
 */
package unnamed;


import kotlin.jvm.internal.Intrinsics;
public final class LiveClicked implements LiveEvent {

    public final HomeLive live;

    public LiveClicked(final HomeLive live) {
        // getClass() rejects a null live with NullPointerException, which lets hashCode call
        // live.hashCode() unchecked.
        live.getClass();
        this.live = live;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LiveClicked)) {
            return false;
        }
        final LiveClicked liveClicked = (LiveClicked)o;
        return Intrinsics.areEqual(this.live, liveClicked.live);
    }

    @Override
    public final int hashCode() {
        return this.live.hashCode();
    }

    @Override
    public final String toString() {
        return "LiveClicked(live=" + this.live + ")";
    }
}
