package com.brivelix.earn.impl.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The meal subsidy claim button: its label and shine inside; a disabled button is dimmed. */
public class EarnMealButtonLayout extends FrameLayout {
    public EarnMealButtonLayout(Context context) {
        this(context, null);
    }

    public EarnMealButtonLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        setAlpha(enabled ? 1f : 0.5f);
    }
}
