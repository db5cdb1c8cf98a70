package com.brivelix.earn.impl.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The top of the meal subsidy page; its content starts below the status bar inset it is given. */
public class EarnMealHeroView extends FrameLayout {
    public int statusBarInset;

    public EarnMealHeroView(Context context) {
        this(context, null);
    }

    public EarnMealHeroView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setPadding(getPaddingLeft(), statusBarInset, getPaddingRight(), getPaddingBottom());
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
