/*
 * Adapts a Kotlin function to activity-result callbacks and one-click-login UI click callbacks,
 * and forwards analytics results to the same function. Every path ends by invoking callback;
 * reportAnalyticsEvent also logs rejected results and callback failures at WARN under the
 * AppAnalytics tag.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;

import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function1;

public final class CallbackAdapter2 implements ActivityResultCallback, JVerifyUIClickCallback {

    public final int kind;

    public final Function1 callback;

    public CallbackAdapter2(int i, Function1 function1) {
        super();
        this.kind = i;
        this.callback = function1;
    }

    /**
     * Logging comes first, so a rejection is recorded even when the callback then fails.
     */
    public void reportAnalyticsEvent(TrackResult result) {
        Function1 callback = this.callback;
        boolean rejected = result instanceof Rejected;
        LogLevel level = LogLevel.WARN;
        log: {
            if (rejected) {
                CopyOnWriteArrayList sinks = Quill.sinks;
                ArrayList targets = Quill.sinksFor(level, "AppAnalytics");
                // The message is built only when some sink accepts WARN for this tag, so no string
                // work happens otherwise.
                if (!targets.isEmpty()) {
                    String message;
                    try {
                        message = "App analytics event rejected. reason=" + ((Rejected) result).reason;
                    } catch (Throwable e) {
                        // If building the message throws, that failure is logged instead and the
                        // break skips straight to the callback.
                        Quill.dispatch(targets, level, "AppAnalytics", e, "Quill message supplier failed.");
                        break log;
                    }
                    Quill.dispatch(targets, level, "AppAnalytics", null, message);
                }
            }
        }
        try {
            callback.invoke(result);
        } catch (Exception e) {
            // Only Exception is caught; an Error thrown by the callback still propagates to the
            // caller.
            CopyOnWriteArrayList sinks = Quill.sinks;
            ArrayList targets = Quill.sinksFor(level, "AppAnalytics");
            if (!targets.isEmpty()) {
                Quill.dispatch(targets, level, "AppAnalytics", e, "Complete app analytics result callback failed.");
            }
        }
    }

    @Override
    public void onActivityResult(Object value) {
        // Every kind hands the result to the callback, as registerForActivityResult's callback does.
        switch (this.kind) {
            case 0:
                this.callback.invoke(value);
                return;
            default:
                this.callback.invoke(value);
                return;
        }
    }

    @Override
    public void onClicked(Context context, View view2) {
        OneClickAuthHelper instance = OneClickAuthHelper.INSTANCE;
        // Passes whatever findActivityForView resolves from the clicked view and its context on to
        // the callback.
        Activity activity = OneClickAuthHelper.findActivityForView(context, view2);
        this.callback.invoke(activity);
    }
}
