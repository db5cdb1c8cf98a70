/*
 * Shows a live-stream popup dialog in step with a popup scheduler that owns a LIVING slot.
 * presentLiving takes a summary: with the home tab active and a live host activity, it makes the
 * summary pending, preloads its cover and requests the slot; otherwise it caches the summary until
 * setHomeTabActive(true) replays it. The static show builds the dialog fragment from the pending
 * summary. Every failure along the way goes through markShowFailed, which reports once and
 * releases the slot. initialize must run first, to build the scope requestEntrance needs and to
 * bind to the scheduler.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class LivePopupController implements LivePopupService, EntranceService {

    private static final String TAG = "LivePopup";

    // Plugin lifecycle
    public Application application;
    /**
     * Built by initialize; while it is null, requestEntrance only logs.
     */
    public CoroutineScope scope;
    /**
     * Holds the latest entrance job so the next requestEntrance can cancel it.
     */
    public Job entranceJob;

    // Foreground host activity
    public WeakReference activityRef;

    /**
     * Starts true, so summaries are shown until setHomeTabActive(false) is called; while it is
     * false, presentLiving caches instead and show fails.
     */
    public boolean homeTabActive = true;
    /**
     * Stays false while the scheduler lookup fails, so presentLiving retries binding on each call.
     */
    public boolean schedulerBound;

    // Pending summary waiting for Main home tab + scheduler LIVING
    public LivePopupSummary pendingSummary;
    /**
     * Holds at most one summary, the latest one received while the home tab or host was
     * unavailable; presentCachedSummary and the showing branch of presentLiving clear it.
     */
    public LivePopupSummary cachedSummary;
    public boolean livePresented;
    /**
     * While true, presentLiving drops incoming summaries without caching them;
     * clearAutoPresentSuppression resets it.
     */
    public boolean autoPresentSuppressed;

    // Dialog
    public WeakReference dialogRef;

    // Set once a show failure has been reported for the current summary
    public boolean showFailed;

    // Buffered outcomes
    public final kotlinx.coroutines.flow.MutableSharedFlow outcomeBuffer =
            DelayKt.sharedFlow(16, 5);
    public final EarnEntranceRepository pendingActions =
            new EarnEntranceRepository(18);
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    // ─── LivingShower ─────────────────────────────────────────────────────────

    public static final void show(LivePopupController controller) {
        // Shows the dialog for the pending summary. A missing summary, an inactive home tab or no
        // usable host each end in markShowFailed. If a fragment with the dialog tag already
        // exists, nothing is added and no failure is reported. Otherwise the banner id, title,
        // cover URL and live path go into the fragment arguments. The commit allows state loss, so
        // committing after the activity saved its state does not throw.
        LivePopupSummary summary = controller.pendingSummary;
        LogLevel level = LogLevel.WARN;
        if (summary == null) {
            // The log message is built only when some sink accepts this level and tag; the same
            // pattern is used throughout this class.
            ArrayList list = Quill.sinksFor(level, TAG);
            if (!list.isEmpty()) {
                Quill.dispatch(list, level, TAG, null, "LivingShower.show without pending summary.");
            }
            controller.markShowFailed();
        } else {
            long bannerId = summary.bannerId;
            if (!controller.homeTabActive) {
                ArrayList list = Quill.sinksFor(level, TAG);
                if (!list.isEmpty()) {
                    Quill.dispatch(list, level, TAG, null, "Home tab inactive before live dialog show.");
                }
                controller.markShowFailed();
            } else {
                FragmentActivity activity = controller.getActivity();
                if (activity == null) {
                    ArrayList list = Quill.sinksFor(level, TAG);
                    if (!list.isEmpty()) {
                        Quill.dispatch(list, level, TAG, null, "No resumed Main host for live dialog.");
                    }
                    controller.markShowFailed();
                } else {
                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    if (fragmentManager.findFragmentByTag("LivePopupDialogFragment") != null) {
                        LogLevel debug = LogLevel.DEBUG;
                        ArrayList list = Quill.sinksFor(debug, TAG);
                        if (!list.isEmpty()) {
                            Quill.dispatch(list, debug, TAG, null, "Live dialog already in FragmentManager.");
                            return;
                        }
                    } else {
                        LivePopupHolder listener = LivePopupDialog.activeHolder =
                                new LivePopupHolder(controller);
                        LivePopupDialog.popupRef = new WeakReference<>(listener);
                        Fragment fragment = new LivePopupDialog();
                        Bundle bundle = new Bundle();
                        bundle.putLong("popup.live.bannerId", bannerId);
                        bundle.putString("popup.live.title", summary.title);
                        bundle.putString("popup.live.coverUrl", summary.coverUrl);
                        bundle.putString("popup.live.livePath", summary.livePath);
                        fragment.setArguments(bundle);
                        try {
                            fragmentManager.beginTransaction().add(fragment, "LivePopupDialogFragment")
                                    .commitAllowingStateLoss();
                            // Kept weakly so dismissDialog can close this instance without keeping
                            // the fragment alive.
                            controller.dialogRef = new WeakReference<>(fragment);
                            LogLevel info = LogLevel.INFO;
                            ArrayList list = Quill.sinksFor(info, TAG);
                            if (!list.isEmpty()) {
                                String message;
                                try {
                                    message = "Live dialog show committed. bannerId=" + bannerId;
                                } catch (Throwable e) {
                                    // If building the message throws, that throwable is logged
                                    // instead and the normal message is skipped.
                                    Quill.dispatch(list, info, TAG, e, "Quill message supplier failed.");
                                    return;
                                }
                                Quill.dispatch(list, info, TAG, null, message);
                            }
                        } catch (Throwable e) {
                            LogLevel error = LogLevel.ERROR;
                            ArrayList list = Quill.sinksFor(error, TAG);
                            if (!list.isEmpty()) {
                                Quill.dispatch(list, error, TAG, e, "Failed to show live dialog.");
                            }
                            controller.markShowFailed();
                        }
                    }
                }
            }
        }
    }

    // ─── LivePopupService ─────────────────────────────────────────────────────

    @Override
    public final void initialize(Application app) {
        // Must run before requestEntrance. With the supervisor job, one failed child coroutine
        // does not cancel the others in this scope.
        this.application = app;
        Job job = kotlinx.coroutines.SupervisorKt.SupervisorJob(null);
        this.scope = CoroutineScopeKt.CoroutineScope(ImageLoader.plus(job, AppDispatchers.INSTANCE.dispatcher));
        bindScheduler();
    }

    // ─── Activity lifecycle ───────────────────────────────────────────────────

    public final void setHomeTabActive(boolean active) {
        // Leaving the home tab only logs and dismisses nothing; returning replays a cached summary
        // if a host activity is available.
        this.homeTabActive = active;
        if (!active) {
            LogLevel level = LogLevel.DEBUG;
            ArrayList list = Quill.sinksFor(level, TAG);
            if (list.isEmpty()) {
                return;
            }
            Quill.dispatch(list, level, TAG, null, "Left home tab; living show deferred to pending cache.");
            return;
        }
        presentCachedSummary();
    }

    // ─── Living show entry (internal + shower) ────────────────────────────────

    /**
     * Presents a living summary, or caches it while the Main home tab is unavailable.
     */
    public final void presentLiving(LivePopupSummary summary) {
        // There are three outcomes: with suppression on, the summary is dropped; with the home tab
        // active and a host present, it is shown or ignored; otherwise it replaces the cached
        // summary. In the showing case, the summary becomes pending and showFailed is reset so a
        // later failure is reported again. A presenting outcome is emitted and the LIVING slot is
        // requested. When the scheduler is already in LIVING, the call counts as a duplicate and
        // does nothing.
        boolean suppressed = this.autoPresentSuppressed;
        LogLevel level = LogLevel.INFO;
        if (suppressed) {
            ArrayList list = Quill.sinksFor(level, TAG);
            if (!list.isEmpty()) {
                String message;
                try {
                    message = "Skip living present: auto-present suppressed after dismiss/enter. bannerId="
                            + summary.bannerId;
                } catch (Throwable e) {
                    Quill.dispatch(list, level, TAG, e, "Quill message supplier failed.");
                    return;
                }
                Quill.dispatch(list, level, TAG, null, message);
                return;
            }
        } else if (homeTabActive && getActivity() != null) {
            // Binding may have failed in initialize, so it is retried before the scheduler is
            // used.
            if (!schedulerBound) {
                bindScheduler();
            }
            PopupScheduler scheduler = getScheduler();
            LogLevel warn = LogLevel.WARN;
            if (scheduler == null) {
                ArrayList list = Quill.sinksFor(warn, TAG);
                if (!list.isEmpty()) {
                    Quill.dispatch(list, warn, TAG, null, "Scheduler unavailable; skip living present.");
                }
                emitOutcome(new SkippedResult(ShowFailureReason.SHOW_FAILED));
                return;
            }
            PopupKind active = scheduler.state;
            PopupKind living = PopupKind.LIVING;
            if (active != living) {
                pendingSummary = summary;
                cachedSummary = null;
                livePresented = false;
                showFailed = false;
                // The cover is preloaded before the slot is requested; a failed preload only logs.
                preloadCover(summary.coverUrl);
                emitOutcome(PresentingOutcome.placeholder);
                livePresented = true;
                scheduler.requestShow(living);
                return;
            }
            ArrayList list = Quill.sinksFor(level, TAG);
            if (!list.isEmpty()) {
                Quill.dispatch(list, level, TAG, null, "Living already occupied; ignore duplicate present.");
                return;
            }
        } else {
            cachedSummary = summary;
            ArrayList list = Quill.sinksFor(level, TAG);
            if (!list.isEmpty()) {
                String message;
                try {
                    message = "Main home unavailable; cache living summary for later show. bannerId="
                            + summary.bannerId;
                } catch (Throwable e) {
                    Quill.dispatch(list, level, TAG, e, "Quill message supplier failed.");
                    return;
                }
                Quill.dispatch(list, level, TAG, null, message);
                return;
            }
        }
    }

    /**
     * The cache is cleared before presentLiving runs, so a second call cannot present the same
     * summary again; with the home tab inactive or no host, the cache stays in place.
     */
    public final void presentCachedSummary() {
        if (homeTabActive && getActivity() != null) {
            LivePopupSummary summary = this.cachedSummary;
            if (summary != null) {
                this.cachedSummary = null;
                LogLevel level = LogLevel.INFO;
                ArrayList list = Quill.sinksFor(level, TAG);
                if (!list.isEmpty()) {
                    Quill.dispatch(list, level, TAG, null, "Main home resumed; present cached living summary.");
                }
                presentLiving(summary);
            }
        }
    }

    /**
     * Skips preloading when initialize has not run or the URL is empty; any throw from the loader
     * is caught and only logged.
     */
    private void preloadCover(String url) {
        Context context = application;
        if (context == null || url.length() == 0) {
            return;
        }
        Object result;
        try {
            // Glide's preload target keeps the decoded cover in memory for the dialog.
            result = Glide.with(context.getApplicationContext()).load(url).preload();
        } catch (Throwable e) {
            result = new ResultFailure(e);
        }
        Throwable thrown = ResultUtils.exceptionOrNull(result);
        if (thrown != null) {
            LogLevel level = LogLevel.WARN;
            ArrayList list = Quill.sinksFor(level, TAG);
            if (!list.isEmpty()) {
                Quill.dispatch(list, level, TAG, thrown, "Cover preload failed; placeholder will be used.");
            }
        }
    }

    // ─── Entrance request ─────────────────────────────────────────────────────

    public final void requestEntrance(boolean triggerPopup, boolean force) {
        // Cancels the previous entrance job, if any, before launching a new LivePopupRequester
        // with both flags.
        CoroutineScope s = scope;
        if (s == null) {
            LogLevel level = LogLevel.WARN;
            ArrayList list = Quill.sinksFor(level, TAG);
            if (list.isEmpty()) {
                return;
            }
            Quill.dispatch(list, level, TAG, null, "requestEntrance ignored: capability not initialized.");
            return;
        }
        Job previousJob = entranceJob;
        if (previousJob != null) {
            previousJob.cancel(null);
        }
        entranceJob =
                CoroutineBuildersKt.launch(s, null, null, new LivePopupRequester(this, triggerPopup, force, null, 1), 3);
    }

    // ─── Internals ────────────────────────────────────────────────────────────

    public final FragmentActivity getActivity() {
        // Returns the host only while it is still referenced, not finishing and not destroyed;
        // every present and show path treats null as having no host.
        Reference ref = this.activityRef;
        if (ref != null) {
            FragmentActivity activity = (FragmentActivity) ref.get();
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                return activity;
            }
        }
        return null;
    }

    /**
     * Reports a failure once per presentation: showFailed blocks repeats until presentLiving
     * resets it. It drops the pending summary, emits a SHOW_FAILED skip and, when a scheduler is
     * found, releases the LIVING slot with reason SHOW_FAILED.
     */
    public final void markShowFailed() {
        if (!showFailed) {
            showFailed = true;
            this.pendingSummary = null;
            emitOutcome(new SkippedResult(ShowFailureReason.SHOW_FAILED));
            PopupScheduler raw = getScheduler();
            if (raw != null) {
                PopupScheduler scheduler = raw;
                PopupFailure failure = PopupFailure.SHOW_FAILED;
                scheduler.release(PopupKind.LIVING, CloseReason.SHOW_FAILED);
            }
        }
    }

    /** Closing the live entrance before a refresh drops the popup it shows. */
    @Override
    public final void close() {
        dismissDialog();
    }

    /**
     * Dismisses the dialog this controller committed, then any other dialog fragment left under
     * the same tag in the host's FragmentManager. The identity check keeps the same instance from
     * being dismissed twice, and all dismiss errors are swallowed.
     */
    public final void dismissDialog() {
        Reference ref = this.dialogRef;
        Fragment existing = null;
        LivePopupDialog dialog;
        if (ref != null) {
            dialog = (LivePopupDialog) ref.get();
        } else {
            dialog = null;
        }
        // Cleared before dismissing, so a repeated call only does the tag lookup.
        this.dialogRef = null;
        if (dialog != null && dialog.isAdded()) {
            try {
                dialog.dismissAllowingStateLoss();
            } catch (Throwable e) {
                // Dismiss is best-effort.
            }
        }
        // Clean up potential orphan Fragment keyed by tag.
        FragmentActivity host = getActivity();
        if (host != null) {
            FragmentManager fm = host.getSupportFragmentManager();
            if (fm != null) {
                existing = fm.findFragmentByTag("LivePopupDialogFragment");
            }
        }
        if (existing instanceof LivePopupDialog && existing != dialog) {
            try {
                ((LivePopupDialog) existing).dismissAllowingStateLoss();
            } catch (Throwable e) {
                // Dismiss is best-effort.
            }
        }
    }

    /**
     * Any exception from the capability lookup, including a failed cast, yields null instead of
     * propagating.
     */
    public static PopupScheduler getScheduler() {
        Object result;
        try {
            result = (PopupScheduler) AsterManager.typeImage.getCapability(PopupScheduler.class);
        } catch (Throwable e) {
            result = new ResultFailure(e);
        }
        return (PopupScheduler) (result instanceof ResultFailure ? null : result);
    }

    /**
     * On success, installs a shower wrapping this controller as the scheduler's living handler and
     * sets schedulerBound; when no scheduler is found, it only logs.
     */
    public final void bindScheduler() {
        PopupScheduler raw = getScheduler();
        PopupScheduler scheduler = raw;
        if (scheduler == null) {
            LogLevel level = LogLevel.WARN;
            ArrayList list = Quill.sinksFor(level, TAG);
            if (!list.isEmpty()) {
                Quill.dispatch(list, level, TAG, null, "Cannot bind LivingShower: scheduler impl missing.");
                return;
            }
        } else {
            WrapperHolder shower = new WrapperHolder(this, 19);
            scheduler.living = shower;
            schedulerBound = true;
            LogLevel level = LogLevel.INFO;
            ArrayList list = Quill.sinksFor(level, TAG);
            if (!list.isEmpty()) {
                Quill.dispatch(list, level, TAG, null, "LivingShower bound to PopupScheduler.");
                return;
            }
        }
    }

    public final void clearAutoPresentSuppression() {
        autoPresentSuppressed = false;
        LogLevel level = LogLevel.DEBUG;
        ArrayList list = Quill.sinksFor(level, TAG);
        if (list.isEmpty()) {
            return;
        }
        Quill.dispatch(list, level, TAG, null, "Auto-present suppression cleared.");
    }

    /**
     * tryEmit never suspends: when the buffer cannot take the outcome, it is dropped with a
     * warning instead of blocking the caller.
     */
    public final void emitOutcome(LiveOutcome o) {
        if (!this.outcomeBuffer.tryEmit(o)) {
            LogLevel level = LogLevel.WARN;
            ArrayList list = Quill.sinksFor(level, TAG);
            if (!list.isEmpty()) {
                String message;
                try {
                    message = "Outcome buffer overflow, drop " + o;
                } catch (Throwable e) {
                    Quill.dispatch(list, level, TAG, e, "Quill message supplier failed.");
                    return;
                }
                Quill.dispatch(list, level, TAG, null, message);
            }
        } else {
            LogLevel level = LogLevel.DEBUG;
            ArrayList list = Quill.sinksFor(level, TAG);
            if (!list.isEmpty()) {
                String message;
                try {
                    message = "Emit outcome=" + o;
                } catch (Throwable e) {
                    Quill.dispatch(list, level, TAG, e, "Quill message supplier failed.");
                    return;
                }
                Quill.dispatch(list, level, TAG, null, message);
            }
        }
    }
}
