/*
 * An attach-state listener tied to one HideBottomViewOnScrollBehavior. Both callbacks report the
 * view to FTAutoTrack's click tracker. Detaching also unregisters the behavior's stored
 * touch-exploration listener from the behavior's accessibility manager.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityManager;

import com.ft.sdk.FTAutoTrack;
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;

public final class BottomViewAttachListener implements View.OnAttachStateChangeListener {
    public final HideBottomViewOnScrollBehavior behavior;

    public BottomViewAttachListener(HideBottomViewOnScrollBehavior hideBottomViewOnScrollBehavior) {
        this.behavior = hideBottomViewOnScrollBehavior;
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View view) {
        FTAutoTrack.trackViewOnClick(BottomViewAttachListener.class, view);
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View view) {
        FTAutoTrack.trackViewOnClick(BottomViewAttachListener.class, view);
        // Cleanup runs only when the stored listener and the accessibility manager are both
        // present; otherwise detaching changes nothing.
        wx0 touchListener = this.behavior.i;
        if (touchListener != null) {
            AccessibilityManager accessibilityManager = this.behavior.h;
            if (accessibilityManager != null) {
                accessibilityManager.removeTouchExplorationStateChangeListener(touchListener);
                // Clearing the field after removal means a later detach skips the removal step.
                this.behavior.i = null;
            }
        }
    }
}
