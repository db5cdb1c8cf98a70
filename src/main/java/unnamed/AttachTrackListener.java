/*
 * On first attach to a window, this listener reports the view to FTAutoTrack, unregisters itself
 * so that branch runs once, and asks the view to re-dispatch insets; detach only reports.
 */
package unnamed;

import android.view.View;

import com.ft.sdk.FTAutoTrack;

public final class AttachTrackListener implements View.OnAttachStateChangeListener {
    @Override
    public final void onViewAttachedToWindow(View view) {
        FTAutoTrack.trackViewOnClick(AttachTrackListener.class, view);
        view.removeOnAttachStateChangeListener(this);
        view.requestApplyInsets();
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        FTAutoTrack.trackViewOnClick(AttachTrackListener.class, view);
    }
}
