/*
 * Packs many unrelated zero-argument actions into one Function0, picked by the mode passed with a
 * target object at construction. invoke casts the target to the type that mode needs, so a
 * mismatched pair fails with ClassCastException only when invoked. The actions include clearing a
 * live popup session, pruning and enqueueing WorkManager work, closing resources, and running a
 * Runnable or Callable. Others do saved-state and view-model setup, open a measuring tutorial
 * page, route to a logoff web page, track sign-in changes for foreground analytics, and count down
 * activity events before a dispatch. Several modes return the value they produce rather than Unit.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;

import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.paging.PagingDataPresenter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.coroutines.PassthroughConnectionPool;
import androidx.savedstate.SavedStateRegistryController;
import androidx.savedstate.Recreator;
import androidx.savedstate.SavedStateRegistryOwner;
import androidx.work.impl.WorkContinuationImpl;
import androidx.work.impl.utils.EnqueueRunnable;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.utils.PreferenceUtils;
import androidx.work.impl.utils.PruneWorkRunnableKt;

import com.brivelix.content.detail.impl.ui.video.VideoFullscreenPlayActivity;
import com.brivelix.iot.scale.impl.ui.activity.ScaleMeasureActivity;
import com.brivelix.user.impl.ui.activity.UserMineLogoffTipActivity;
import com.ft.sdk.garble.utils.TrackLog;

import java.io.Closeable;
import java.util.concurrent.Callable;

import kotlin.jvm.functions.Function0;

import okio.internal.ResourceFileSystem;
import kotlin.Unit;
import kotlin.text.StringsKt;

public final class SwitchFunction0 implements Function0 {
    /**
     * Picks the action in invoke; modes without their own case, such as 1 or any value above 25,
     * run the default branch and cast target to Activity.
     */
    public final int mode;

    /**
     * The single object each action works on; its required type depends on mode and is checked
     * only by the cast in invoke.
     */
    public final Object target;

    public SwitchFunction0(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        final Object obj = this.target;
        switch (this.mode) {
            case 0:
                LivePopupController livePopupController = (LivePopupController) obj;
                // The pending summary is cleared even when no dismissal follows.
                livePopupController.pendingSummary = null;
                // Dismissed is emitted only for a popup that is presented. The flag is cleared
                // before emit, so a nested call cannot emit it twice.
                if (livePopupController.livePresented) {
                    livePopupController.livePresented = false;
                    livePopupController.dialogRef = null;
                    livePopupController.emitOutcome(new Dismissed(CloseReason.CLEAR_SESSION));
                }
                return Unit.INSTANCE;
            // kind 1 (the live booking API from RemoteApi's factory): created nowhere; RemoteApi has no factory; left out
            case 2:
                // kind 2: AndroidX Activity's own lambda, left out
                throw new IllegalStateException("SwitchFunction0 kind 2");
            case 3:
                // kind 3: Paging's own lambda, left out
                throw new IllegalStateException("SwitchFunction0 kind 3");
            case 4:
                // kind 4: Room's own lambda, left out
                throw new IllegalStateException("SwitchFunction0 kind 4");
            case 5:
                // kind 5: kotlinx.serialization's own lambda, left out
                throw new IllegalStateException("SwitchFunction0 kind 5");
            case 6:
                // Prunes finished work no other work depends on.
                ((WorkDatabase) obj).workSpecDao().pruneFinishedWorkWithZeroDependentsIgnoringKeepForAtLeast();
                return Unit.INSTANCE;
            case 7:
                Closer.closeQuietly((WebSocketWriter) obj);
                return Unit.INSTANCE;
            case 8:
                // Closes the value held by the DismissCallback, cast to Closeable.
                Closer.closeQuietly((Closeable) ((DismissCallback) obj).value);
                return Unit.INSTANCE;
            case 9:
                // kind 9: OkHttp's own lambda (call cancel), left out
                throw new IllegalStateException("SwitchFunction0 kind 9");
            case 10:
                // kind 10: Okio's own lambda, left out
                throw new IllegalStateException("SwitchFunction0 kind 10");
            case 11:
                ((Runnable) obj).run();
                return Unit.INSTANCE;
            case 12:
                try {
                    // The callable's result is returned as is; any exception it throws, checked or
                    // not, leaves unwrapped through rethrow.
                    return ((Callable) obj).call();
                } catch (Exception e) {
                    throw SwitchFunction0.<RuntimeException>rethrow(e);
                }
            case 13:
                // Returns the owner's SavedStateHandlesVM from SavedStateHandleSupport.
                return SavedStateHandleSupport.getSavedStateHandlesVM((ViewModelStoreOwner) obj);
            case 14:
                // The owner's saved state is restored by a Recreator observing its lifecycle.
                SavedStateRegistryOwner owner = (SavedStateRegistryOwner) obj;
                owner.getLifecycle().addObserver(new Recreator(owner));
                return Unit.INSTANCE;
            case 15:
                StatusLevel statusLevel = StatusLevel.INFO;
                ScaleMeasureActivity activity = (ScaleMeasureActivity) obj;
                String rightText = activity.getRightText();
                // A null or blank right text counts as missing; for example, a string of spaces
                // shows the unavailable toast and opens nothing.
                if (rightText == null || StringsKt.isBlank(rightText)) {
                    rightText = null;
                }
                if (rightText == null) {
                    Handler handler = ToastHelper.mainHandler;
                    ToastHelper.show(activity, com.wh.yuyabo.R.string.scale_measure_tutorial_unavailable, statusLevel);
                    return Unit.INSTANCE;
                }
                Object openResult;
                try {
                    String string = activity.getString(com.wh.yuyabo.R.string.scale_measure_tutorial);
                    // Any throwable from loading the title string or opening the page becomes a
                    // failure value, which shows the open-failed toast instead of propagating;
                    // both toasts use level INFO.
                    WebHelper.openWebPage(activity, rightText, string, true, true, true, true, Placement.CENTER, ConfigSource.DEFAULT);
                    openResult = Unit.INSTANCE;
                } catch (Throwable th) {
                    openResult = new ResultFailure(th);
                }
                if (ResultChecks.exceptionOrNull(openResult) != null) {
                    Handler handler2 = ToastHelper.mainHandler;
                    ToastHelper.show(activity, com.wh.yuyabo.R.string.scale_xiaoyue_open_failed, statusLevel);
                }
                return Unit.INSTANCE;
            case 16:
                // Returns the target itself, acting as a constant supplier.
                return obj;
            case 17:
                // kind 17: kotlinx.serialization's own lambda, left out
                throw new IllegalStateException("SwitchFunction0 kind 17");
            case 18:
                // kind 18: Room's own lambda, left out
                throw new IllegalStateException("SwitchFunction0 kind 18");
            case 19:
                UserMineFragment f = (UserMineFragment) obj;
                // ViewModelProvider scopes the view model to the fragment, so repeated calls
                // return the same instance while the fragment's view model store lives.
                return (LoadingViewModel) new ViewModelProvider(f).get(LoadingViewModel.class);
            case 20:
                UserMineLogoffTipActivity a = (UserMineLogoffTipActivity) obj;
                int defaultValue = UserMineLogoffTipActivity.defaultValue;
                Object routeResult = null;
                // Without a runtime instance, only an error is logged and null is returned instead
                // of Unit.
                if (AsterRuntime.instance != null) {
                    String error = null;
                    // The path is checked on each call; a failing check is logged with TrackLog,
                    // but the request is still built and navigated, with error == null as its
                    // second argument.
                    if (!RoutePathValidator.isValid("/app/web_detail")) {
                        error = StringHelper.concat3("Invalid route path '", "/app/web_detail",
                                "'. Expected at least two slash-separated segments; each segment must start with [a-z] and contain only [a-z0-9_], the path must start with '/' and must not end with '/'. Expected the format '/<segment>/<page>'. Example: '/feature/page'.");
                    }
                    if (error != null) {
                        TrackLog.e("Aster", error);
                    }
                    RouteRequest routeRequest = new RouteRequest("/app/web_detail", error == null);
                    ((Bundle) routeRequest.extras).putString("web_type", "USER_LOGOFF");
                    routeRequest.navigate(a);
                    routeResult = Unit.INSTANCE;
                } else {
                    ErrorLog.error("Aster.initialize() must be called before using capabilities or routes.");
                }
                return routeResult;
            case 21:
                Context context = (VideoFullscreenPlayActivity) obj;
                int initialValue = VideoFullscreenPlayActivity.INITIAL_VALUE;
                // Returns the private preferences file content_detail_video_live_comments (mode
                // 0).
                return context.getSharedPreferences("content_detail_video_live_comments", 0);
            case 22:
                // kind 22: AndroidX Lifecycle's own lambda, left out
                throw new IllegalStateException("SwitchFunction0 kind 22");
            case 23:
                // Enqueues the whole work continuation through EnqueueRunnable.
                EnqueueRunnable.enqueue((WorkContinuationImpl) obj);
                return Unit.INSTANCE;
            case 24:
                // Boxes the last cancel-all time so it can be returned as Object.
                return Long.valueOf(((PreferenceUtils) obj).getLastCancelAllTimeMillis());
            case 25:
                AuthState authState = (AuthState) obj;
                AppForegroundAnalytics appForegroundAnalytics = AppForegroundAnalytics.INSTANCE;
                // An anonymous state changes nothing, not even the signed-in flag.
                if (ObjectUtils.areEqual(authState, AnonymousAuthState.INSTANCE)) {
                    return Unit.INSTANCE;
                }
                TrackedUser userInfo = AppForegroundAnalytics.toUserInfo(authState);
                // The first signed-in state only records the user; it is identified with
                // SESSION_RESTORE when user info exists and a session is open, and no segment is
                // ended.
                if (!AppForegroundAnalytics.userSignedIn) {
                    AppForegroundAnalytics.userSignedIn = true;
                    AppForegroundAnalytics.user = userInfo;
                    if (userInfo != null && AppForegroundAnalytics.session != null) {
                        AppForegroundAnalytics.identifyUser(userInfo, IdentifyInfo.SESSION_RESTORE, System.currentTimeMillis(), SystemClock.elapsedRealtime());
                    }
                    return Unit.INSTANCE;
                }
                TrackedUser trackedUser = AppForegroundAnalytics.user;
                // An unchanged user is ignored.
                if (ObjectUtils.areEqual(trackedUser, userInfo)) {
                    return Unit.INSTANCE;
                }
                AppForegroundAnalytics.user = userInfo;
                Session session = AppForegroundAnalytics.session;
                // Without a session, the new user is stored but no segment change or identify
                // event follows.
                if (session != null) {
                    String sessionId = session.id;
                    long currentTimeMillis = System.currentTimeMillis();
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    // On logout the current segment ends with LOGOUT and no new segment starts.
                    if (trackedUser != null && userInfo == null) {
                        AppForegroundAnalytics.endSegment(SegmentEndReason.LOGOUT, currentTimeMillis, elapsedRealtime, null);
                    } else if (trackedUser != null && userInfo != null) {
                        String userId = userInfo.userId;
                        // The same user id with other details counts as IDENTITY_CHANGE and LOGIN,
                        // while a different id counts as ACCOUNT_SWITCH for both; the new segment
                        // is made first and handed to endSegment.
                        boolean d = ObjectUtils.areEqual(trackedUser.userId, userId);
                        ActiveUsageSegment activeUsageSegment = AppForegroundAnalytics.newSegment(sessionId, userInfo.userId, currentTimeMillis, elapsedRealtime);
                        AppForegroundAnalytics.endSegment(d ? SegmentEndReason.IDENTITY_CHANGE : SegmentEndReason.ACCOUNT_SWITCH, currentTimeMillis, elapsedRealtime, activeUsageSegment);
                        AppForegroundAnalytics.trackIdentify(sessionId, userId, d ? IdentifyInfo.LOGIN : IdentifyInfo.ACCOUNT_SWITCH, currentTimeMillis);
                    } else if (userInfo != null) {
                        AppForegroundAnalytics.identifyUser(userInfo, IdentifyInfo.LOGIN, currentTimeMillis, elapsedRealtime);
                    }
                }
                return Unit.INSTANCE;
            default:
                // Each call counts handlerState.retryCount down by one until it reaches 0, and
                // calls made during a configuration change also raise delay. At 0, a positive
                // delay reposts timeoutTask 700 ms out after removing any pending copy; otherwise
                // secondary is invoked at once. For example, with retryCount 2, a
                // configuration-change call and then a plain call give 2 to 1 with delay 1, then 1
                // to 0, so the task is posted. Once the count is already 0, calls do nothing.
                Activity running = (Activity) obj;
                HandlerState handlerState = AppForegroundAnalytics.processor;
                boolean isChangingConfigurations = running.isChangingConfigurations();
                LazyServiceFactory handle = handlerState.secondary;
                int started = handlerState.retryCount;
                if (started != 0) {
                    int remaining = handlerState.retryCount = started - 1;
                    if (isChangingConfigurations) {
                        handlerState.delay++;
                    }
                    if (remaining == 0) {
                        if (handlerState.delay > 0) {
                            Handler handler3 = handlerState.handler;
                            DispatchRunnable dispatchRunnable = handlerState.timeoutTask;
                            handler3.removeCallbacks(dispatchRunnable);
                            // Fall back to an immediate callback when the delayed dispatch could not be posted.
                            if (!(handlerState.running = handler3.postDelayed(dispatchRunnable, 700L))) {
                                handlerState.delay = 0;
                                handle.invoke();
                            }
                        } else {
                            handle.invoke();
                        }
                    }
                }
                return Unit.INSTANCE;
        }
    }

    /** Throws a callable's checked failure on unchanged, as the Kotlin callers expect. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The type parameter is erased, so the cast does nothing and the original throwable is
        // thrown unchanged; no value is ever returned.
        throw (T) thrown;
    }
}
