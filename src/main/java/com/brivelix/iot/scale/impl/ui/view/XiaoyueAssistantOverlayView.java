/*
 * Overlay layout that lets touches in a band of avoidBottomHeight pixels at its bottom go
 * unhandled. It holds four optional callbacks for assistant clicks, action clicks, bubble closing
 * and drag settling. A runnable posted to the view's message queue, given an animate flag, settles
 * the mascot.
 */
package com.brivelix.iot.scale.impl.ui.view;

import android.view.MotionEvent;
import android.widget.FrameLayout;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;
import unnamed.DispatchRunnable;

// 悬浮助手层：底部避让区域内的触摸不拦截，吉祥物贴边停靠
public final class XiaoyueAssistantOverlayView extends FrameLayout {

    public static final int DEFAULT_SETTLE_DELAY_MS = 0;

    /**
     * Height in pixels of the bottom band; 0 turns the pass-through off.
     */
    public int avoidBottomHeight = 0;
    /**
     * Each callback is null until set.
     */
    public Function0<Unit> onAssistantClick;
    public Function0<Unit> onActionClick;
    public Function0<Unit> onBubbleClosed;
    public Function0<Unit> onDragSettled;

    private final void settleMascotToCurrentEdge(boolean animated) {
        // Posting defers the settling work instead of running it inside the current call.
        post(new DispatchRunnable(this, animated));
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        // With height 2000 and avoidBottomHeight 300, events at y >= 1700 return false. Neither
        // this layout nor its children handle them, so the touch can go to views beneath.
        if (avoidBottomHeight > 0 && getHeight() > 0 && event.getY() >= getHeight() - avoidBottomHeight) {
            return false;
        }
        event.getActionMasked();
        boolean result = super.dispatchTouchEvent(event);
        return result;
    }

    public final Function0<Unit> getOnActionClick() {
        return onActionClick;
    }

    public final Function0<Unit> getOnAssistantClick() {
        return onAssistantClick;
    }

    public final Function0<Unit> getOnBubbleClosed() {
        return onBubbleClosed;
    }

    public final Function0<Unit> getOnDragSettled() {
        return onDragSettled;
    }

    @Override
    public final void onDetachedFromWindow() {
        throw null;
    }

    public final void setAvoidBottomHeight(int height) {
        // Negative heights are clamped to 0.
        avoidBottomHeight = height < 0 ? 0 : height;
        if (getVisibility() == 0) {
            throw null;
        }
        settleMascotToCurrentEdge(false);
    }

    public final void setOnActionClick(Function0<Unit> function0) {
        onActionClick = function0;
    }

    public final void setOnAssistantClick(Function0<Unit> function0) {
        onAssistantClick = function0;
    }

    public final void setOnBubbleClosed(Function0<Unit> function0) {
        onBubbleClosed = function0;
    }

    public final void setOnDragSettled(Function0<Unit> function0) {
        onDragSettled = function0;
    }

    protected XiaoyueAssistantOverlayView() {
        super(null);
    }

}
