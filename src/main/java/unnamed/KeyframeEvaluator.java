package unnamed;

import android.graphics.PointF;

/**
 * Lets a string callback drive a styled text value: it re-expresses the incoming frame with plain
 * strings, asks property for the text, and fills result with that text plus styling from one
 * keyframe. tmpFrame and result are reused on each call, so every returned object is the same
 * instance and is overwritten by the next evaluation.
 */
public final class KeyframeEvaluator extends ValueCallback {
    public final KeyframeState tmpFrame;
    public final ValueCallback property;
    public final KeyframeValue result;

    public KeyframeEvaluator(KeyframeState keyframeState, ValueCallback valueCallback, KeyframeValue keyframeValue) {
        super();
        this.tmpFrame = keyframeState;
        this.property = valueCallback;
        this.result = keyframeValue;
    }

    @Override
    public Object getValue(KeyframeState keyframeState) {
        float startFrame = keyframeState.startFrame;
        float endFrame = keyframeState.endFrame;
        // Both keyframe values must be KeyframeValue instances or these casts throw.
        KeyframeValue startValue = (KeyframeValue) keyframeState.startValue;
        String startText = startValue.text;
        KeyframeValue endValue = (KeyframeValue) keyframeState.endValue;
        String endText = endValue.text;
        float linearProgress = keyframeState.linearProgress;
        float interpolatedProgress = keyframeState.interpolatedProgress;
        float overallProgress = keyframeState.overallProgress;
        // The shared tmpFrame is refilled with the same frame bounds and progress values, but with
        // the start and end texts in place of whole KeyframeValue objects.
        KeyframeState frame = this.tmpFrame;
        frame.startFrame = startFrame;
        frame.endFrame = endFrame;
        frame.startValue = startText;
        frame.endValue = endText;
        frame.linearProgress = linearProgress;
        frame.interpolatedProgress = interpolatedProgress;
        frame.overallProgress = overallProgress;
        String text = (String) this.property.getValue(frame);
        // Styling comes from the end keyframe once the interpolation is complete
        KeyframeValue source = ((double) keyframeState.interpolatedProgress) == 1.0d ? (KeyframeValue) keyframeState.endValue : (KeyframeValue) keyframeState.startValue;
        String fontName = source.fontName;
        float size = source.size;
        int justification = source.justification;
        int tracking = source.tracking;
        float lineHeight = source.lineHeight;
        float baselineShift = source.baselineShift;
        int color = source.color;
        int strokeColor = source.strokeColor;
        float strokeWidth = source.strokeWidth;
        boolean strokeOverFill = source.strokeOverFill;
        // boxPosition and boxSize are shared references to the source keyframe's PointF objects,
        // not copies.
        PointF boxPosition = source.boxPosition;
        PointF boxSize = source.boxSize;
        KeyframeValue target = this.result;
        target.text = text;
        target.fontName = fontName;
        target.size = size;
        target.justification = justification;
        target.tracking = tracking;
        target.lineHeight = lineHeight;
        target.baselineShift = baselineShift;
        target.color = color;
        target.strokeColor = strokeColor;
        target.strokeWidth = strokeWidth;
        target.strokeOverFill = strokeOverFill;
        target.boxPosition = boxPosition;
        target.boxSize = boxSize;
        return this.result;
    }
}
