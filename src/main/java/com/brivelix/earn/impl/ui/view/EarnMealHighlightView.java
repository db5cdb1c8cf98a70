package com.brivelix.earn.impl.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A shine that sweeps across the claim button while it runs: progress goes from 0 to 1 every
 * 1.2 s and the band is drawn at that share of the width.
 */
public class EarnMealHighlightView extends View {
    public boolean running;
    public ValueAnimator animator;
    public float progress;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public EarnMealHighlightView(Context context) {
        this(context, null);
    }

    public EarnMealHighlightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.argb(96, 255, 255, 255));
    }

    /** Starts the sweep; a running shine goes on as it is. */
    public void start() {
        setVisibility(VISIBLE);
        if (running) {
            return;
        }
        running = true;
        ValueAnimator sweep = ValueAnimator.ofFloat(0f, 1f);
        sweep.setDuration(1200L);
        sweep.setRepeatCount(ValueAnimator.INFINITE);
        sweep.addUpdateListener(animation -> {
            progress = (Float) animation.getAnimatedValue();
            invalidate();
        });
        animator = sweep;
        sweep.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!running) {
            return;
        }
        float band = getWidth() / 4f;
        float left = -band + (getWidth() + band) * progress;
        canvas.drawRect(left, 0f, left + band, getHeight(), paint);
    }
}
