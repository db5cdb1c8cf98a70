/*
 * A CornerSize that shifts another CornerSize's result by a fixed delta and never returns less
 * than 0. The constructor flattens chains, so wrapped is never itself an OffsetCornerSize.
 * Example: if wrapped gives 8 and delta is -10, a returns max(0, -2), which is 0.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class OffsetCornerSize implements CornerSize {
    public final float delta;
    public final CornerSize wrapped;

    public OffsetCornerSize(float delta, CornerSize wrapped) {
        // Nested offsets collapse into one
        while (wrapped instanceof OffsetCornerSize) {
            OffsetCornerSize inner = (OffsetCornerSize) wrapped;
            wrapped = inner.wrapped;
            delta += inner.delta;
        }

        this.wrapped = wrapped;
        this.delta = delta;
    }

    @Override
    public final float a(RectF bounds) {
        return Math.max(0, wrapped.a(bounds) + delta);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof OffsetCornerSize)) {
            return false;
        }
        OffsetCornerSize that = (OffsetCornerSize) object;
        // Because of flattening, two chains with the same base compare equal when their summed
        // deltas match.
        return this.wrapped.equals(that.wrapped) && this.delta == that.delta;
    }

    @Override
    public final int hashCode() {
        Float deltaToUse = delta;
        return Arrays.hashCode(new Object[] {wrapped, deltaToUse});
    }
}
