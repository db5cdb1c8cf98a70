/*
 * Keyframe interpolator whose caseId picks one of three value kinds. Case 0 blends two Integers
 * through ColorEvaluator. Case 1 interpolates an Integer linearly and keeps the unboxed ends on
 * the keyframe. Any other caseId steps between KeyframeValue objects. A non-null valueCallback
 * inherited from the base class can supply the value first; in cases 0 and 1 a null result from it
 * falls back to the built-in math.
 */
package unnamed;

import java.util.List;

public final class KeyframeValueInterpolator extends BaseKeyframeInterpolator {
    public final int caseId;

    public KeyframeValueInterpolator(List list, int n) {
        super(list);
        this.caseId = n;
    }

    @Override
    public final Object interpolate(Keyframe2 keyframe2, float f) {
        switch (this.caseId) {
            case 0: {
                return this.evaluateInt(keyframe2, f);
            }
            case 1: {
                Object startValue = keyframe2.startValue;
                Integer result;
                if (startValue != null) {
                    Object endValue = keyframe2.endValue;
                    int n;
                    // 784923401 marks a cached int value that is not filled in yet
                    if (endValue == null) {
                        if (keyframe2.startValueInt == 784923401) {
                            keyframe2.startValueInt = (Integer) startValue;
                        }
                        n = keyframe2.startValueInt;
                    } else {
                        if (keyframe2.endValueInt == 784923401) {
                            keyframe2.endValueInt = (Integer) endValue;
                        }
                        n = keyframe2.endValueInt;
                    }
                    EventData eventData = this.valueCallback;
                    Integer callbackValue;
                    int value;
                    if (eventData != null && (callbackValue = (Integer) eventData.evaluate(keyframe2.startFrame, keyframe2.endFrame, (Integer) startValue, n, f, this.getLinearProgress(), this.cachedValue)) != null) {
                        value = callbackValue;
                    } else {
                        if (keyframe2.startValueInt == 784923401) {
                            keyframe2.startValueInt = (Integer) startValue;
                        }
                        int n2 = keyframe2.startValueInt;
                        // Example: start 10, end 30 and f 0.25 give 0.25 * 20 + 10 = 15, cast to
                        // int, which truncates toward zero.
                        value = (int) (f * (n - n2) + n2);
                    }
                    result = value;
                } else {
                    AdAdapterSupplier.failState("Missing values for keyframe.");
                    result = null;
                }
                return result;
            }
            default: {
                Object object = keyframe2.startValue;
                EventData eventData = this.valueCallback;
                if (eventData != null) {
                    float f2 = keyframe2.startFrame;
                    Float endFrame = keyframe2.endFrame;
                    // A missing end frame is passed to the callback as Float.MAX_VALUE, and a
                    // missing end value is passed as the start value.
                    float f3 = endFrame == null ? Float.MAX_VALUE : endFrame.floatValue();
                    KeyframeValue keyframeValue = (KeyframeValue) object;
                    Object object2 = keyframe2.endValue;
                    return (KeyframeValue) eventData.evaluate(f2, f3, keyframeValue, object2 == null ? keyframeValue : (KeyframeValue) object2, f, this.getProgress(), this.cachedValue);
                }
                // Without a callback the value holds the start and jumps to the end only when the
                // fraction is exactly 1.
                if (f == 1.0f) {
                    Object endValue = keyframe2.endValue;
                    if (endValue != null) {
                        return (KeyframeValue) endValue;
                    }
                }
                return (KeyframeValue) object;
            }
        }
    }

    /**
     * Returns a blended Integer for two non-null ends; the callback is asked only when endFrame is
     * also set, and its null result falls through to ColorEvaluator.
     */
    public int evaluateInt(Keyframe2 keyframe2, float f) {
        Object startValue = keyframe2.startValue;
        if (startValue != null && keyframe2.endValue != null) {
            EventData eventData = this.valueCallback;
            if (eventData != null) {
                Float endFrame = keyframe2.endFrame;
                if (endFrame != null) {
                    Integer value = (Integer) eventData.evaluate(keyframe2.startFrame, endFrame, (Integer) startValue, (Integer) keyframe2.endValue, f, this.getLinearProgress(), this.cachedValue);
                    if (value != null) {
                        return value;
                    }
                }
            }
            // The fraction is clamped first, so an overshoot such as 1.3 blends as 1.0 and gives
            // the end value.
            return ColorEvaluator.evaluate(RangeUtils.clamp(f, 0.0F, 1.0F), (Integer) startValue, (Integer) keyframe2.endValue);
        }
        AdAdapterSupplier.failState("Missing values for keyframe.");
        return 0;
    }
}
