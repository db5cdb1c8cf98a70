/*
 * Paints a pill-shaped button background filled with a two-color diagonal linear gradient whose
 * colors follow the drawable state. inflate builds the start and end ColorStateLists from theme
 * colors. onBoundsChange and onStateChange rebuild the paint's shader through updateGradient. draw
 * only fills the rounded rect with whatever shader was last built, so bounds and state must be
 * current before it runs.
 */
package com.brivelix.iot.scale.impl.ui.drawable;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.wh.yuyabo.R;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import unnamed.GradientUtils;
import unnamed.Pair2;

// Drawable：渐变按钮背景，圆角半径为高度一半，随按下与禁用状态变色
public final class ScalePrimaryButtonDrawable extends Drawable {

    public static final GradientUtils Companion = new GradientUtils();
    /**
     * Anti-aliased paint used for every draw; the shader, alpha and color filter all live on it.
     */
    private final Paint paint = new Paint(1);
    /**
     * Copy of the bounds used both for the gradient geometry and the draw rect; it is updated only
     * in onBoundsChange.
     */
    private final RectF drawingBounds = new RectF();
    private ColorStateList endColors;
    private ColorStateList startColors = ColorStateList.valueOf(0);

    /**
     * Both color lists start fully transparent, so until inflate runs the gradient goes from
     * transparent to transparent.
     */
    public ScalePrimaryButtonDrawable() {
        ColorStateList valueOf = ColorStateList.valueOf(0);
        endColors = valueOf;
    }

    /**
     * Rebuilds the shader from drawingBounds and the colors for the current state; with a zero or
     * negative width or height it returns early and keeps the previous shader.
     */
    private final void updateGradient() {
        float width = drawingBounds.width();
        float height = drawingBounds.height();
        // 渐变终点：右下角在 (height, width) 方向上的投影，使渐变恰好从左上角铺到右下角
        Pair2 gradientEnd;
        if (!(width <= 0.0f) && !(height <= 0.0f)) {
            // For a 200 x 100 box: diagonalSquared is 50000, and the end offset is
            // (2*200*100*100/50000, 2*200*200*100/50000) = (80, 160) from the top-left.
            float diagonalSquared = height * height + width * width;
            float doubleWidth = 2.0f * width;
            gradientEnd = new Pair2(doubleWidth * height * height / diagonalSquared, doubleWidth * width * height / diagonalSquared);
        } else {
            gradientEnd = null;
        }
        if (gradientEnd == null) {
            return;
        }
        float angleDx = ((Number) gradientEnd.first).floatValue();
        float angleDy = ((Number) gradientEnd.second).floatValue();
        // CLAMP extends the end colors past the two gradient points; each state lookup falls back
        // to the list's default color when no row matches.
        paint.setShader(new LinearGradient(drawingBounds.left, drawingBounds.top, angleDx + drawingBounds.left, angleDy + drawingBounds.top, startColors.getColorForState(getState(), startColors.getDefaultColor()), endColors.getColorForState(getState(), endColors.getDefaultColor()), android.graphics.Shader.TileMode.CLAMP));
    }

    @Override
    public void draw(Canvas canvas) {
        if (getBounds().isEmpty()) {
            return;
        }
        // Using half the height as the corner radius turns both ends into full semicircles; a 48
        // px tall button gets radius 24.
        float radius = drawingBounds.height() / 2.0f;
        canvas.drawRoundRect(drawingBounds, radius, radius, paint);
    }

    @Override
    public int getAlpha() {
        return paint.getAlpha();
    }

    @Override
    public ColorFilter getColorFilter() {
        return paint.getColorFilter();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void inflate(Resources resources, XmlPullParser xmlpullparser, AttributeSet attributeSet, Resources.Theme theme) throws IOException, XmlPullParserException {
        super.inflate(resources, xmlpullparser, attributeSet, theme);
        // Rows line up by position with the disabled, pressed and default colors below. A
        // ColorStateList picks the first matching row, so the disabled color wins over pressed,
        // and the empty last row matches every state.
        int[][] states = new int[][]{new int[]{-16842910}, new int[]{16842919}, new int[0]};
        int[] startColorList = new int[]{resources.getColor(R.color.iot_scale_joymate_primary_start_disabled, theme), resources.getColor(R.color.iot_scale_joymate_primary_start_pressed, theme), resources.getColor(R.color.iot_scale_joymate_primary_start, theme)};
        int[] endColorList = new int[]{resources.getColor(R.color.iot_scale_joymate_primary_end_disabled, theme), resources.getColor(R.color.iot_scale_joymate_primary_end_pressed, theme), resources.getColor(R.color.iot_scale_joymate_primary_end, theme)};
        startColors = new ColorStateList(states, startColorList);
        endColors = new ColorStateList(states, endColorList);
        // Rebuilds the shader so the new colors apply even if bounds were already set.
        updateGradient();
    }

    @Override
    public boolean isStateful() {
        // Returning true makes the framework deliver state changes to onStateChange.
        return true;
    }

    @Override
    public void onBoundsChange(Rect rect) {
        // drawingBounds must be updated before updateGradient reads it.
        drawingBounds.set(rect);
        updateGradient();
    }

    @Override
    public boolean onStateChange(int[] iArr) {
        updateGradient();
        invalidateSelf();
        // Returns true on every change, so the host redraws even when the resolved colors are the
        // same.
        return true;
    }

    @Override
    public void setAlpha(int i) {
        // Alpha and filter sit on the same paint as the shader, so they apply to the whole
        // gradient.
        paint.setAlpha(i);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorfilter) {
        paint.setColorFilter(colorfilter);
        invalidateSelf();
    }

}
