/*
 * Gives a corner size whose stored radius is clamped against the bounds it is asked about, so the
 * result never exceeds half the shorter side. Equality and hashing depend on the radius alone.
 */
package unnamed;

import android.graphics.RectF;

import androidx.core.math.MathUtils;

import java.util.Arrays;

public final class ClampedCornerSize implements CornerSize {
    public final float radius;

    public ClampedCornerSize(float radius) {
        this.radius = radius;
    }

    @Override // unnamed.CornerSize
    public final float a(RectF bounds) {
        // Example: radius 30 on 40×100 bounds gives min(20, 50) = 20, so 20 is returned. A
        // negative radius gives 0.
        return MathUtils.clamp(this.radius, 0.0f, Math.min(bounds.width() / 2.0f, bounds.height() / 2.0f));
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClampedCornerSize)) {
            return false;
        }
        return this.radius == ((ClampedCornerSize) obj).radius;
    }

    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Float.valueOf(this.radius)});
    }
}
