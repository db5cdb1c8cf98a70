/*
 * Computes where and how a TextInputLayout's label sits as it animates between an expanded
 * placement (fraction 0) and a collapsed one (fraction 1): size, typeface, letter spacing,
 * wrapping, color, alpha and shadow. calculateBaseOffsets lays the text out at the collapsed end
 * and then at the expanded end to fix each end's top and left. calculateCurrentOffsets then blends
 * those anchors by expansionFraction. Every pass goes through calculateLayout, which shares and
 * overwrites textLayout, displayedText and expandedTextPaint, and rebuilds the StaticLayout only
 * when an input changed. Setters feed in new values and trigger these passes, and each pass asks
 * the host view to redraw on the next animation frame.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.core.math.MathUtils;
import androidx.core.text.TextDirectionHeuristicsCompat;
import androidx.core.util.Preconditions;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.ft.sdk.FTAutoTrack;
import com.google.android.material.textfield.TextInputLayout;

/**
 * 动画展开折叠文本支持
 */
public final class CollapsingTextHelper {
    /**
     * Host view: it supplies the size, layout direction and configuration, and it is invalidated
     * after each pass.
     */
    public final TextInputLayout inputLayout;

    /**
     * 0 means fully expanded and 1 fully collapsed; setExpansionFraction keeps it within 0..1.
     */
    public float expansionFraction;
    public final Rect collapsedBounds;
    public final Rect expandedBounds;
    public final RectF currentBounds;

    public int expandedGravity = Gravity.CENTER_VERTICAL;
    public int collapsedGravity = Gravity.CENTER_VERTICAL;

    public float expandedTextSize = 15.0F;
    public float collapsedTextSizeBase = 15.0F;

    public ColorStateList expandedTextColor;
    public ColorStateList collapsedTextColor;

    public int lineCount;
    /**
     * Anchor tops and lefts for each end, set by calculateBaseOffsets; currentLeft and currentTop
     * are their blend at expansionFraction.
     */
    public float expandedTop;
    public float collapsedTop;
    public float expandedLeft;
    public float collapsedLeft;
    public float currentLeft;
    public float currentTop;

    /**
     * Together with currentLetterSpacing, appliedTypeface and currentMaxLines, this records what
     * the current textLayout was built with; calculateLayout compares new values against these to
     * decide whether to rebuild.
     */
    public float currentTextSize;
    /**
     * Ratio of the interpolated text size to expandedTextSize. It is 1 when fully expanded, and
     * also when fully collapsed to a single line.
     */
    public float scale;
    public int currentMaxLines;
    /**
     * Pending font load; setCollapsedTypeface marks it cancelled before replacing the typeface.
     */
    public CancelableFontCallback callback;

    /**
     * Shared paint for the laid-out text. calculateLayout and calculateCurrentOffsets set its
     * size, typeface, spacing, color and shadow, so its state follows whichever pass ran last.
     */
    public final TextPaint expandedTextPaint;
    /**
     * Starts as a copy of expandedTextPaint's settings. It is then set to the collapsed size,
     * typeface and spacing whenever collapsed metrics are measured.
     */
    public final TextPaint collapsedTextPaint;
    public TimeInterpolator positionInterpolator;
    public TimeInterpolator sizeInterpolator;

    /**
     * Current shadow values, each blended from zero at fraction 0 to its default at fraction 1.
     */
    public float shadowRadius;
    public float shadowDx;
    public float shadowDy;
    public int shadowColor;
    public float shadowRadiusDefault;
    public float shadowDxDefault;
    public float shadowDyDefault;
    public ColorStateList shadowColorDefault;

    public float collapsedLetterSpacing;
    public float expandedLetterSpacing;
    public float currentLetterSpacing;
    public Typeface collapsedTypeface;
    /**
     * Adjusted typefaces come from FontWeightAdjuster for the current configuration.
     * collapsedTypeface and expandedTypeface use them, or fall back to the base typeface when
     * adjustment yields null.
     */
    public Typeface collapsedTypefaceAdjusted;
    public Typeface collapsedTypefaceBase;
    public Typeface expandedTypeface;
    public Typeface expandedTypefaceAdjusted;
    public Typeface expandedTypefaceBase;
    public Typeface appliedTypeface;
    /**
     * Drawable state used to pick colors from each ColorStateList; null means the list's default
     * color is used.
     */
    public int[] stateColors;

    public final TextUtils.TruncateAt ellipsizeAt = TextUtils.TruncateAt.END;

    public boolean isRtlText;
    public final boolean isRtlDefault = true;

    /**
     * When true, the next calculateLayout with a positive width rebuilds the layout even if
     * nothing else changed.
     */
    public boolean textDirty;

    public int expandedMaxLines = 1;
    public int collapsedMaxLines = 1;
    public final float lineSpacingMultiplier = 1.0F;
    public final int hyphenationFrequency = 1;

    public StaticLayout textLayout;
    public CharSequence ellipsizedText;
    public CharSequence displayedText;
    public float textWidth;
    public CharSequence text;
    public float collapsedAlpha;
    public float expandedAlpha;
    public boolean useTextBottomBaseline;
    /**
     * -1 means no override; any other value is returned by getCollapsedTextHeight instead of a
     * measured height.
     */
    public int collapsedHeightOverride = -1;
    public int expandedHeightOverride = -1;

    /**
     * The collapsed paint is built as a copy of the expanded one, so later changes to either paint
     * stay separate. updateTypefaces then applies the configuration, which on API 31 and above
     * also runs a forced base offset pass.
     */
    public CollapsingTextHelper(TextInputLayout view) {
        FTAutoTrack.trackViewOnClick(CollapsingTextHelper.class, view);
        this.inputLayout = view;
        this.expandedTextPaint = new TextPaint(129);
        this.collapsedTextPaint = new TextPaint(this.expandedTextPaint);
        this.collapsedBounds = new Rect();
        this.expandedBounds = new Rect();
        this.currentBounds = new RectF();
        Configuration config = view.getContext().getResources().getConfiguration();
        this.updateTypefaces(config);
    }

    /**
     * Blends each ARGB channel separately as color1*(1-ratio) + color2*ratio, rounded to the
     * nearest integer. For example, white and opaque black at ratio 0.25 give 255*0.75 = 191.25
     * per color channel, which rounds to 191, while alpha stays 255.
     */
    public static int blendColors(int color1, int color2, float ratio) {
        float inverseRatio = 1.0F - ratio;
        float a = (float) Color.alpha(color1) * inverseRatio + (float) Color.alpha(color2) * ratio;
        float r = (float) Color.red(color1) * inverseRatio + (float) Color.red(color2) * ratio;
        float g = (float) Color.green(color1) * inverseRatio + (float) Color.green(color2) * ratio;
        float b = (float) Color.blue(color1) * inverseRatio + (float) Color.blue(color2) * ratio;
        return Color.argb(Math.round(a), Math.round(r), Math.round(g), Math.round(b));
    }

    /**
     * Eases the fraction through the interpolator first, or uses it unchanged when none is given,
     * then blends start and end with LerpUtils.lerp.
     */
    public static float lerp(float startValue, float endValue, float fraction,
                             TimeInterpolator interpolator) {
        if (interpolator != null) {
            fraction = interpolator.getInterpolation(fraction);
        }
        return LerpUtils.lerp(startValue, endValue, fraction);
    }

    /**
     * Decides direction from the first strongly directional character in the whole text; when
     * there is none, the view's own layout direction is the default. The text must not be null
     * because its length is read.
     */
    public boolean isTextRtl(CharSequence text) {
        boolean defaultIsRtl = this.inputLayout.getLayoutDirection() == 1;
        if (this.isRtlDefault) {
            return (defaultIsRtl ? TextDirectionHeuristicsCompat.FIRSTSTRONG_RTL :
                    TextDirectionHeuristicsCompat.FIRSTSTRONG_LTR).isRtl(text, 0, text.length());
        } else {
            return defaultIsRtl;
        }
    }

    /**
     * 计算布局
     *
     * @param fraction 分数
     * @param forceRecalculate 是否强制重新计算
     */
    public void calculateLayout(float fraction, boolean forceRecalculate) {
        // Does nothing while text is null. Both ends are matched within 1e-5 rather than exactly.
        // At fraction 1, a single-line collapsed label takes the collapsed size, spacing and
        // bounds width with scale 1, while a multi-line one keeps the expanded size and spacing
        // and gets a scale.
        if (this.text != null) {
            float collapsedWidth = (float) this.collapsedBounds.width();
            float availableWidth = (float) this.expandedBounds.width();
            float nextTextSize;
            float nextLetterSpacing;
            Typeface nextTypeface;
            if (Math.abs(fraction - 1.0F) < 1.0E-5F) {
                nextTextSize = isCollapsedSingleLine() ? this.collapsedTextSizeBase : this.expandedTextSize;
                nextLetterSpacing = isCollapsedSingleLine() ? this.collapsedLetterSpacing : this.expandedLetterSpacing;
                this.scale = isCollapsedSingleLine() ? 1.0F
                        : lerp(this.expandedTextSize, this.collapsedTextSizeBase, fraction, this.sizeInterpolator) / this.expandedTextSize;
                availableWidth = isCollapsedSingleLine() ? collapsedWidth : availableWidth;
                nextTypeface = this.collapsedTypeface;
            } else {
                nextTextSize = this.expandedTextSize;
                nextLetterSpacing = this.expandedLetterSpacing;
                nextTypeface = this.expandedTypeface;
                if (Math.abs(fraction - 0.0F) < 1.0E-5F) {
                    this.scale = 1.0F;
                } else {
                    this.scale = lerp(this.expandedTextSize, this.collapsedTextSizeBase, fraction, this.sizeInterpolator)
                            / this.expandedTextSize;
                }
                // Between the ends, the expanded width is narrowed so that text shrunk by the size
                // ratio still fits the collapsed bounds on one line. For example, sizes 20 and 10
                // give a ratio of 0.5; with an expanded width of 400 and a collapsed width of 150,
                // 400*0.5 = 200 exceeds 150, so the width becomes min(150/0.5, 400) = 300. A
                // forced recalculation skips this narrowing.
                float textSizeRatio = this.collapsedTextSizeBase / this.expandedTextSize;
                if (!forceRecalculate && availableWidth * textSizeRatio > collapsedWidth && this.isCollapsedSingleLine()) {
                    availableWidth = Math.min(collapsedWidth / textSizeRatio, availableWidth);
                }
            }
            int maxLines;
            // 计算当前最大行数
            if (fraction < 0.5F) {
                maxLines = this.expandedMaxLines;
            } else {
                maxLines = this.collapsedMaxLines;
            }
            TextPaint paint = this.expandedTextPaint;
            // 首先判断是否需要新建
            boolean doBuild = false;
            // With no positive width, the cached size, spacing, typeface and line limit stay as
            // they are and no rebuild is flagged. A first layout is still built below if none
            // exists yet.
            if (availableWidth > 0.0F) {
                // 判断文本大小和字体大小是否改变
                boolean isTextSizeChanged = this.currentTextSize != nextTextSize;
                boolean areLetterSpacingsChanged = this.currentLetterSpacing != nextLetterSpacing;
                boolean isTypefaceChanged = this.appliedTypeface != nextTypeface;
                // 判断布局和最大行数是否改变
                Layout currentTextLayout = this.textLayout;
                boolean isLayoutWidthChanged = currentTextLayout != null && availableWidth != (float) currentTextLayout.getWidth();
                boolean isMaxLinesChanged = this.currentMaxLines != maxLines;
                // A changed size, spacing, typeface or line limit, a new width, or textDirty marks
                // the layout stale. The new values are stored first so that the rebuild below uses
                // them.
                boolean shouldRebuild = isTextSizeChanged || areLetterSpacingsChanged || isLayoutWidthChanged || isTypefaceChanged || isMaxLinesChanged || this.textDirty;
                this.currentTextSize = nextTextSize;
                this.currentLetterSpacing = nextLetterSpacing;
                this.appliedTypeface = nextTypeface;
                this.textDirty = false;
                this.currentMaxLines = maxLines;
                paint.setLinearText(this.scale != 1.0F);
                doBuild = shouldRebuild;
            }
            if (this.displayedText == null || doBuild) {
                paint.setTextSize(this.currentTextSize);
                paint.setTypeface(this.appliedTypeface);
                paint.setLetterSpacing(this.currentLetterSpacing);
                this.isRtlText = this.isTextRtl(this.text);
                // The layout is forced to one line when both limits are at most 1 or the text is
                // right-to-left. In the multi-line collapsed case, the width is multiplied by
                // scale. isRtlText is set just above because createStaticLayout reads that field
                // for alignment.
                this.textLayout = this.createStaticLayout(
                        (this.expandedMaxLines <= 1 && this.collapsedMaxLines <= 1 || this.isRtlText) ? 1 : maxLines,
                        paint,
                        this.text,
                        availableWidth * (!isCollapsedSingleLine() ? this.scale : 1.0F),
                        this.isRtlText
                );
                this.displayedText = this.textLayout.getText();
            }
        }
    }

    /**
     * A single line is always ALIGN_NORMAL. Otherwise, the horizontal part of expandedGravity,
     * made absolute using the isRtlText field, picks the alignment. The value 1 centres; 5 gives
     * ALIGN_OPPOSITE for left-to-right text and ALIGN_NORMAL for right-to-left; any other value
     * gives the reverse of that. The width is truncated to an int, and a null build result throws.
     */
    public StaticLayout createStaticLayout(int maxLines, TextPaint textPaint, CharSequence text, float width, boolean isRtlText) {
        Layout.Alignment layoutAlignment;
        if (maxLines == 1) {
            layoutAlignment = Layout.Alignment.ALIGN_NORMAL;
        } else {
            int horizontalGravity = Gravity.getAbsoluteGravity(this.expandedGravity, this.isRtlText ? 1 : 0) & 7;
            switch (horizontalGravity) {
                case 1:
                    layoutAlignment = Layout.Alignment.ALIGN_CENTER;
                    break;
                case 5:
                    layoutAlignment = this.isRtlText ? Layout.Alignment.ALIGN_NORMAL : Layout.Alignment.ALIGN_OPPOSITE;
                    break;
                default:
                    layoutAlignment = this.isRtlText ? Layout.Alignment.ALIGN_OPPOSITE : Layout.Alignment.ALIGN_NORMAL;
                    break;
            }
        }
        StaticLayoutBuilder staticLayout = new StaticLayoutBuilder(text, textPaint, (int) width);
        staticLayout.ellipsize = this.ellipsizeAt;
        staticLayout.isRtl = isRtlText;
        staticLayout.alignment = layoutAlignment;
        staticLayout.includePad = false;
        staticLayout.maxLines = maxLines;
        staticLayout.lineSpacingAdd = 0.0F;
        staticLayout.lineSpacingMultiplier = this.lineSpacingMultiplier;
        staticLayout.hyphenationFrequency = this.hyphenationFrequency;
        staticLayout.configurer = null;
        return Preconditions.checkNotNull(staticLayout.build());
    }

    /**
     * Moves every animated value to expansionFraction. Bounds and anchors use
     * positionInterpolator, and the layout is refreshed through calculateLayout. Letter spacing
     * and both alphas ease with FAST_OUT_SLOW_IN, and the color blends between the state colors of
     * the two lists. Shadow values blend from zero without an interpolator.
     */
    public void calculateCurrentOffsets() {
        float fraction = this.expansionFraction;
        this.currentBounds.left = lerp((float) this.expandedBounds.left, (float) this.collapsedBounds.left, fraction, this.positionInterpolator);
        this.currentBounds.top = lerp(this.expandedTop, this.collapsedTop, fraction, this.positionInterpolator);
        this.currentBounds.right = lerp((float) this.expandedBounds.right, (float) this.collapsedBounds.right, fraction, this.positionInterpolator);
        this.currentBounds.bottom = lerp((float) this.expandedBounds.bottom, (float) this.collapsedBounds.bottom, fraction, this.positionInterpolator);
        this.currentLeft = lerp(this.expandedLeft, this.collapsedLeft, fraction, this.positionInterpolator);
        this.currentTop = lerp(this.expandedTop, this.collapsedTop, fraction, this.positionInterpolator);
        this.calculateLayout(fraction, false);
        this.inputLayout.postInvalidateOnAnimation();
        if (this.collapsedLetterSpacing != this.expandedLetterSpacing) {
            this.expandedTextPaint.setLetterSpacing(lerp(this.expandedLetterSpacing, this.collapsedLetterSpacing, fraction,
                    LerpUtils.FAST_OUT_SLOW_IN));
        } else {
            this.expandedTextPaint.setLetterSpacing(this.collapsedLetterSpacing);
        }
        FastOutSlowInInterpolator interpolator = LerpUtils.FAST_OUT_SLOW_IN;
        // collapsedAlpha is one minus the eased blend at 1 - fraction, so its curve mirrors
        // expandedAlpha's from the opposite end.
        this.collapsedAlpha = 1.0F - lerp(0.0F, 1.0F, 1.0F - fraction, interpolator);
        this.inputLayout.postInvalidateOnAnimation();
        this.expandedAlpha = lerp(1.0F, 0.0F, fraction, interpolator);
        this.inputLayout.postInvalidateOnAnimation();
        // The lists are compared by reference; when they are the same object, its current color is
        // used without blending.
        if (this.collapsedTextColor != this.expandedTextColor) {
            this.expandedTextPaint.setColor(blendColors(this.getCurrentColor(this.expandedTextColor), this.getCurrentColor(this.collapsedTextColor), fraction));
        } else {
            this.expandedTextPaint.setColor(this.getCurrentColor(this.collapsedTextColor));
        }
        this.shadowRadius = LerpUtils.lerp(0.0F, this.shadowRadiusDefault, fraction);
        this.shadowDx = LerpUtils.lerp(0.0F, this.shadowDxDefault, fraction);
        this.shadowDy = LerpUtils.lerp(0.0F, this.shadowDyDefault, fraction);
        // The shadow color blends from 0, which is fully transparent, to the current shadow color.
        // At fraction 0.5, an opaque black shadow gets alpha round(127.5) = 128.
        this.shadowColor = blendColors(0, this.getCurrentColor(this.shadowColorDefault), fraction);
        this.expandedTextPaint.setShadowLayer(this.shadowRadius, this.shadowDx, this.shadowDy, this.shadowColor);
        this.inputLayout.postInvalidateOnAnimation();
    }

    /**
     * Runs only when the host has a positive width and height, unless forced. It lays the text out
     * collapsed to place the collapsed anchor, then expanded to place the expanded anchor, then
     * once more at the current fraction so the shared layout and paint match what is shown. It
     * finally refreshes the animated values. Without the last calculateLayout call, the expanded
     * layout would remain in place.
     */
    public void calculateBaseOffsets(boolean forceRecalculate) {
        View view = this.inputLayout;
        if (view.getHeight() > 0 && view.getWidth() > 0 || forceRecalculate) {
            this.calculateLayout(1.0F, forceRecalculate);
            // 文字位置
            if (this.displayedText != null && this.textLayout != null) {
                // Single-line collapsed text is ellipsized to the layout width, using
                // expandedTextPaint as calculateLayout last configured it. Multi-line text is used
                // as laid out.
                this.ellipsizedText = this.isCollapsedSingleLine() ? TextUtils.ellipsize(this.displayedText, this.expandedTextPaint, (float)
                        this.textLayout.getWidth(), this.ellipsizeAt) : this.displayedText;
            }
            // 文字宽度
            if (this.ellipsizedText != null) {
                this.textWidth = this.expandedTextPaint.measureText(this.ellipsizedText, 0, this.ellipsizedText.length());
            } else {
                this.textWidth = 0.0F;
            }
            int collapsedAbsGravity = Gravity.getAbsoluteGravity(this.collapsedGravity, this.isRtlText ? 1 : 0);
            // Collapsed top: the 48 case pins it to the bounds' top; the 80 case puts it at the
            // bottom raised by the paint's ascent; any other value centres the ascent-to-descent
            // height on the bounds' centre line.
            switch (collapsedAbsGravity & 112) {
                case 48:
                    this.collapsedTop = (float) this.collapsedBounds.top;
                    break;
                case 80:
                    this.collapsedTop = (float) this.collapsedBounds.bottom + this.expandedTextPaint.ascent();
                    break;
                default:
                    float textHeight = this.expandedTextPaint.descent() - this.expandedTextPaint.ascent();
                    float textOffset = textHeight / 2.0F;
                    this.collapsedTop = (float) this.collapsedBounds.centerY() - textOffset;
            }
            switch (collapsedAbsGravity & 8388615) {
                case 1:
                    this.collapsedLeft = (float) this.collapsedBounds.centerX() - this.textWidth / 2.0F;
                    break;
                case 5:
                    this.collapsedLeft = (float) this.collapsedBounds.right - this.textWidth;
                    break;
                default:
                    this.collapsedLeft = (float) this.collapsedBounds.left;
            }
            // Only when the text fits the bounds' width is left nudged so that the text span lies
            // between the bounds' left and right.
            if (this.textWidth <= (float) this.collapsedBounds.width()) {
                this.collapsedLeft += Math.max(0.0F, (float) this.collapsedBounds.left - this.collapsedLeft);
                this.collapsedLeft += Math.min(0.0F, (float) this.collapsedBounds.right - (this.collapsedLeft + this.textWidth));
            }
            this.collapsedTextPaint.setTextSize(this.collapsedTextSizeBase);
            this.collapsedTextPaint.setTypeface(this.collapsedTypeface);
            this.collapsedTextPaint.setLetterSpacing(this.collapsedLetterSpacing);
            float textHeight = -this.collapsedTextPaint.ascent();
            // 折叠文字高度放得下时限制在折叠区域内
            if (textHeight + this.collapsedTextPaint.descent() <= (float) this.collapsedBounds.height()) {
                this.collapsedTop += Math.max(0.0F, (float) this.collapsedBounds.top - this.collapsedTop);
                this.collapsedTop += Math.min(0.0F, (float) this.collapsedBounds.bottom - (this.getCollapsedTextHeight() + this.collapsedTop));
            }
            this.calculateLayout(0.0F, forceRecalculate);
            // 高度
            float expandedHeight = this.textLayout != null ? (float) this.textLayout.getHeight() : 0.0F;
            // 宽度
            float expandedWidth;
            // A multi-line expanded layout uses the layout's full width; otherwise the width is
            // the measured displayed text.
            if (this.textLayout != null && this.expandedMaxLines > 1) {
                expandedWidth = (float) this.textLayout.getWidth();
            } else if (this.displayedText != null) {
                expandedWidth = this.expandedTextPaint.measureText(this.displayedText, 0, this.displayedText.length());
            } else {
                expandedWidth = 0.0F;
            }
            // 行数
            this.lineCount = this.textLayout != null ? this.textLayout.getLineCount() : 0;
            int expandedAbsGravity = Gravity.getAbsoluteGravity(this.expandedGravity, this.isRtlText ? 1 : 0);
            // Expanded top: 48 pins it to the top; 80 puts the layout's bottom on the bounds'
            // bottom, lowered by the paint's descent when useTextBottomBaseline is set; other
            // values centre the layout height.
            switch (expandedAbsGravity & 112) {
                case 48:
                    this.expandedTop = (float) this.expandedBounds.top;
                    break;
                case 80:
                    float offset = useTextBottomBaseline ? this.expandedTextPaint.descent() : 0.0F;
                    this.expandedTop = (float) this.expandedBounds.bottom - expandedHeight + offset;
                    break;
                default:
                    this.expandedTop = (float) this.expandedBounds.centerY() - expandedHeight / 2.0F;
            }
            // 1 centres the expanded text and 5 right-aligns it; unlike the collapsed anchor, it
            // is not clamped to the bounds.
            switch (expandedAbsGravity & 8388615) {
                case 1:
                    this.expandedLeft = (float) this.expandedBounds.centerX() - expandedWidth / 2.0F;
                    break;
                case 5:
                    this.expandedLeft = (float) this.expandedBounds.right - expandedWidth;
                    break;
                default:
                    this.expandedLeft = (float) this.expandedBounds.left;
            }
            this.calculateLayout(this.expansionFraction, false);
            this.inputLayout.postInvalidateOnAnimation();
            this.calculateCurrentOffsets();
        }
    }

    public final void recalculate(boolean forceRecalculate) {
        this.calculateBaseOffsets(forceRecalculate);
    }

    /**
     * Colors are compared by reference, and both ends take the same list. The unforced pass is
     * skipped while the host has no size.
     */
    public void setTextColors(ColorStateList textColor) {
        if (this.collapsedTextColor != textColor || this.expandedTextColor != textColor) {
            this.collapsedTextColor = textColor;
            this.expandedTextColor = textColor;
            this.calculateBaseOffsets(false);
        }
    }

    /**
     * A null list yields 0, which is fully transparent. Without stateColors the default color is
     * returned; otherwise the state's color is returned, or 0 when the state has none.
     */
    public int getCurrentColor(ColorStateList colorStateList) {
        if (colorStateList == null) {
            return 0;
        } else {
            return this.stateColors != null ? colorStateList.getColorForState(this.stateColors, 0) :
                    colorStateList.getDefaultColor();
        }
    }

    /**
     * Returns the override unless it is -1. Otherwise it sets collapsedTextPaint to the collapsed
     * size, typeface and spacing and returns the ascent as a positive height, leaving the paint in
     * that state.
     */
    public float getCollapsedTextHeight() {
        if (this.collapsedHeightOverride != -1) {
            return this.collapsedHeightOverride;
        } else {
            Paint paint = this.collapsedTextPaint;
            paint.setTextSize(this.collapsedTextSizeBase);
            paint.setTypeface(this.collapsedTypeface);
            paint.setLetterSpacing(this.collapsedLetterSpacing);
            return -paint.ascent();
        }
    }

    /**
     * 更新字体
     * @param config 配置
     */
    public void updateTypefaces(Configuration config) {
        // Only on API 31 and above are the base typefaces re-adjusted for the given configuration.
        // Each end falls back to its base when the adjusted typeface is null, and a forced pass
        // then re-places the text.
        if (Build.VERSION.SDK_INT >= 31) {
            if (this.collapsedTypefaceBase != null) {
                this.collapsedTypefaceAdjusted = FontWeightAdjuster.adjust(config, this.collapsedTypefaceBase);
            }
            if (this.expandedTypefaceBase != null) {
                this.expandedTypefaceAdjusted = FontWeightAdjuster.adjust(config, this.expandedTypefaceBase);
            }
            Typeface nextTypeface = this.collapsedTypefaceAdjusted;
            if (nextTypeface == null) {
                nextTypeface = this.collapsedTypefaceBase;
            }
            this.collapsedTypeface = nextTypeface;
            nextTypeface = this.expandedTypefaceAdjusted;
            if (nextTypeface == null) {
                nextTypeface = this.expandedTypefaceBase;
            }
            this.expandedTypeface = nextTypeface;
            this.calculateBaseOffsets(true);
        }
    }

    /**
     * Always cancels a pending font callback, even when the typeface is unchanged. It returns true
     * only for a different instance, after storing it with the weight adjusted for the current
     * configuration. No pass runs here, so the change is laid out by the next recalculation.
     */
    public final boolean setCollapsedTypeface(Typeface typeface) {
        CancelableFontCallback callback = this.callback;
        if (callback != null) {
            callback.cancelled = true;
        }
        if (this.collapsedTypefaceBase != typeface) {
            this.collapsedTypefaceBase = typeface;
            Configuration config = this.inputLayout.getContext().getResources().getConfiguration();
            Typeface temp = FontWeightAdjuster.adjust(config, typeface);
            this.collapsedTypefaceAdjusted = temp;
            if (temp == null) {
                temp = this.collapsedTypefaceBase;
            }
            this.collapsedTypeface = temp;
            return true;
        } else {
            return false;
        }
    }

    /**
     * Sets the expansion fraction
     *
     * @param fraction
     */
    public final void setExpansionFraction(float fraction) {
        // Clamps to 0..1, so 1.3 becomes 1, and recomputes the animated values only when the
        // clamped value differs from the stored one.
        float clampedFraction = MathUtils.clamp(fraction, 0.0F, 1.0F);
        if (clampedFraction != this.expansionFraction) {
            this.expansionFraction = clampedFraction;
            this.calculateCurrentOffsets();
        }
    }

    /**
     * True only for a limit of exactly 1. It decides whether the collapsed end uses the collapsed
     * size and the collapsed width.
     */
    public boolean isCollapsedSingleLine() {
        return this.collapsedMaxLines == 1;
    }

    /**
     * Compares a Rect with four coordinates field by field, without building a second Rect.
     */
    public static boolean rectEquals(Rect r, int left, int top, int right, int bottom) {
        return r.left == left && r.top == top && r.right == right && r.bottom == bottom;
    }
}
