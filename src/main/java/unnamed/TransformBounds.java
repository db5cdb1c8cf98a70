/*
 * Mutable holder for source and target rectangles with start and end scales.
 */
package unnamed;

import android.graphics.RectF;

public final class TransformBounds {

    public RectF sourceRect;

    public RectF targetRect;
    public float startScale;
    public float endScale;
}
