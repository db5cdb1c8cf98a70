package unnamed;

import android.graphics.PointF;

/**
 * The value of a text keyframe: the text and the styling it is drawn with. KeyframeEvaluator
 * refills one instance of it per frame.
 */
public class KeyframeValue {
    public String text;
    public String fontName;
    public float size;
    public int justification;
    public int tracking;
    public float lineHeight;
    public float baselineShift;
    public int color;
    public int strokeColor;
    public float strokeWidth;
    public boolean strokeOverFill;
    public PointF boxPosition;
    public PointF boxSize;
}
