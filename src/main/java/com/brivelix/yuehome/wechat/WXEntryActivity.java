/*
 * Receives WeChat SDK callbacks. Each delivered intent goes to a WXEntryHandler coroutine on the
 * activity's main scope, and any earlier launch is cancelled first. A launch request whose
 * messageExt is non-blank is forwarded as a trimmed payload to MainActivity or SplashActivity;
 * anything else is logged as a warning. Responses go to WechatHelper.dispatchResponse. Both
 * callbacks finish the activity on every path, and onDestroy cancels the scope.
 */
package com.brivelix.yuehome.wechat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.brivelix.yuehome.MainActivity;
import com.brivelix.yuehome.SplashActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.LogLevel;
import unnamed.Quill;
import unnamed.WXEntryHandler;
import unnamed.WechatHelper;
import unnamed.MainActivityTracker;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CompletableJob;
import unnamed.CoroutineLauncher;
import kotlinx.coroutines.Dispatchers;

public final class WXEntryActivity
extends Activity
implements IWXAPIEventHandler {
    public final CoroutineScope scope;
    /**
     * The latest handler job, kept so that a newer intent can cancel it before launching its own.
     */
    public Job launchJob;

    public WXEntryActivity() {
        // The SupervisorJob keeps a failing child from cancelling the whole scope, and the
        // immediate main dispatcher lets work started on the main thread run without a redispatch.
        CompletableJob job = SupervisorKt.SupervisorJob(null);
        this.scope = CoroutineScopeKt.CoroutineScope(job.plus(Dispatchers.getMain().getImmediate()));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.handleIntent(this.getIntent());
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent before that intent is handled.
        this.setIntent(intent);
        this.handleIntent(intent);
    }

    @Override
    public final void onDestroy() {
        // Cancels the scope's SupervisorJob, and with it any coroutine still running as its child.
        CoroutineScopeKt.cancel(this.scope, null);
        super.onDestroy();
    }

    @Override
    public final void onReq(BaseReq baseReq) {
        ShowMessageFromWX.Req req;
        if (baseReq instanceof ShowMessageFromWX.Req) {
            req = (ShowMessageFromWX.Req) baseReq;
        } else {
            req = null;
        }
        String payload;
        WXMediaMessage message;
        String messageExt;
        // A non-ShowMessageFromWX request, or a missing message or messageExt, leaves payload
        // null. An empty result from trimming does the same.
        if (req == null || (message = req.message) == null || (messageExt = message.messageExt) == null
                || (payload = StringsKt.trim((CharSequence) messageExt).toString()) == null || payload.length() <= 0) {
            payload = null;
        }
        // Example: a messageExt of "  route " gives the payload "route", while "   " trims to
        // empty and arrives here as null.
        if (payload == null) {
            CopyOnWriteArrayList sinks = Quill.sinks;
            LogLevel logLevel = LogLevel.WARN;
            // sinksFor gives the sinks that accept WARN for this tag; when it is empty, the
            // message is never built.
            ArrayList list = Quill.sinksFor(logLevel, "WXEntryActivity");
            if (!list.isEmpty()) {
                String text;
                try {
                    text = "Unsupported or empty wechat request. type="
                            + String.valueOf(baseReq != null ? Integer.valueOf(baseReq.getType()) : null);
                }
                catch (Throwable throwable) {
                    // If building the text throws, that failure is logged in its place and the
                    // activity still finishes.
                    Quill.dispatch(list, logLevel, "WXEntryActivity", throwable, "Quill message supplier failed.");
                    this.finish();
                    return;
                }
                Quill.dispatch(list, logLevel, "WXEntryActivity", null, text);
            }
            this.finish();
            return;
        }
        CopyOnWriteArrayList sinks = Quill.sinks;
        LogLevel logLevel = LogLevel.INFO;
        ArrayList list = Quill.sinksFor(logLevel, "WXEntryActivity");
        // The labelled block lets a failed message build skip only the log, so the launch still
        // goes ahead.
        log: {
            if (!list.isEmpty()) {
                String text;
                try {
                    text = "Wechat app launch request received. type="
                            + String.valueOf(baseReq != null ? Integer.valueOf(baseReq.getType()) : null);
                }
                catch (Throwable throwable) {
                    Quill.dispatch(list, logLevel, "WXEntryActivity", throwable, "Quill message supplier failed.");
                    break log;
                }
                Quill.dispatch(list, logLevel, "WXEntryActivity", null, text);
            }
        }
        Intent intent;
        // While a MainActivity exists, the payload goes directly to it; otherwise it goes
        // through SplashActivity. Both get it under the same extra key. 603979776 is 0x24000000,
        // which is 0x20000000 plus 0x04000000.
        if (MainActivityTracker.getInstanceCount() > 0) {
            // FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_SINGLE_TOP
            intent = new Intent(this, MainActivity.class).putExtra("com.brivelix.yuehome.extra.WECHAT_LAUNCH_PAYLOAD", payload).addFlags(603979776);
        } else {
            // FLAG_ACTIVITY_CLEAR_TOP
            intent = new Intent(this, SplashActivity.class).putExtra("com.brivelix.yuehome.extra.WECHAT_LAUNCH_PAYLOAD", payload).addFlags(67108864);
        }
        // The activity finishes right after starting the target, so it does not stay behind in the
        // task.
        this.startActivity(intent);
        this.finish();
    }

    @Override
    public final void onResp(BaseResp resp) {
        Object lock = WechatHelper.lock;
        // Every response, of any type, goes to WechatHelper.dispatchResponse before the activity
        // finishes.
        WechatHelper.dispatchResponse(resp);
        this.finish();
    }

    public final void handleIntent(Intent intent) {
        // A null intent finishes the activity at once and leaves launchJob untouched.
        if (intent == null) {
            this.finish();
            return;
        }
        // The previous handler is cancelled before the newer one starts, so two intents are not
        // handled by two live launches at once.
        Job job = this.launchJob;
        if (job != null) {
            job.cancel(null);
        }
        WXEntryHandler handler = new WXEntryHandler(this, intent);
        // The handler receives this activity and the intent; the returned job is kept for the next
        // cancellation.
        this.launchJob = CoroutineLauncher.launch(this.scope, null, null, handler, 3);
    }
}
