package com.velrilio.sdk.host.internal;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Main-thread handler of the plugin updater: a MSG_RETRY message asks for the update again.
 */
public final class RetryHandler extends Handler {
    public final PluginUpdater updater;

    public RetryHandler(PluginUpdater updater, Looper looper) {
        super(looper);
        this.updater = updater;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == PluginUpdater.MSG_RETRY) {
            updater.requestUpdate();
        }
    }
}
