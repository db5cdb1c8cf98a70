/*
 * A Function0 whose invoke result depends on the factoryId given at construction. Depending on the
 * id, it returns fixed values, capability lookups from AsterManager or default ViewModel creation
 * objects, or it starts a startup coroutine. Other ids handle app foreground and background
 * transitions for analytics, or build interceptor and provider instances. Each call acts afresh:
 * building ids return a new object per call, and analytics ids change shared static state every
 * time. Id 11 wraps id 12 so that the background work runs inside
 * AppForegroundAnalytics.runSafely.
 */
package unnamed;

import android.os.Handler;
import android.os.SystemClock;

import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.ViewModelProvider;

import com.brivelix.yuehome.ad.tobid.EarnAdSlotHttpLoggingInterceptor;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class LazyServiceFactory implements Function0 {
    public final int factoryId;

    public LazyServiceFactory(int factoryId) {
        this.factoryId = factoryId;
    }

    @Override
    public final Object invoke() {
        Unit unit;
        // Any id outside 0 to 20 falls through to default and builds a TokenRefreshInterceptor.
        switch (this.factoryId) {
            case 0:
                return Boolean.TRUE;
            case 1:
                return Unit.INSTANCE;
            case 2:
                return Unit.INSTANCE;
            case 3:
                return Unit.INSTANCE;
            case 4:
                return (MarkerInterface) AsterManager.instance.getCapability(MarkerInterface.class);
            case 5:
                return (UserSession) AsterManager.instance.getCapability(UserSession.class);
            case 6:
                return (ReadableMarker) AsterManager.instance.getCapability(ReadableMarker.class);
            case 7:
                return CreationExtras.Empty.INSTANCE;
            case 8:
                return ViewModelProvider.NewInstanceFactory.Companion.getInstance();
            case 9:
                return CoroutineLauncher.startAsync(CoroutineScopes.appScope, null, new StartupTaskCoroutine(2, null, 9), 3);
            case 10:
                unit = Unit.INSTANCE;
                AppForegroundAnalytics foregroundAnalytics = AppForegroundAnalytics.INSTANCE;
                try {
                    AppForegroundAnalytics analytics = AppForegroundAnalytics.INSTANCE;
                    SessionStartType startType;
                    // startTime works as a counter here. At 0, no foreground transition has been
                    // seen, so the first transition is a cold start and every later one is a
                    // return to the foreground. The type is stored in pendingStartType even when
                    // analytics is disabled, but a session starts only when analytics is enabled.
                    if (AppForegroundAnalytics.startTime == 0L) {
                        startType = SessionStartType.COLD_START;
                    } else {
                        startType = SessionStartType.FOREGROUND_RETURN;
                    }

                    AppForegroundAnalytics.startTime++;
                    AppForegroundAnalytics.pendingStartType = startType;
                    if (AppForegroundAnalytics.enabled) {
                        AppForegroundAnalytics.startSession(startType);
                    }
                } catch (Exception e) {
                    // Any exception is passed to disableAfterFailure with a description rather
                    // than thrown to the caller, and unit is still returned.
                    AppForegroundAnalytics.disableAfterFailure(e, "Handle app foreground transition");
                }

                return unit;
            case 11:
                AppForegroundAnalytics backgroundAnalytics = AppForegroundAnalytics.INSTANCE;
                AppForegroundAnalytics.runSafely("Handle app background transition", new LazyServiceFactory(12));
                unit = Unit.INSTANCE;
                return unit;
            case 12:
                AppForegroundAnalytics analytics = AppForegroundAnalytics.INSTANCE;
                // The pending start type is cleared even when no session is open.
                AppForegroundAnalytics.pendingStartType = null;

                if (AppForegroundAnalytics.session != null) {
                    // First the scheduled check and rollover callbacks are removed and the next
                    // rollover time is cleared. The segment then ends with both wall-clock time
                    // and time elapsed since boot, after which the session and its id are dropped.
                    Handler mainHandler = AppForegroundAnalytics.mainHandler;
                    mainHandler.removeCallbacks(AppForegroundAnalytics.checkRunnable);
                    mainHandler.removeCallbacks(AppForegroundAnalytics.dayRolloverRunnable);
                    AppForegroundAnalytics.nextRolloverTime = null;

                    long utcNow = System.currentTimeMillis();
                    long monotonicNow = SystemClock.elapsedRealtime();
                    AppForegroundAnalytics.endSegment(SegmentEndReason.BACKGROUND, utcNow, monotonicNow, null);

                    AppForegroundAnalytics.session = null;
                    AppForegroundAnalytics.sessionId = null;
                }

                unit = Unit.INSTANCE;
                return unit;
            case 13:
                return new PassThroughInterceptor();
            case 14:
                return new EarnAdSlotHttpLoggingInterceptor();
            case 15:
                return new HeaderInterceptor2();
            case 16:
                return new IotBaseUrlProvider();
            case 17:
                return new ServiceConfigProvider();
            case 18:
                return new TenantGatewayInterceptor();
            case 19:
                return new AuthInterceptor();
            case 20:
                return new AuthInterceptor();
            default:
                return new TokenRefreshInterceptor();
        }
    }
}
