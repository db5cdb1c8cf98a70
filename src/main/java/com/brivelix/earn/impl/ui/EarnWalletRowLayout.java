/*
 * Caps its label's width during each measure at 45% of the width left after horizontal padding,
 * then measures as a normal LinearLayout. The label comes from the binding created in
 * onFinishInflate, so measuring with a positive width before inflation finishes ends in a throw.
 */
package com.brivelix.earn.impl.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.EarnEntranceRepository;
import unnamed.ObjectUtils;

public final class EarnWalletRowLayout extends LinearLayout {
    public EarnEntranceRepository binding;

    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int availableWidth = MeasureSpec.getSize(widthMeasureSpec) - this.getPaddingLeft() - this.getPaddingRight();
        // Example: a size of 400 with 20 of padding on each side leaves 360, so the label's max
        // width is 162.
        if (availableWidth > 0) {
            if (this.binding == null) {
                ObjectUtils.throwUninitializedProperty("binding");
                throw null;
            }

            // The binding's second element is assumed to be a TextView.
            Object labelView = this.binding.second;
            ((TextView)labelView).setMaxWidth((int)((float) availableWidth * 0.45F));
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public final void onFinishInflate() {
        super.onFinishInflate();
        this.binding = EarnEntranceRepository.bind((View)this);
    }

    public EarnWalletRowLayout(Context context) {
        this(context, (AttributeSet)null, 2, (DefaultConstructorMarker)null);
    }

    public EarnWalletRowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EarnWalletRowLayout(Context context, AttributeSet attrs, int mask, DefaultConstructorMarker marker) {
        // Bit 2 of the mask marks attrs as omitted, so the one-argument constructor passes null.
        this(context, (mask & 2) != 0 ? null : attrs);
    }
}
