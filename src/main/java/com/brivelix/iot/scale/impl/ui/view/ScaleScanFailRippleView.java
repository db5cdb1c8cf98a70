/*
 * Ripple for a failed scan: two rings of one color, a solid thin ring and a fainter, thicker ring
 * launched half a ring duration later. Radii, duration and vertical center come from styled
 * attributes, with dp defaults scaled by screen density.
 */
package com.brivelix.iot.scale.impl.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.wh.yuyabo.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.Ring;
import unnamed.StyleableAttrs;

// SurfaceView：扫描失败涟漪（同色的细圆环与半透明粗圆环），继承双圆环基类
public final class ScaleScanFailRippleView extends BaseScaleDualRingRippleSurfaceView {

    public ScaleScanFailRippleView(Context context) {
        this(context, null, 2, null);
    }

    public ScaleScanFailRippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScaleScanFailRippleView(Context context, AttributeSet attrs, int defaultMask, DefaultConstructorMarker marker) {
        // A set bit 2 in defaultMask means attrs was omitted and defaults to null; the
        // one-argument constructor passes 2 for that reason.
        this(context, (defaultMask & 2) != 0 ? null : attrs);
    }

    @Override
    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.SCAN_FAIL_RIPPLE);
        float density = getResources().getDisplayMetrics().density;
        // Index 1 holds the center, 2 the duration, 3 the inner radius and 4 the outer radius. At
        // density 3 the defaults give 96 px and 288 px.
        setInnerRadiusPx(typedArray.getDimension(3, 32.0f * density));
        setOuterRadiusPx(typedArray.getDimension(4, 96.0f * density));
        long dur = typedArray.getInt(2, 2000);
        // A duration below 1 ms is raised to 1 because it becomes a divisor in drawRings.
        if (dur < 1) {
            dur = 1;
        }
        setRingDurationMs(dur);
        // Without the attribute the center stays negative, so the rings are centered vertically.
        if (typedArray.hasValue(1)) {
            setCenterFromTopPx(typedArray.getDimension(1, -1.0f));
        }
        typedArray.recycle();
    }

    @Override
    public final void buildRings() {
        float density = getResources().getDisplayMetrics().density;
        int circleColor = ContextCompat.getColor(getContext(), R.color.iot_scan_fail_ripple);
        // Clearing first stops repeated calls from stacking rings. With the default 2000 ms, the
        // second ring starts 1000 ms after the first, at alpha 64 versus 255.
        getRings().clear();
        getRings().add(new Ring(circleColor, 255, (2.0f * density), 0L));
        getRings().add(new Ring(circleColor, 64, (3.4f * density), getRingDurationMs() / 2));
    }

}
