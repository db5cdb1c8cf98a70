/*
 * Sizes the description child before the normal ConstraintLayout measure pass so that it fits
 * beside the cash group and the withdraw button. It measures those two children against the inner
 * width and subtracts their widths and a 16dp margin from that width. The result is clamped
 * between about 60.55dp and the inner width, written into the description's layout params, and
 * then ConstraintLayout measures everything. All three ids must resolve to children of this
 * layout.
 */
package com.brivelix.earn.impl.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.wh.yuyabo.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.StateFlowFactory;

public final class EarnWalletLayout extends ConstraintLayout {
    public EarnWalletLayout(Context context) {
        // Mask 6 drops the attributes and uses style 0.
        this(context, null, 0, 6, null);
    }


    public EarnWalletLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }


    public EarnWalletLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    // Fills in the omitted arguments: bit 2 drops the attributes, bit 4 uses no default style.
    public EarnWalletLayout(Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask,
                            DefaultConstructorMarker marker) {
        this(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    }


    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Inner width without the horizontal padding, floored at 0 when the padding exceeds the
        // offered size.
        int widthSize = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        if (widthSize < 0) {
            widthSize = 0;
        }
        View cashGroup = findViewById(R.id.earn_cash_group);
        View withdraw = findViewById(R.id.earn_withdraw);
        View detail = findViewById(R.id.earn_cash_description);
        // AT_MOST lets each child wrap its content up to the inner width, and an unspecified
        // height lets it take its natural height.
        int childWidthSpec = MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.AT_MOST);
        int childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        cashGroup.measure(childWidthSpec, childHeightSpec);
        withdraw.measure(childWidthSpec, childHeightSpec);

        float density = getResources().getDisplayMetrics().density;
        int startMargin = StateFlowFactory.roundToInt(16f * density);
        int minimumDetailWidth = StateFlowFactory.roundToInt(density * 60.55f);
        ViewGroup.LayoutParams detailParams = detail.getLayoutParams();
        // Example at density 2: inner width 400, cash group 150, withdraw 100 and margin 32 leave
        // 118, which is below the minimum of 121 (60.55 × 2 rounded), so the description gets 121.
        int remainingWidth =
                widthSize
                        - cashGroup.getMeasuredWidth()
                        - withdraw.getMeasuredWidth()
                        - startMargin;
        // The description takes the remaining space, at least its minimum width, at most the available width.
        int detailWidth = remainingWidth >= minimumDetailWidth ? remainingWidth : minimumDetailWidth;
        // If the inner width is smaller than the minimum, for example 100, the description is
        // capped at 100.
        detailParams.width = detailWidth <= widthSize ? detailWidth : widthSize;

        // Runs after the params are written, so ConstraintLayout measures the description at the
        // new width in this same pass.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
