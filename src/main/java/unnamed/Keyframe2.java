/*
 * Describes one animation segment: a start and end value, up to three interpolators, and a start
 * frame with an optional end frame. When an Attributes2 composition is attached, getStartProgress
 * and getEndProgress turn those frames into fractions of the composition's frame range and cache
 * them in startProgress and endProgress. Without a composition the segment spans 0 to 1. isStatic
 * reports whether any interpolator is present, and the constructors differ only in which of these
 * parts they fill.
 */
package unnamed;

import android.graphics.PointF;
import android.view.animation.Interpolator;

public class Keyframe2 {
    public float endValueFloat;
    public int endValueInt;
    /**
     * Frame where the segment begins; the constructors that take no composition use
     * Float.MIN_VALUE.
     */
    public final float startFrame;
    public float startValueFloat;
    public int startValueInt;
    public final Object startValue;
    public Object endValue;
    /**
     * Frame where the segment ends, or null when open-ended, which makes getEndProgress return 1.
     */
    public Float endFrame;
    public final Interpolator interpolator;
    /**
     * Float.MIN_VALUE here means not yet computed; the progress getters fill these fields on their
     * first call and reuse them afterwards.
     */
    public float startProgress;
    public float endProgress;
    public final Interpolator xInterpolator;
    public final Interpolator yInterpolator;
    public PointF startValuePoint;
    public PointF endValuePoint;
    public final Attributes2 composition;

    public Keyframe2(Attributes2 composition, Object startValue, Object endValue, Interpolator interpolator, Interpolator xInterpolator, Interpolator yInterpolator, float startFrame, Float endFrame) {
        // Every constructor seeds the float and int value fields with the same fixed placeholders
        // and clears both points.
        this.startValueFloat = -3987645.8f;
        this.endValueFloat = -3987645.8f;
        this.startValueInt = 784923401;
        this.endValueInt = 784923401;
        this.startProgress = Float.MIN_VALUE;
        this.endProgress = Float.MIN_VALUE;
        this.startValuePoint = null;
        this.endValuePoint = null;
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Builds a static segment between two KeyframeValue objects with no composition, so progress
     * runs from 0 to 1 whatever the wide frame bounds are.
     */
    public Keyframe2(KeyframeValue startValue, KeyframeValue endValue) {
        this.startValueFloat = -3987645.8f;
        this.endValueFloat = -3987645.8f;
        this.startValueInt = 784923401;
        this.endValueInt = 784923401;
        this.startProgress = Float.MIN_VALUE;
        this.endProgress = Float.MIN_VALUE;
        this.startValuePoint = null;
        this.endValuePoint = null;
        this.composition = null;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.valueOf(Float.MAX_VALUE);
    }

    /**
     * Used with separate x and y interpolators; endFrame stays null, so getEndProgress returns 1
     * whether or not a composition is set.
     */
    public Keyframe2(Attributes2 composition, Object startValue, Object endValue, Interpolator xInterpolator, Interpolator yInterpolator, float startFrame) {
        this.startValueFloat = -3987645.8f;
        this.endValueFloat = -3987645.8f;
        this.startValueInt = 784923401;
        this.endValueInt = 784923401;
        this.startProgress = Float.MIN_VALUE;
        this.endProgress = Float.MIN_VALUE;
        this.startValuePoint = null;
        this.endValuePoint = null;
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = null;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = null;
    }

    public Keyframe2(Attributes2 composition, Object startValue, Object endValue, Interpolator interpolator, float startFrame, Float endFrame) {
        this.startValueFloat = -3987645.8f;
        this.endValueFloat = -3987645.8f;
        this.startValueInt = 784923401;
        this.endValueInt = 784923401;
        this.startProgress = Float.MIN_VALUE;
        this.endProgress = Float.MIN_VALUE;
        this.startValuePoint = null;
        this.endValuePoint = null;
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Constant segment holding one value at both ends; isStatic is true because all interpolators
     * are null.
     */
    public Keyframe2(Object value) {
        this.startValueFloat = -3987645.8f;
        this.endValueFloat = -3987645.8f;
        this.startValueInt = 784923401;
        this.endValueInt = 784923401;
        this.startProgress = Float.MIN_VALUE;
        this.endProgress = Float.MIN_VALUE;
        this.startValuePoint = null;
        this.endValuePoint = null;
        this.composition = null;
        this.startValue = value;
        this.endValue = value;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.valueOf(Float.MAX_VALUE);
    }

    public final float getEndProgress() {
        Attributes2 composition = this.composition;
        if (composition == null) {
            return 1.0f;
        }
        // Computes once; the start progress comes through its getter, so it is cached too.
        // Example: composition frames 0 to 100, startFrame 25 and endFrame 75 give 0.25 + 50/100 =
        // 0.75.
        if (this.endProgress == Float.MIN_VALUE) {
            Float endFrame = this.endFrame;
            if (endFrame == null) {
                this.endProgress = 1.0f;
            } else {
                // The span is divided as a double and cast back to float; a zero-length
                // composition range gives infinity or NaN rather than an exception.
                this.endProgress = (float) (getStartProgress() + (double) (endFrame.floatValue() - this.startFrame) / (composition.endFrame - composition.startFrame));
            }
        }
        return this.endProgress;
    }

    public final float getStartProgress() {
        Attributes2 composition = this.composition;
        if (composition == null) {
            return 0.0f;
        }
        if (this.startProgress == Float.MIN_VALUE) {
            // Position of the start frame within the composition range; for frames 0 to 100 and
            // startFrame 25 this is 0.25.
            this.startProgress = (this.startFrame - composition.startFrame) / (composition.endFrame - composition.startFrame);
        }
        return this.startProgress;
    }

    /**
     * True only when no interpolator of any kind is set, as with the constant and KeyframeValue
     * constructors.
     */
    public final boolean isStatic() {
        return this.interpolator == null && this.xInterpolator == null && this.yInterpolator == null;
    }

    @Override
    public final String toString() {
        return "Keyframe{startValue=" + this.startValue + ", endValue=" + this.endValue + ", startFrame=" + this.startFrame + ", endFrame=" + this.endFrame + ", interpolator=" + this.interpolator + '}';
    }
}
