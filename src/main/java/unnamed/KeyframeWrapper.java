/*
 * Adapts one keyframe, the first item of a non-empty list, to FloatSeries; any other items are
 * ignored. Bounds come from the keyframe's start and end progress, and containsFloat is true
 * whenever the keyframe is not static.
 */
package unnamed;

import java.util.List;

public final class KeyframeWrapper implements FloatSeries {

    public final Keyframe2 keyframe;
    public float lastProgress;

    public KeyframeWrapper(final List list) {
        this.lastProgress = -1.0f;
        this.keyframe = (Keyframe2) list.get(0);
    }

    @Override
    public final Keyframe2 asRange() {
        return this.keyframe;
    }

    @Override
    public final boolean containsFloat(final float n) {
        return !this.keyframe.isStatic();
    }

    @Override
    public final float currentValue() {
        return this.keyframe.getStartProgress();
    }

    @Override
    public final boolean containsValue(final float n) {
        // True only for a repeat of the previous progress; a new value is stored and reported as
        // false, and the initial -1 makes the first real call false.
        if (this.lastProgress == n) {
            return true;
        }
        this.lastProgress = n;
        return false;
    }

    @Override
    public final boolean isEmpty() {
        return false;
    }

    @Override
    public final float upperBound() {
        return this.keyframe.getEndProgress();
    }
}
