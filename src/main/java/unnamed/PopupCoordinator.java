/*
 * Coordinates the popups of a session. Each lookup method asks AsterManager.typeImage for a
 * capability and turns any Throwable into null, so callers only need to check for null. initialize
 * subscribes a ClearSessionObserver to the tenant capability. onColdStartReady marks the cold
 * start and requests a live entrance, and setMainActivity attaches or detaches the host activity.
 * clearSession resets the popup scheduler and then the live controller, logging through Quill
 * whenever some sink accepts the level and tag.
 */
package unnamed;

import kotlin.Result.Failure;

import android.app.Application;

import com.brivelix.yuehome.MainActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PopupCoordinator implements AppInitializer, PopupHost {

    /**
     * Holds the handle from the last observeClearSession call; initialize unregisters it first, so
     * repeated calls do not leave an earlier subscription active.
     */
    public SessionUnregister sessionHandle;

    public final PopupState popupState;

    public PopupCoordinator() {
        PopupState state = new PopupState();
        // Tab 1 is the value onColdStartReady treats as the home tab being active.
        state.currentTab = 1;
        popupState = state;
    }

    /**
     * Any failure of the lookup, including errors, yields null.
     */
    public static OpsReachSlot opsReachSlot() {
        try {
            return AsterManager.typeImage.getCapability(OpsReachSlot.class);
        } catch (Throwable th) {
            return null;
        }
    }

    /**
     * Returns null when the entrance service is missing or is another implementation.
     */
    public static LivePopupController resolveLiveEntrance() {
        EntranceService entranceService = resolveEntranceService();
        if (entranceService instanceof LivePopupController) {
            return (LivePopupController) entranceService;
        }
        return null;
    }

    /**
     * The Failure wrapper only marks the error; it becomes null on return, as in
     * resolvePopupScheduler.
     */
    public static EntranceService resolveEntranceService() {
        Object result;
        try {
            result = (EntranceService) AsterManager.typeImage.getCapability(EntranceService.class);
        } catch (Throwable th) {
            result = new Failure(th);
        }
        return (EntranceService) (result instanceof Failure ? null : result);
    }

    public static PopupScheduler resolvePopupScheduler() {
        Object result;
        try {
            result = AsterManager.typeImage.getCapability(PopupScheduler.class);
        } catch (Throwable th) {
            result = new Failure(th);
        }
        return (PopupScheduler) (!(result instanceof Failure) ? result : null);
    }

    /**
     * Resets the scheduler first and then the live controller; either part is skipped when its
     * capability cannot be resolved.
     */
    public static void clearSession() {
        PopupScheduler scheduler = resolvePopupScheduler();
        if (scheduler != null) {
            int ordinal = scheduler.state.ordinal();
            // Ordinal 0 is the live popup, 1 the surprise slot and 2 the ops-reach slot; 3 has
            // nothing to dismiss. The surprise and ops-reach slots have no UI of their own; a slot
            // is told only when one is registered.
            if (ordinal == 0) {
                scheduler.living.dismiss();
            } else if (ordinal == 1) {
                if (scheduler.surprise != null) {
                    OaidDispatcher.logPreemptIgnored();
                }
            } else if (ordinal == 2) {
                if (scheduler.opsReach != null) {
                    WrapperHolder.logPreemptIgnored();
                }
            }
            // These resets run whatever the ordinal was, so the scheduler ends idle with no
            // pending surprise or ops-reach popup.
            scheduler.state = PopupKind.NONE;
            scheduler.pendingSurprise = false;
            scheduler.pendingOpsReach = false;
            CopyOnWriteArrayList sinks = Quill.sinks;
            LogLevel logLevel = LogLevel.INFO;
            // Sinks are looked up per level and tag, and nothing is dispatched when none accept
            // them; the same pattern recurs below.
            ArrayList list = Quill.sinksFor(logLevel, "PopupScheduler");
            if (!list.isEmpty()) {
                Quill.dispatch(list, logLevel, "PopupScheduler", null, "Session cleared.");
            }
        }
        LivePopupController controller = resolveLiveEntrance();
        if (controller != null) {
            // The in-flight entrance job is cancelled before the controller's fields are cleared
            // and its dialog is dismissed.
            kotlinx.coroutines.Job job = controller.entranceJob;
            if (job != null) {
                job.cancel(null);
            }
            controller.entranceJob = null;
            controller.pendingSummary = null;
            controller.cachedSummary = null;
            controller.livePresented = false;
            controller.showFailed = false;
            controller.dismissDialog();
            EarnEntranceRepository earnEntranceRepository = controller.pendingActions;
            ((EntranceCache) earnEntranceRepository.second).store.clear();
            CopyOnWriteArrayList sinks = Quill.sinks;
            LogLevel logLevel2 = LogLevel.DEBUG;
            ArrayList list = Quill.sinksFor(logLevel2, "LiveEntranceCache");
            if (!list.isEmpty()) {
                Quill.dispatch(list, logLevel2, "LiveEntranceCache", null, "cache cleared");
            }
            ((ConcurrentHashMap) earnEntranceRepository.third).clear();
            earnEntranceRepository.fifth = null;
            CopyOnWriteArrayList sinks2 = Quill.sinks;
            ArrayList list2 = Quill.sinksFor(logLevel2, "LiveEntranceRepository");
            if (!list2.isEmpty()) {
                Quill.dispatch(list2, logLevel2, "LiveEntranceRepository", null, "session cleared");
            }
            CopyOnWriteArrayList sinks3 = Quill.sinks;
            ArrayList list3 = Quill.sinksFor(logLevel2, "LivePopup");
            if (!list3.isEmpty()) {
                String message;
                // The message is built inside a try; if building it throws, the throwable is
                // logged in place of the message.
                try {
                    message = "live session cleared; autoPresentSuppressed=" + controller.autoPresentSuppressed;
                } catch (Throwable th) {
                    Quill.dispatch(list3, logLevel2, "LivePopup", th, "Quill message supplier failed.");
                    return;
                }
                Quill.dispatch(list3, logLevel2, "LivePopup", null, message);
            }
        }
    }

    /**
     * coldStartReady is set before the request, and the controller learns whether tab 1 is
     * current. The entrance request goes only to a LivePopupController.
     */
    public final void onColdStartReady() {
        CopyOnWriteArrayList sinks = Quill.sinks;
        LogLevel logLevel = LogLevel.INFO;
        ArrayList list = Quill.sinksFor(logLevel, "PopupHost");
        if (!list.isEmpty()) {
            Quill.dispatch(list, logLevel, "PopupHost", null, "onColdStartReady: request live entrance bypassThrottle.");
        }
        this.popupState.coldStartReady = true;
        LivePopupController controller = resolveLiveEntrance();
        if (controller != null) {
            controller.setHomeTabActive(this.popupState.currentTab == 1);
        }
        EntranceService entranceService = resolveEntranceService();
        if (entranceService instanceof LivePopupController) {
            ((LivePopupController) entranceService).requestEntrance(true, false);
        }
    }

    /**
     * A null activity detaches the host. A non-null activity is held only through a WeakReference,
     * so the controller does not keep it alive, and the controller is then asked to present its
     * cached summary.
     */
    public final void setMainActivity(MainActivity activity) {
        LivePopupController controller = resolveLiveEntrance();
        if (controller != null) {
            LogLevel logLevel = LogLevel.DEBUG;
            if (activity == null) {
                controller.activityRef = null;
                CopyOnWriteArrayList sinks = Quill.sinks;
                ArrayList list = Quill.sinksFor(logLevel, "LivePopup");
                if (!list.isEmpty()) {
                    Quill.dispatch(list, logLevel, "LivePopup", null, "Main host activity cleared.");
                    return;
                }
            } else {
                controller.activityRef = new WeakReference<>(activity);
                CopyOnWriteArrayList sinks = Quill.sinks;
                ArrayList list = Quill.sinksFor(logLevel, "LivePopup");
                if (!list.isEmpty()) {
                    Quill.dispatch(list, logLevel, "LivePopup", null, "Main host activity registered.");
                }
                controller.presentCachedSummary();
            }
        }
    }

    /**
     * Drops any earlier subscription, then subscribes to the tenant capability. Without that
     * capability it logs a warning and stays unsubscribed.
     */
    @Override
    public final void initialize(Application application) {
        SessionUnregister sessionUnregister = this.sessionHandle;
        if (sessionUnregister != null) {
            sessionUnregister.unregister();
        }
        Object result;
        try {
            result = AsterManager.typeImage.getCapability(DefaultTenantCapability.class);
        } catch (Throwable th) {
            result = new Failure(th);
        }
        DefaultTenantCapability capability = (DefaultTenantCapability) (result instanceof Failure ? null : result);
        if (capability == null) {
            CopyOnWriteArrayList sinks = Quill.sinks;
            LogLevel logLevel = LogLevel.WARN;
            ArrayList list = Quill.sinksFor(logLevel, "PopupHost");
            if (!list.isEmpty()) {
                Quill.dispatch(list, logLevel, "PopupHost", null, "TenantCapability unavailable; skip tenant clearSession observer.");
            }
        } else {
            // The observer is built with this coordinator and kind 0.
            ClearSessionObserver observer = new ClearSessionObserver(this, 0);
            this.sessionHandle = capability.observeClearSession(observer);
        }
    }
}
