/*
 * Turns vertical drags into a pull gesture through two entry points that share downY and dragging.
 * onInterceptTouchEvent takes a move away from a child once it passes the touch slop. onTouchEvent
 * handles drags that start on the layout itself and every event after an interception. Both check
 * canStartPull, so a pull begins only from Idle, with refresh enabled and no child able to scroll
 * up. Moves turn the finger distance into headerOffset and switch between PullingDown and
 * ReleaseToRefresh. A release hands off to animateHeaderTo, which keeps at most one animator
 * running.
 */
package com.brivelix.kit.view.refresh;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import unnamed.RefreshSettleListener;
import unnamed.RefreshState;

/**
 * Pull-to-refresh container: a downward drag on its content, while the content cannot scroll up,
 * moves the content down by headerOffset. Released past the threshold it enters Refreshing, keeps
 * the content at the threshold and calls the listener; the page ends a refresh by changing the
 * state to Settling and animating the header back to 0, after which the layout is Idle again.
 */
public class KitRefreshLoadLayout extends FrameLayout {

    public interface OnRefreshLoadListener {
        void onRefresh();
    }

    public interface OnChildScrollUpCallback {
        boolean canChildScrollUp(KitRefreshLoadLayout parent, View child);
    }

    /**
     * canStartPull reads this, and any state other than Idle blocks a new pull, so a layout left
     * in Refreshing accepts no further pulls until the page moves it on.
     */
    public RefreshState state = RefreshState.Idle;
    /** How far the content is pulled down, in pixels. */
    public int headerOffset;
    /** The header animation that is running, if any; cleared when it ends. */
    public Animator currentAnimator;

    private boolean refreshEnabled = true;
    private OnRefreshLoadListener refreshLoadListener;
    private OnChildScrollUpCallback childScrollUpCallback;
    /**
     * A downward move must pass this many pixels before it counts as a pull. It is also subtracted
     * from the offset, so the content starts moving from 0 instead of jumping.
     */
    private final int touchSlop;
    /**
     * The pull depth, in pixels, at which a release starts a refresh; the layout also holds the
     * content at this depth while Refreshing.
     */
    private final int refreshThreshold;
    private float downY;
    private boolean dragging;

    public KitRefreshLoadLayout(Context context) {
        this(context, null);
    }

    public KitRefreshLoadLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KitRefreshLoadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // 64 dp converted to pixels; at density 3 this is 192 px, and because the offset is half
        // the travel past the slop, the finger must move 2 × 192 px plus the slop.
        this.refreshThreshold = Math.round(64 * context.getResources().getDisplayMetrics().density);
    }

    public RefreshState getState() {
        return this.state;
    }

    public void changeState(RefreshState newState) {
        this.state = newState;
    }

    public int getHeaderOffset() {
        return this.headerOffset;
    }

    public void setRefreshEnabled(boolean enabled) {
        this.refreshEnabled = enabled;
    }

    public void setOnRefreshLoadListener(OnRefreshLoadListener listener) {
        this.refreshLoadListener = listener;
    }

    public void setOnChildScrollUpCallback(OnChildScrollUpCallback callback) {
        this.childScrollUpCallback = callback;
    }

    /** Animates the header to target; the animation ends Settling in Idle. */
    public void animateHeaderTo(int target) {
        // Cancels the previous animation first, so only one animator writes headerOffset at a
        // time.
        Animator running = this.currentAnimator;
        if (running != null) {
            running.cancel();
        }
        // Starts from the current offset, so a release during a running animation carries on from
        // where the content is now.
        ValueAnimator animator = ValueAnimator.ofInt(this.headerOffset, target);
        animator.setDuration(250L);
        animator.addUpdateListener(update -> setHeaderOffset((Integer) update.getAnimatedValue()));
        animator.addListener(new RefreshSettleListener(0, this));
        this.currentAnimator = animator;
        animator.start();
    }

    /**
     * Moves the children with translationY instead of a new layout, so headerOffset and every
     * child's translation stay equal on each animation frame and each move.
     */
    private void setHeaderOffset(int offset) {
        this.headerOffset = offset;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(offset);
        }
    }

    /**
     * A single child that can still scroll up blocks the pull. When a callback is set, it replaces
     * the default per-child check, canScrollVertically(-1), which is true while a view is not at
     * its top.
     */
    private boolean canChildScrollUp() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean canScroll = this.childScrollUpCallback != null
                    ? this.childScrollUpCallback.canChildScrollUp(this, child)
                    : child.canScrollVertically(-1);
            if (canScroll) {
                return true;
            }
        }
        return false;
    }

    private boolean canStartPull() {
        return this.refreshEnabled && this.state == RefreshState.Idle && !canChildScrollUp();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // ACTION_DOWN returns false so the child still receives the down. Once a move returns
        // true, the framework sends the rest of the gesture to onTouchEvent and a cancel to the
        // child.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                this.downY = event.getY();
                this.dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                // Only a downward move past the slop counts, since the difference must be
                // positive; an upward drag stays with the child.
                if (!this.dragging && event.getY() - this.downY > this.touchSlop && canStartPull()) {
                    this.dragging = true;
                    changeState(RefreshState.PullingDown);
                }
                return this.dragging;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                this.downY = event.getY();
                // A down that lands on the layout itself is claimed only when a pull could start;
                // otherwise the event passes on.
                return canStartPull();
            case MotionEvent.ACTION_MOVE:
                if (!this.dragging) {
                    // Returning true below the slop keeps the gesture coming here until it is long
                    // enough to start a pull.
                    if (event.getY() - this.downY <= this.touchSlop || !canStartPull()) {
                        return true;
                    }
                    this.dragging = true;
                    changeState(RefreshState.PullingDown);
                }
                // The content follows the finger at half its distance.
                int offset = Math.max(0, Math.round((event.getY() - this.downY - this.touchSlop) / 2f));
                setHeaderOffset(offset);
                // With a slop of 24 and the finger 424 px below the down point, the offset is (424
                // − 24) / 2 = 200, which is at least the 192 px threshold, so the state is
                // ReleaseToRefresh. Moving back up below the threshold returns it to PullingDown,
                // and max keeps the offset from going negative.
                changeState(offset >= this.refreshThreshold ? RefreshState.ReleaseToRefresh : RefreshState.PullingDown);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // An up or cancel that ends a gesture which never became a pull is left unhandled.
                if (!this.dragging) {
                    return false;
                }
                this.dragging = false;
                // A release past the threshold keeps the content at the threshold and then
                // notifies the listener. A release short of it springs back to 0 through Settling.
                if (this.state == RefreshState.ReleaseToRefresh) {
                    changeState(RefreshState.Refreshing);
                    animateHeaderTo(this.refreshThreshold);
                    if (this.refreshLoadListener != null) {
                        this.refreshLoadListener.onRefresh();
                    }
                } else {
                    changeState(RefreshState.Settling);
                    animateHeaderTo(0);
                }
                return true;
            default:
                return false;
        }
    }
}
