package unnamed;

import android.graphics.Paint;

import androidx.core.graphics.ColorUtils;

/**
 * The shadow colours and paint that shape edges are drawn with: the shadow fades from the start
 * colour at the edge through the middle to the clear end colour.
 */
public final class EdgeShadowRenderer {
    public static final int[] edgeColors = new int[3];
    public static final float[] edgeOffsets = {0.0f, 0.5f, 1.0f};

    public final Paint edgeShadowPaint = new Paint(Paint.DITHER_FLAG);
    public int shadowStartColor;
    public int shadowMiddleColor;
    public int shadowEndColor;

    public EdgeShadowRenderer(int shadowColor) {
        shadowStartColor = ColorUtils.setAlphaComponent(shadowColor, 68);
        shadowMiddleColor = ColorUtils.setAlphaComponent(shadowColor, 20);
        shadowEndColor = ColorUtils.setAlphaComponent(shadowColor, 0);
        edgeShadowPaint.setStyle(Paint.Style.FILL);
    }
}
