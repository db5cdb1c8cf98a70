/*
 * Installs one shared set of ViewTreeObserver listeners (global focus, scroll, draw, global
 * layout, window focus) on a window's root view. This happens when an activity resumes, or once
 * when a watched view first attaches. The listeners are removed when the activity pauses. A
 * Boolean tag on the view records whether they are installed, which prevents double registration
 * and lets a later resume reinstall them. The most recently resumed activity is held only through
 * a WeakReference.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import com.ft.sdk.FTAutoTrack;
import com.wh.yuyabo.R;

import java.lang.ref.WeakReference;

public final class ViewExposureTracker implements Application.ActivityLifecycleCallbacks, View.OnAttachStateChangeListener {
    /**
     * This field stays null until the first onActivityResumed.
     */
    public WeakReference activityRef;
    public ExposureDrawListener drawListener;
    public DrawListener layoutListener;
    public FocusListener focusListener;
    public ScrollListener scrollListener;
    public WindowFocusListener windowFocusListener;

    public ViewExposureTracker() {
        this.drawListener = new ExposureDrawListener(this);
        this.layoutListener = new DrawListener(this);
        this.focusListener = new FocusListener(this);
        this.scrollListener = new ScrollListener(this);
        this.windowFocusListener = new WindowFocusListener(this);
    }

    public static final void readActivityRef(ViewExposureTracker tracker) {
        try {
            Activity activity = (Activity) tracker.activityRef.get();
        } catch (Throwable e) {
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        Window window = activity.getWindow();
        View decorView = window.getDecorView();
        // Listeners are removed only when the flag is TRUE. Resetting it to FALSE lets the next
        // resume add them again.
        if (ObjectUtils.isEqual(decorView.getTag(R.id.applog_tag_view_exposure_observe_flag), Boolean.TRUE)) {
            decorView.setTag(R.id.applog_tag_view_exposure_observe_flag, Boolean.FALSE);
            ViewTreeObserver viewTreeObserver = decorView.getViewTreeObserver();
            viewTreeObserver.removeOnGlobalFocusChangeListener(this.focusListener);
            viewTreeObserver.removeOnScrollChangedListener(this.scrollListener);
            viewTreeObserver.removeOnDrawListener(this.drawListener);
            viewTreeObserver.removeOnGlobalLayoutListener(this.layoutListener);
            viewTreeObserver.removeOnWindowFocusChangeListener(this.windowFocusListener);
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        // Each resume replaces the reference, so it tracks the latest resumed activity.
        this.activityRef = new WeakReference(activity);
        Window window = activity.getWindow();
        View decorView = window.getDecorView();
        observeExposure(decorView);
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Activity current = this.activityRef != null ? (Activity) this.activityRef.get() : null;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        FTAutoTrack.trackViewOnClick(ViewExposureTracker.class, view);
        if (view == null) {
            return;
        }
        // The root view is observed so that one registration covers the whole window hierarchy.
        // The view then unregisters this callback, so its attach is handled only once.
        View rootView = view.getRootView();
        observeExposure(rootView);
        view.removeOnAttachStateChangeListener(this);
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        FTAutoTrack.trackViewOnClick(ViewExposureTracker.class, view);
    }

    public final void observeExposure(View view) {
        FTAutoTrack.trackViewOnClick(ViewExposureTracker.class, view);
        Object tag = view.getTag(R.id.applog_tag_view_exposure_observe_flag);
        Boolean bool = Boolean.TRUE;
        // If the flag is already TRUE, the listeners are on this view and are not added a second
        // time.
        if (ObjectUtils.isEqual(tag, bool)) {
            return;
        }
        // The flag is set before the listeners are added. onActivityPaused checks the same tag to
        // decide whether removal is needed.
        view.setTag(R.id.applog_tag_view_exposure_observe_flag, bool);
        ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
        viewTreeObserver.addOnGlobalFocusChangeListener(this.focusListener);
        viewTreeObserver.addOnScrollChangedListener(this.scrollListener);
        viewTreeObserver.addOnDrawListener(this.drawListener);
        viewTreeObserver.addOnGlobalLayoutListener(this.layoutListener);
        viewTreeObserver.addOnWindowFocusChangeListener(this.windowFocusListener);
    }
}
