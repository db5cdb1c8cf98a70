/*
 * Fixed-pixel corner size that returns the same stored value whatever rectangle it is given.
 * Equality and hash use only that float, and toString appends "px" to it through CommonUtils4.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class FixedPxSize implements CornerSizeSource {
    public final float pixelSize;

    public FixedPxSize(float f) {
        this.pixelSize = f;
    }

    @Override
    public final float getSize(RectF rectF) {
        return this.pixelSize;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Compares with ==, so a NaN size never equals another FixedPxSize, not even one holding
        // the same NaN, though the identity check above still matches it with itself.
        return (obj instanceof FixedPxSize) && this.pixelSize == ((FixedPxSize) obj).pixelSize;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Float.valueOf(this.pixelSize)});
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        return CommonUtils4.appendFloatAndString(stringBuilder, "px", this.pixelSize);
    }
}
