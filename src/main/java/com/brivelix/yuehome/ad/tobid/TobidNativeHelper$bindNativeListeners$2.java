/*
 * Forwards the interaction listener's exposure and click reports to a TobidNativeHelper.Callback.
 */
package com.brivelix.yuehome.ad.tobid;

import kotlin.Unit;

/**
 * The interaction listener's reports: exposure and click.
 */
public final class TobidNativeHelper$bindNativeListeners$2 {

    private TobidNativeHelper$bindNativeListeners$2() {
    }

    /**
     * Each forwarder returns Unit.INSTANCE so it can serve as a Kotlin function's result.
     */
    public static Object notifyAdExposed(TobidNativeHelper.Callback callback) {
        callback.onAdExposed();
        return Unit.INSTANCE;
    }

    public static Object notifyAdClicked(TobidNativeHelper.Callback callback) {
        callback.onAdClicked();
        return Unit.INSTANCE;
    }
}
