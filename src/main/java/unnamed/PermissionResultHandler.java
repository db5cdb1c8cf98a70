/*
 * Acts on the PermissionState delivered for a web bridge call. While the activity is alive,
 * GRANTED launches a PermissionCheckCoroutine in the stored scope. Any other state sends an
 * ApiResponse2 with -1 and a chosen message to the callback through the controller's
 * reservationLimiter. If the activity is finishing or destroyed, nothing is sent or launched. The
 * method still returns the unit result in that case.
 */
package unnamed;

import android.app.Activity;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Handles a calendar permission result for a web bridge call. Mode 0 and any other mode differ
 * only in the ordinal 1 message and in the type passed to PermissionCheckCoroutine (1, reserve, for mode 0;
 * 0, cancel, otherwise).
 */
public final class PermissionResultHandler implements Function1 {
    /**
     * 0 selects the first branch; every other value runs the default branch.
     */
    public final int mode;
    public final Activity activity;
    public final LiveCalendarBridge controller;
    public final WebBridgeCallback callback;
    public final CoroutineScope scope;
    /**
     * Passed on to PermissionCheckCoroutine, and only when the permission is granted.
     */
    public final LiveBridgeSessionKey subscribeHandler;

    public PermissionResultHandler(Activity activity, LiveCalendarBridge liveCalendarBridge, WebBridgeCallback webBridgeCallback, CoroutineScope launchScope, LiveBridgeSessionKey liveBridgeSessionKey, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.controller = liveCalendarBridge;
        this.callback = webBridgeCallback;
        this.scope = launchScope;
        this.subscribeHandler = liveBridgeSessionKey;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int mode = this.mode;
        // Kept as the message when a non-granted state has ordinal 0.
        String message = "ok";
        PermissionState granted = PermissionState.GRANTED;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        CoroutineScope scope = this.scope;
        switch (mode) {
            case 0: {
                PermissionState state = (PermissionState) obj;
                // Throws NullPointerException when the delivered state is null.
                state.getClass();
                Activity activity = this.activity;
                // Once the activity is finishing or destroyed, no response or coroutine is
                // started, so the callback gets no answer from this call.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    LiveCalendarBridge controller = this.controller;
                    WebBridgeCallback callback = this.callback;
                    // Identity comparison works because the states are enum constants, as
                    // ordinal() shows.
                    if (state != granted) {
                        DispatchFunction2 responder = controller.reservationLimiter;
                        int ordinal = state.ordinal();
                        // Ordinal 0 keeps the default "ok" message, and ordinals 1 and 2 each pick
                        // their own text. Any other ordinal goes to KotlinErrors.noWhenBranchMatched, and
                        // invoke returns null.
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    KotlinErrors.noWhenBranchMatched();
                                    return null;
                                }
                                message = "\u8bf7\u5728\u7cfb\u7edf\u8bbe\u7f6e\u4e2d\u5f00\u542f\u65e5\u5386\u6743\u9650";
                            } else {
                                message = "\u9700\u8981\u65e5\u5386\u6743\u9650\u624d\u80fd\u6dfb\u52a0\u9884\u7ea6\u63d0\u9192";
                            }
                        }
                        // The response is built from -1, null and the message chosen above, and is
                        // handed to reservationLimiter together with the callback.
                        responder.invoke(callback, new ApiResponse2(-1, null, message));
                    } else {
                        LiveBridgeSessionKey key = this.subscribeHandler;
                        // Passes null for the second and third arguments and 3 as the last. The
                        // lambda ignores its scope argument and runs the coroutine body directly
                        // on the continuation it receives.
                        CoroutineLauncher.launch(scope, null, null, (Function2) (launchScope, continuation) ->
                                new PermissionCheckCoroutine(controller, activity, key, callback, 1).invokeSuspend((Continuation) continuation), 3);
                    }
                }
                // Returned both after acting and when the activity was gone; only an unmatched
                // ordinal returns null.
                return unit;
            }
            default: {
                PermissionState state = (PermissionState) obj;
                state.getClass();
                Activity activity = this.activity;
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    LiveCalendarBridge controller = this.controller;
                    WebBridgeCallback callback = this.callback;
                    if (state != granted) {
                        DispatchFunction2 responder = controller.reservationLimiter;
                        int ordinal = state.ordinal();
                        // Same ordinal handling as mode 0, including the noWhenBranchMatched exit
                        // that returns null instead of the unit result.
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    KotlinErrors.noWhenBranchMatched();
                                    return null;
                                }
                                message = "\u8bf7\u5728\u7cfb\u7edf\u8bbe\u7f6e\u4e2d\u5f00\u542f\u65e5\u5386\u6743\u9650";
                            } else {
                                message = "\u9700\u8981\u65e5\u5386\u6743\u9650\u624d\u80fd\u5220\u9664\u9884\u7ea6\u63d0\u9192";
                            }
                        }
                        responder.invoke(callback, new ApiResponse2(-1, null, message));
                    } else {
                        LiveBridgeSessionKey key = this.subscribeHandler;
                        // Type 0 here, where mode 0 passes 1; controller, activity, key and
                        // callback are passed the same way.
                        CoroutineLauncher.launch(scope, null, null, (Function2) (launchScope, continuation) ->
                                new PermissionCheckCoroutine(controller, activity, key, callback, 0).invokeSuspend((Continuation) continuation), 3);
                    }
                }
                return unit;
            }
        }
    }
}
