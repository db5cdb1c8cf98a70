/*
 * A blank view whose height is kept equal to the top status bar inset, so content placed after it
 * starts below the status bar. The insets listener resizes it, and attaching to a window requests
 * a fresh inset pass.
 */
package com.brivelix.common.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.wh.yuyabo.R;

public final class CommonStatusBarSpacerView extends View {
    public CommonStatusBarSpacerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Match the view's height to the status bar inset.
        ViewCompat.setOnApplyWindowInsetsListener(this, (v, insets) -> {
            int top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top;
            ViewGroup.LayoutParams params = v.getLayoutParams();
            // The height is only rewritten when it changes, because every setLayoutParams triggers
            // a new layout. Negative insets clamp to 0, and with no params yet nothing happens.
            if (params != null && params.height != Math.max(0, top)) {
                params.height = Math.max(0, top);
                v.setLayoutParams(params);
            }
            // The insets are returned unconsumed so other views still receive them.
            return insets;
        });
    }

    public CommonStatusBarSpacerView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.commonStatusBarSpacerViewStyle);
    }

    public CommonStatusBarSpacerView(Context context) {
        this(context, null);
    }

    public static final int ZERO = 0;

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Asking the parent as well as this view gets insets dispatched again after attachment,
        // when layout params exist for the listener to resize.
        ViewParent parent = getParent();
        View parentView = parent instanceof View ? (View) parent : null;
        if (parentView != null) {
            ViewCompat.requestApplyInsets(parentView);
        }
        ViewCompat.requestApplyInsets(this);
    }
}
