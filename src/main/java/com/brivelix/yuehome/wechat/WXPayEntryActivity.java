/*
 * Receives WeChat SDK callbacks for payment. Each delivered intent is passed to
 * WechatHelper.handleIntent together with this activity. An intent it does not handle is logged as
 * a warning and the activity finishes. Requests are only logged at INFO before the activity
 * finishes. Responses go to WechatHelper.dispatchResponse, after which the activity finishes. It
 * holds no state and launches no coroutines.
 */
package com.brivelix.yuehome.wechat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.LogLevel;
import unnamed.Quill;
import unnamed.WechatHelper;

public final class WXPayEntryActivity
extends Activity
implements IWXAPIEventHandler {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.handleIntent(this.getIntent());
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent pointing at the newest intent.
        this.setIntent(intent);
        this.handleIntent(intent);
    }

    @Override
    public final void onReq(BaseReq baseReq) {
        CopyOnWriteArrayList sinks = Quill.sinks;
        LogLevel logLevel = LogLevel.INFO;
        ArrayList list = Quill.sinksFor(logLevel, "WXPayEntryActivity");
        if (!list.isEmpty()) {
            String string;
            try {
                string = "Wechat pay request received. type="
                        + String.valueOf(baseReq != null ? Integer.valueOf(baseReq.getType()) : null);
            }
            catch (Throwable throwable) {
                // A failed message build is logged in its place, and the activity still finishes.
                Quill.dispatch(list, logLevel, "WXPayEntryActivity", throwable, "Quill message supplier failed.");
                this.finish();
                return;
            }
            Quill.dispatch(list, logLevel, "WXPayEntryActivity", null, string);
        }
        this.finish();
    }

    @Override
    public final void onResp(BaseResp resp) {
        Object lock = WechatHelper.lock;
        WechatHelper.dispatchResponse(resp);
        this.finish();
    }

    public final void handleIntent(Intent intent) {
        Object lock = WechatHelper.lock;
        // When handleIntent returns true, nothing more happens here; finishing is then left to
        // onReq and onResp, both of which finish.
        if (!WechatHelper.handleIntent(intent, this)) {
            CopyOnWriteArrayList sinks = Quill.sinks;
            LogLevel logLevel = LogLevel.WARN;
            ArrayList list = Quill.sinksFor(logLevel, "WXPayEntryActivity");
            if (!list.isEmpty()) {
                Quill.dispatch(list, logLevel, "WXPayEntryActivity", null, "Wechat pay intent was not handled.");
            }
            this.finish();
        }
    }
}
