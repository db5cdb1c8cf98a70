/*
 * Ripple shown while scanning: an inner-colored ring and an outer-colored ring, the second
 * launched half a ring duration after the first. Radii and duration come from styled attributes
 * with density-scaled defaults. The center is never read from attributes, so the rings stay
 * vertically centered unless setCenterFromTopPx is called.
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

// SurfaceView：扫描中涟漪（内外两种颜色的圆环），继承双圆环基类
public final class ScaleScanRippleView extends BaseScaleDualRingRippleSurfaceView {

    public ScaleScanRippleView(Context context) {
        this(context, null, 2, null);
    }

    public ScaleScanRippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScaleScanRippleView(Context context, AttributeSet attrs, int defaultMask, DefaultConstructorMarker marker) {
        // A set bit 2 in defaultMask replaces attrs with null, matching the one-argument
        // constructor.
        this(context, (defaultMask & 2) != 0 ? null : attrs);
    }

    @Override
    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.SCAN_RIPPLE);
        float density = getResources().getDisplayMetrics().density;
        // The defaults are 32 dp and 118 dp; at density 2 that is 64 px and 236 px.
        setInnerRadiusPx(typedArray.getDimension(2, 32.0f * density));
        setOuterRadiusPx(typedArray.getDimension(3, 118.0f * density));
        long dur = typedArray.getInt(1, 2000);
        // Clamped to at least 1 ms because drawRings divides by the duration.
        if (dur < 1) {
            dur = 1;
        }
        setRingDurationMs(dur);
        typedArray.recycle();
    }

    @Override
    public final void buildRings() {
        float density = getResources().getDisplayMetrics().density;
        // Clearing before adding keeps exactly these two rings; alpha 210 makes the delayed outer
        // ring slightly see-through.
        getRings().clear();
        getRings().add(new Ring(ContextCompat.getColor(getContext(), R.color.iot_scan_ripple_inner), 255, (2.5f * density), 0L));
        getRings().add(new Ring(ContextCompat.getColor(getContext(), R.color.iot_scan_ripple_outer), 210, (3.5f * density), getRingDurationMs() / 2));
    }
}
