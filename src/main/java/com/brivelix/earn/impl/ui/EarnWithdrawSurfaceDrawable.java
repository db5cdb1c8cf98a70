/*
 * Draws a withdraw-screen surface whose style comes from WithdrawSurface. PAGE fills the bounds
 * with a vertical two-color gradient. Other surfaces draw a rounded rect with a diagonal gradient
 * chosen by enabled and pressed state, and SUBMIT uses a pill shape plus a gradient border blended
 * with OVERLAY. configure sets the style, called either by XML inflate or by the two-argument
 * constructor, and it must run before updatePaints looks up colors. Shaders are rebuilt only on
 * bounds and state changes; draw just uses them.
 */
package com.brivelix.earn.impl.ui;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.wh.yuyabo.R;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import unnamed.ArrayUtils;
import unnamed.ObjectUtils;
import unnamed.ResourceAttrs;
import unnamed.WithdrawSurface;

public final class EarnWithdrawSurfaceDrawable extends Drawable {
    private WithdrawSurface surface;
    /**
     * Scales the default corner radius and the border stroke; it stays 1.0 until configure runs.
     */
    private float density;
    private final Paint fill;
    private final Paint border;
    /**
     * A single rect is reset from the bounds on each draw and then inset in place.
     */
    private final RectF rect;
    /**
     * Set by configure; color() fails until it is set.
     */
    private Resources resources;

    public void draw(Canvas canvas) {
        // getClass() on a null canvas throws NullPointerException, so it serves as a null check.
        canvas.getClass();
        this.rect.set(this.getBounds());
        if (this.surface == WithdrawSurface.PAGE) {
            canvas.drawRect(this.rect, this.fill);
        } else {
            WithdrawSurface current = this.surface;
            // SUBMIT insets the fill by the full stroke width to leave room for the border.
            float inset = current == WithdrawSurface.SUBMIT ? this.border.getStrokeWidth() : 0.0F;
            this.rect.inset(inset, inset);
            current = this.surface;
            // Half the height gives SUBMIT fully rounded ends; other surfaces use 8 dp.
            float radius = current == WithdrawSurface.SUBMIT ? this.rect.height() / 2.0F : 8.0F * this.density;
            canvas.drawRoundRect(this.rect, radius, radius, this.fill);
            if (this.surface == WithdrawSurface.SUBMIT) {
                // Growing back by half a stroke centers the border stroke so its outer edge meets
                // the bounds. Example: at density 2 the stroke is about 2.56, the fill is inset
                // 2.56, and the border line is inset 1.28.
                this.rect.inset(-this.border.getStrokeWidth() / 2.0F, -this.border.getStrokeWidth() / 2.0F);
                canvas.drawRoundRect(this.rect, radius, radius, this.border);
            }

        }
    }

    public void inflate(Resources r, XmlPullParser parser, AttributeSet attrs, Resources.Theme theme) throws IOException, XmlPullParserException {
        r.getClass();
        parser.getClass();
        attrs.getClass();
        super.inflate(r, parser, attrs, theme);
        // Attribute index 0 is read as an int with default 0 and mapped to a surface through
        // byIndex; the finally block recycles the array even if configure throws.
        TypedArray a = r.obtainAttributes(attrs, ResourceAttrs.attrs);

        try {
            int surfaceIndex = a.getInt(0, 0);
            WithdrawSurface selected = (WithdrawSurface)WithdrawSurface.byIndex.get(surfaceIndex);
            this.configure(r, selected);
        } finally {
            a.recycle();
        }

    }

    public int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT.
        return -3;
    }

    public void onBoundsChange(Rect bounds) {
        bounds.getClass();
        // Shaders depend on width and height, so they are rebuilt for the new bounds.
        this.updatePaints();
    }

    public boolean onStateChange(int[] state) {
        state.getClass();
        // PAGE ignores state, so only other surfaces rebuild their gradients and report a change.
        if (!this.isStateful()) {
            return false;
        } else {
            this.updatePaints();
            this.invalidateSelf();
            return true;
        }
    }

    public void setAlpha(int alpha) {
        this.fill.setAlpha(alpha);
        this.border.setAlpha(alpha);
        this.invalidateSelf();
    }

    public void setColorFilter(ColorFilter colorFilter) {
        this.fill.setColorFilter(colorFilter);
        this.border.setColorFilter(colorFilter);
        this.invalidateSelf();
    }

    public boolean isStateful() {
        return this.surface != WithdrawSurface.PAGE;
    }

    private final int color(int id) {
        Resources res = this.resources;
        if (res == null) {
            ObjectUtils.throwUninitializedProperty("resources");
            throw null;
        }

        // Colors resolve without a theme.
        return res.getColor(id, (Resources.Theme)null);
    }

    // Gradient direction given in bounds-relative units
    private final Shader gradient(float width, float height, float relativeX, float relativeY, int from, int to) {
        // The end point is s / |s|², so the gradient fraction at (x, y) is x·rx/w + y·ry/h.
        // Example: (0.5, 0.5) runs from 0 at the top-left corner to 1 at the bottom-right.
        float scaledX = relativeX / width;
        float scaledY = relativeY / height;
        float hypotenuse = scaledY * scaledY + scaledX * scaledX;
        float adjustX = scaledX / hypotenuse;
        float adjustY = scaledY / hypotenuse;
        return (Shader)(new LinearGradient(0.0F, 0.0F, adjustX, adjustY, from, to, Shader.TileMode.CLAMP));
    }

    private final void updatePaints() {
        // Empty bounds are skipped, which also keeps gradient from dividing by a zero width or
        // height.
        if (!this.getBounds().isEmpty()) {
            float w = (float)this.getBounds().width();
            float h = (float)this.getBounds().height();
            if (this.surface == WithdrawSurface.PAGE) {
                // Both gradient endpoints on y are proportional to the height, so the page
                // gradient stretches with the bounds; the end color is reached at 85.5% of that
                // span.
                float scaleY = 1.1918974F / (h * 996.09375F / 812.0F);
                this.fill.setShader((Shader)(new LinearGradient(0.0F, 0.22470197F / scaleY, 0.0F, 1.224702F / scaleY, new int[]{this.color(R.color.earn_withdraw_page_start), this.color(R.color.earn_withdraw_page_end)}, new float[]{0.0F, 0.855F}, Shader.TileMode.CLAMP)));
            } else {
                boolean enabled = ArrayUtils.contains(16842910, this.getState());
                boolean pressed = ArrayUtils.contains(16842919, this.getState());
                // Disabled takes priority over pressed when choosing the fill color pair.
                int start = !enabled ? R.color.earn_joy_primary_start_disabled : (pressed ? R.color.earn_joy_primary_start_pressed : R.color.earn_joy_primary_start);
                int end = !enabled ? R.color.earn_joy_primary_end_disabled : (pressed ? R.color.earn_joy_primary_end_pressed : R.color.earn_joy_primary_end);
                this.fill.setShader(this.gradient(w, h, 0.5F, 0.5F, this.color(start), this.color(end)));

                // The border gradient uses its own bounds-relative direction and color pair,
                // independent of state.
                this.border.setShader(this.gradient(w, h, 0.92487687F, 0.075123124F, this.color(R.color.earn_withdraw_border_start), this.color(R.color.earn_withdraw_border_end)));
            }

        }
    }

    private final void configure(Resources r, WithdrawSurface surface) {
        this.resources = r;
        this.surface = surface;
        this.density = r.getDisplayMetrics().density;
        // The stroke is recomputed with the real density, because the constructor set it at
        // density 1.0.
        this.border.setStrokeWidth(1.2823529F * this.density);
    }

    public EarnWithdrawSurfaceDrawable() {
        this.surface = WithdrawSurface.PAGE;
        this.density = 1.0F;
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, used for both paints.
        this.fill = new Paint(1);
        Paint borderPaint = new Paint(1);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(1.2823529F * this.density);
        borderPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.OVERLAY));
        this.border = borderPaint;
        this.rect = new RectF();
    }

    public EarnWithdrawSurfaceDrawable(Context context, WithdrawSurface surface) {
        this();

        Resources resources = context.getResources();
        resources.getClass();
        // configure applies the given surface and the context's density.
        this.configure(resources, surface);
    }
}
