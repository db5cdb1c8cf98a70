package unnamed;

import android.graphics.Paint;

/**
 * The SVG renderer's drawing state for text: the fill and stroke paints, whether each is drawn,
 * and the viewport that percentage lengths resolve against (defaultSize when none is set).
 */
public final class PaintHolder {
    public final Paint fillPaint;
    public final Paint strokePaint;
    public boolean showFill = true;
    public boolean showStroke;
    public Size2D size;
    public Size2D defaultSize;

    public PaintHolder() {
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
    }
}
