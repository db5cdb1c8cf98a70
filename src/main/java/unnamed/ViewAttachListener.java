/*
 * One-shot attach listener: once the view is attached it unregisters itself and requests a fresh
 * pass of window insets on that view, while detach only gets click tracking.
 */
package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;

import com.ft.sdk.FTAutoTrack;

public final class ViewAttachListener implements View.OnAttachStateChangeListener {
    public final View view;

    public ViewAttachListener(View view) {
        this.view = view;
        FTAutoTrack.trackViewOnClick(ViewAttachListener.class, view);
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        FTAutoTrack.trackViewOnClick(ViewAttachListener.class, view);
        view.getClass();
        // Removed from the stored view, so it matches the argument only when the listener was
        // added to that same view.
        this.view.removeOnAttachStateChangeListener(this);
        // Insets are dispatched only to attached views, which is why this waits for attachment.
        ViewCompat.requestApplyInsets(view);
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        FTAutoTrack.trackViewOnClick(ViewAttachListener.class, view);
        view.getClass();
    }
}
