/*
 * Holds a deferred navigation command that the web bridge runs against an activity. Kind 0 opens
 * the QR scan page, kind 1 starts the auth flow, kind 2 finishes the activity and any other kind
 * triggers back navigation. Each branch returns a WebNavBridge result object, which is either
 * success or a failure carrying a message.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.brivelix.common.scan.ScanActivity;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.ResultKt;
import kotlin.Result;

public final /* synthetic */ class NavBridgeAction implements Function0 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ ActivityWebViewPair scope;
    public final /* synthetic */ WebNavBridge bridge;

    public /* synthetic */ NavBridgeAction(WebNavBridge webNavBridge, ActivityWebViewPair coroutineScope2, int i) {
        this.kind = i;
        this.bridge = webNavBridge;
        this.scope = coroutineScope2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object successResult;
        Object obj;
        int i = this.kind;
        ActivityWebViewPair coroutineScope2 = this.scope;
        WebNavBridge webNavBridge = this.bridge;
        switch (i) {
            case 0:
                Activity activity = coroutineScope2.activity;
                // Throws NullPointerException if bridge is null; the helpers called below are
                // static.
                webNavBridge.getClass();
                return WebNavBridge.startAppPage(activity, new Intent(activity, ScanActivity.class), "QR_SCAN");
            case 1:
                Activity activity2 = coroutineScope2.activity;
                webNavBridge.getClass();
                // A finishing or destroyed activity cannot start the auth flow, so this fails
                // early without querying capabilities.
                if (activity2.isFinishing() || activity2.isDestroyed()) {
                    successResult = WebNavBridge.failureResult("web container unavailable");
                } else {
                    // An exception from the capability lookup is wrapped as a failure and then
                    // turned into null. A throwing lookup therefore takes the same path as a
                    // missing capability.
                    try {
                        obj = (ThemeAware) AsterManager.typeImage.getCapability(ThemeAware.class);
                    } catch (Throwable th) {
                        obj = ResultKt.createFailure(th);
                    }
                    if (obj instanceof Result.Failure) {
                        obj = null;
                    }
                    ThemeAware authCapability = (ThemeAware) obj;
                    if (authCapability == null) {
                        CopyOnWriteArrayList listeners = Quill.sinks;
                        LogLevel severity = LogLevel.WARN;
                        ArrayList targets = Quill.sinksFor(severity, "BrivelixNavBridge");
                        // The warning reaches only sinks registered for WARN under this tag; if
                        // there are none, nothing is logged.
                        if (!targets.isEmpty()) {
                            Quill.dispatch(targets, severity, "BrivelixNavBridge", null, "AuthCapability is unavailable.");
                        }
                        successResult = WebNavBridge.failureResult("navigation failed");
                    } else {
                        // The boolean from launchAuthFlow decides the result, and false gives the
                        // same message as a missing capability.
                        successResult = WebNavBridge.launchAuthFlow(activity2, authCapability) ? WebNavBridge.successResult() : WebNavBridge.failureResult("navigation failed");
                    }
                }
                return successResult;
            case 2:
                Activity activity3 = coroutineScope2.activity;
                webNavBridge.getClass();
                // Always reports success, because finish returns no status.
                activity3.finish();
                return WebNavBridge.successResult();
            default:
                Activity activity4 = coroutineScope2.activity;
                webNavBridge.getClass();
                activity4.onBackPressed();
                return WebNavBridge.successResult();
        }
    }
}
