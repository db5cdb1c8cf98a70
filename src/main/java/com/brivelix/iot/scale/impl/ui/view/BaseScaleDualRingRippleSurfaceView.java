/*
 * Animates expanding, fading concentric rings on a SurfaceView's own surface, redrawing from a
 * Choreographer frame callback instead of onDraw. Subclasses supply radii, durations and the ring
 * list through readAttributes and buildRings, which the constructor calls in that order. The flags
 * running, startPending, surfaceReady and frameScheduled are shared by the visibility callbacks,
 * the SurfaceHolder callbacks and startAnimation/stopAnimation. A start requested before the
 * surface exists is parked as pending and retried through a delayed post. Each frame fills or
 * clears the background, then draws the rings with a radius and alpha taken from the time elapsed
 * since startTimeMs.
 */
package com.brivelix.iot.scale.impl.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Choreographer;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewParent;

import com.wh.yuyabo.R;

import java.util.ArrayList;
import java.util.Iterator;

import unnamed.CoroutineUtils;
import unnamed.FrameLoop;
import unnamed.FrameRunnable;
import unnamed.LayoutChangeHandler;
import unnamed.ParentLayoutListener;
import unnamed.Ring;

// SurfaceView：绘制双圆环扩散涟漪，通过 SurfaceHolder.Callback 管理画布，由 Choreographer 逐帧驱动
public abstract class BaseScaleDualRingRippleSurfaceView extends SurfaceView implements SurfaceHolder.Callback {

    public static final int DEFAULT_FLAGS = 0;
    /**
     * Reused for every ring; drawRings resets stroke width and color per ring.
     */
    public final Paint ringPaint = new Paint(1);
    public int surfaceBackgroundColor;
    /**
     * Uptime base, in milliseconds, from which every ring's progress is measured.
     */
    public long startTimeMs;
    /**
     * Spacing between successive ring launches; it must be positive because drawRings divides by
     * it.
     */
    public long cycleDurationMs;
    /**
     * Time one ring takes to grow from innerRadiusPx to outerRadiusPx while fading out.
     */
    public long ringDurationMs;
    public float innerRadiusPx;
    public float outerRadiusPx;
    public final ArrayList<Ring> rings = new ArrayList<>(2);
    /**
     * A negative value centers the rings vertically; otherwise it is the y offset of the center
     * from the top, clamped to the canvas height.
     */
    public float centerFromTopPx = -1.0f;
    public final FrameRunnable frameRunnable = new FrameRunnable(this, 0);
    /**
     * surfaceReady mirrors the SurfaceHolder lifecycle. running and startPending say whether
     * animation is wanted. frameScheduled records whether frameCallback is currently posted, so it
     * is posted and removed at most once.
     */
    public boolean surfaceReady;
    public boolean running;
    public boolean startPending;
    public boolean frameScheduled;
    public boolean opaque;
    public int animationPhase;
    public final FrameLoop frameCallback = new FrameLoop(this);
    public final LayoutChangeHandler layoutListener = new LayoutChangeHandler(this, 1);
    public final ParentLayoutListener parentLayoutListener = new ParentLayoutListener(this, 0);

    public BaseScaleDualRingRippleSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Paint p = ringPaint;
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeCap(Paint.Cap.ROUND);
        ringDurationMs = 2000L;
        // Everything is drawn on the surface, not through onDraw.
        setWillNotDraw(true);
        getHolder().addCallback(this);

        TypedArray ta = context.obtainStyledAttributes(attrs, new int[]{R.attr.rippleSurfaceBackgroundColor});
        // Without the attribute the color stays 0, which is fully transparent, so the surface uses
        // the translucent format.
        if (ta.hasValue(0)) {
            surfaceBackgroundColor = ta.getColor(0, 0);
        }
        ta.recycle();

        updateSurfaceFormat();

        // readAttributes must run before buildRings because ring delays use getRingDurationMs();
        // the cycle length is then copied from the final ring duration.
        readAttributes(context, attrs);
        buildRings();
        cycleDurationMs = ringDurationMs;
    }

    // 背景完全不透明时使用不透明格式，否则使用半透明格式
    public final void updateSurfaceFormat() {
        opaque = Color.alpha(surfaceBackgroundColor) == 255;
        getHolder().setFormat(opaque ? -1 : -3);
    }

    public abstract void readAttributes(Context context, AttributeSet attrs);

    public abstract void buildRings();

    /**
     * Requires this view to be VISIBLE, with nonzero alpha and size, and attached. Ancestors fail
     * the check only when GONE or fully transparent, walking up while the parent is a View.
     */
    public final boolean isEffectivelyVisible() {
        if (getVisibility() != 0) return false;
        if (getAlpha() <= 0.0f) return false;
        if (getWidth() <= 0 || getHeight() <= 0) return false;
        if (!isAttachedToWindow()) return false;
        ViewParent parent = getParent();
        while (parent instanceof View) {
            View pView = (View) parent;
            if (pView.getVisibility() == 8 || pView.getAlpha() <= 0.0f) return false;
            parent = pView.getParent();
        }
        return true;
    }

    public final void drawBackground(Canvas canvas) {
        if (opaque) {
            canvas.drawColor(surfaceBackgroundColor);
        } else {
            // CLEAR wipes the last frame's rings to transparent pixels, so whatever lies behind
            // the surface shows through.
            canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        }
    }

    public final void setSurfaceBackgroundColor(int color) {
        surfaceBackgroundColor = color;
        updateSurfaceFormat();
        // Repaints at once only while animating on a live surface; otherwise the new color appears
        // at the next background draw.
        if (surfaceReady && running) drawFrame();
    }

    public final void drawRings(Canvas canvas) {
        int w = canvas.getWidth();
        int h = canvas.getHeight();
        if (w > 0 && h > 0) {
            float cx = w / 2.0f;
            // The center is horizontally fixed at mid-width.
            float cy = centerFromTopPx >= 0.0f ? CoroutineUtils.clampFloat(centerFromTopPx, 0.0f, h) : h / 2.0f;
            long now = SystemClock.uptimeMillis();
            long elapsed = now - startTimeMs;
            float rangePx = outerRadiusPx - innerRadiusPx;

            // Only the current and previous cycles are scanned. Example with 2000 ms durations and
            // delays 0 and 1000 at elapsed 4500: currentIter is 2 and firstIter is 1. In cycle 1
            // the delayed ring has t = 1500 and p = 0.75. In cycle 2 the first ring has t = 500
            // and p = 0.25. The other two ring instances are skipped.
            long currentIter = elapsed / cycleDurationMs;
            long firstIter = (currentIter - 1) < 0L ? 0L : currentIter - 1;

            for (long iter = firstIter; iter <= currentIter; iter++) {
                long startOffset = iter * cycleDurationMs;
                Iterator it = rings.iterator();
                while (it.hasNext()) {
                    Object o = it.next();
                    Ring ring = (Ring) o;
                    int color = ring.color;
                    long t = elapsed - (startOffset + ring.delayMs);
                    if (t >= 0L) {
                        long ringDur = ringDurationMs;
                        if (t < ringDur) {
                            // Radius grows linearly from inner to outer while alpha falls linearly
                            // from the ring's alpha to zero; the color's own alpha is replaced.
                            float p = t / (float) ringDur;
                            float r = innerRadiusPx + rangePx * p;
                            float alphaFactor = 1.0f - p;
                            int a = (int) (ring.alpha * alphaFactor);
                            a = CoroutineUtils.clampInt(a, 0, 255);
                            float sw = ring.strokeWidth;
                            ringPaint.setStrokeWidth(sw);
                            int r2 = Color.red(color);
                            int g2 = Color.green(color);
                            int b2 = Color.blue(color);
                            int argb = Color.argb(a, r2, g2, b2);
                            ringPaint.setColor(argb);
                            canvas.drawCircle(cx, cy, r, ringPaint);
                        }
                    }
                }
                if (iter != currentIter) {
                } else {
                    break;
                }
            }
        }
    }

    /**
     * Draws nothing, not even the background, unless the surface is ready, 0 < innerRadiusPx <
     * outerRadiusPx and at least one ring exists.
     */
    public final void drawFrame() {
        if (surfaceReady) {
            if (innerRadiusPx <= 0.0f) return;
            if (outerRadiusPx <= innerRadiusPx) return;
            if (rings.isEmpty()) return;
            Canvas canvas = null;
            if (surfaceReady) {
                try {
                    SurfaceHolder holder = getHolder();
                    // lockCanvas may return null or throw while the surface is changing; either
                    // way the frame is skipped.
                    canvas = holder.lockCanvas();
                } catch (Exception e) {
                }
            }
            if (canvas != null) {
                try {
                    drawBackground(canvas);
                    drawRings(canvas);
                } finally {
                    // Unlocking in finally posts a locked canvas back even if drawing throws.
                    unlockAndPost(canvas);
                }
            }
        }
    }

    public final void unlockAndPost(Canvas canvas) {
        try {
            // Failures here are swallowed, so a surface torn down between lock and unlock does not
            // throw out of the frame.
            getHolder().unlockCanvasAndPost(canvas);
        } catch (Exception e) {
        }
    }

    public final void stopFrameLoop() {
        // The flag makes removal idempotent and lets startAnimation post the callback again later.
        if (!frameScheduled) return;
        frameScheduled = false;
        Choreographer.getInstance().removeFrameCallback(frameCallback);
    }

    /**
     * Needs running and effective visibility. With no surface yet, it marks the start pending and
     * retries through a delayed post. Otherwise it posts the frame callback once and draws a frame
     * right away.
     */
    public final void startAnimation() {
        if (!running) return;
        if (!isEffectivelyVisible()) return;
        if (!surfaceReady) {
            startPending = true;
            postFallbackFrame();
            return;
        }
        startPending = false;
        if (!frameScheduled) {
            frameScheduled = true;
            Choreographer.getInstance().postFrameCallback(frameCallback);
        }
        drawFrame();
    }

    public final void postFallbackFrame() {
        // Removing first keeps at most one fallback post queued; nothing is posted unless
        // animation is running or pending.
        removeCallbacks(frameRunnable);
        if (!running && !startPending) return;
        postDelayed(frameRunnable, 32L);
    }

    public final void stopAnimation() {
        // A no-op when neither running nor pending. Otherwise it clears all animation flags,
        // cancels both the delayed post and the frame callback, and paints a bare background so
        // the last rings do not stay on screen.
        if (!running && !startPending) return;
        running = false;
        startPending = false;
        animationPhase = 0;
        removeCallbacks(frameRunnable);
        stopFrameLoop();
        if (surfaceReady) {
            Canvas canvas = null;
            try {
                canvas = getHolder().lockCanvas();
            } catch (Exception e) {
            }
            if (canvas != null) {
                try {
                    drawBackground(canvas);
                } finally {
                    unlockAndPost(canvas);
                }
            }
        }
    }

    public final float getCenterFromTopPx() {
        return centerFromTopPx;
    }

    public final long getCycleDurationMs() {
        return cycleDurationMs;
    }

    public final float getInnerRadiusPx() {
        return innerRadiusPx;
    }

    public final float getOuterRadiusPx() {
        return outerRadiusPx;
    }

    public final long getRingDurationMs() {
        return ringDurationMs;
    }

    /**
     * Returns the live list, which subclasses clear and refill in buildRings.
     */
    public final ArrayList<Ring> getRings() {
        return rings;
    }

    /**
     * The setters only store values; nothing is redrawn until the next frame.
     */
    public final void setCenterFromTopPx(float centerFromTopPx) {
        this.centerFromTopPx = centerFromTopPx;
    }

    public final void setCycleDurationMs(long cycleDurationMs) {
        this.cycleDurationMs = cycleDurationMs;
    }

    public final void setInnerRadiusPx(float innerRadiusPx) {
        this.innerRadiusPx = innerRadiusPx;
    }

    public final void setOuterRadiusPx(float outerRadiusPx) {
        this.outerRadiusPx = outerRadiusPx;
    }

    public final void setRingDurationMs(long ringDurationMs) {
        this.ringDurationMs = ringDurationMs;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Listeners are added to the parent at attach and removed from the same parent at detach.
        ViewParent parent = getParent();
        View view = null;
        if (parent instanceof View) {
            view = (View) parent;
        }
        if (view != null) {
            view.addOnLayoutChangeListener(layoutListener);
            view.addOnLayoutChangeListener(parentLayoutListener);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        ViewParent parent = getParent();
        View view = null;
        if (parent instanceof View) {
            view = (View) parent;
        }
        if (view != null) {
            view.removeOnLayoutChangeListener(layoutListener);
            view.removeOnLayoutChangeListener(parentLayoutListener);
        }
        // Animation stops before super, so posts and the frame callback are cancelled while the
        // view is still attached.
        stopAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    public final void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Hiding only stops the frame loop and leaves running set, so becoming visible again
        // resumes through startAnimation.
        if (visibility == 0) {
            startAnimation();
        } else {
            stopFrameLoop();
        }
    }

    @Override
    public final void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Only changes to this view itself are handled here; ancestor visibility is checked in
        // isEffectivelyVisible.
        if (changedView != this) {
            return;
        }
        if (visibility == 0) {
            startAnimation();
        } else {
            stopFrameLoop();
        }
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        // A pending start is dropped because the surface now exists. An opaque surface gets its
        // background at once, and a running animation draws a frame and restarts the loop.
        startPending = false;
        animationPhase = 0;
        if (opaque) {
            Canvas canvas = null;
            try {
                canvas = getHolder().lockCanvas();
            } catch (Exception e) {
            }
            if (canvas != null) {
                try {
                    drawBackground(canvas);
                } finally {
                    unlockAndPost(canvas);
                }
            }
        }
        if (running) {
            drawFrame();
            startAnimation();
        }
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // When no animation is wanted, only an opaque background is repainted at the new size.
        // Otherwise a pending start is promoted to running and the animation resumes.
        if (!running && !startPending) {
            if (surfaceReady && opaque) {
                Canvas canvas = null;
                try {
                    canvas = getHolder().lockCanvas();
                } catch (Exception e) {
                }
                if (canvas != null) {
                    try {
                        drawBackground(canvas);
                    } finally {
                        unlockAndPost(canvas);
                    }
                }
            }
            return;
        }
        startPending = false;
        running = true;
        drawFrame();
        startAnimation();
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        // running is kept, so surfaceCreated can resume the animation when a new surface arrives.
        surfaceReady = false;
        stopFrameLoop();
    }
}
