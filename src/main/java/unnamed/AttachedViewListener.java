/*
 * Waits for a view to be attached to a window, then removes itself and schedules a one-shot
 * pre-draw task that gets the attached view, the target view, the activity, the tag and the
 * threshold. Both callbacks also pass the view to FTAutoTrack.trackViewOnClick.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.core.view.OneShotPreDrawListener;

import com.ft.sdk.FTAutoTrack;

public final class AttachedViewListener implements View.OnAttachStateChangeListener {
    public final View view;
    public final View target;
    public final Activity activity;
    public final String tag;
    public final float threshold;

    public AttachedViewListener(View view, View target, Activity activity, String tag, float threshold) {
        this.view = view;
        this.target = target;
        this.activity = activity;
        this.tag = tag;
        this.threshold = threshold;
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public void onViewAttachedToWindow(View view) {
        FTAutoTrack.trackViewOnClick(AttachedViewListener.class, view);
        // Removing the listener before scheduling means a later detach and re-attach does not
        // queue a second PreDrawTask.
        this.view.removeOnAttachStateChangeListener(this);
        // OneShotPreDrawListener runs the task once, just before the next draw, and then
        // unregisters itself.
        OneShotPreDrawListener.add(view, new PreDrawTask(view, view, this.target, this.activity, this.tag, this.threshold));
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public void onViewDetachedFromWindow(View view) {
        FTAutoTrack.trackViewOnClick(AttachedViewListener.class, view);
    }
}
