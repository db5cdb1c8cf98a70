package com.brivelix.yuehome.ad.tobid;

import kotlin.Unit;

/**
 * The dislike listener's report: the ad was removed.
 */
public final class TobidNativeHelper$bindNativeListeners$1 {

    private TobidNativeHelper$bindNativeListeners$1() {
    }

    public static Object notifyAdRemoved(TobidNativeHelper.Callback callback) {
        callback.onAdRemoved();
        return Unit.INSTANCE;
    }
}
