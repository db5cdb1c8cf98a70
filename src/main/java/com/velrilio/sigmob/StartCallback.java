/*
 * Ends the adapter's init through the proxy. A start success calls the success path directly. A
 * start failure reports the ADN init error's code, with its message and the SDK's reason joined by
 * "; ".
 */
package com.velrilio.sigmob;

import com.sigmob.windad.OnStartListener;
import com.velrilio.sdk.base.TBError;

/**
 * The Sigmob start result, which ends the adapter's init either way.
 */
public final class StartCallback implements OnStartListener {
    public final AdapterProxy proxy;

    public StartCallback(AdapterProxy proxy) {
        this.proxy = proxy;
    }

    @Override
    public void onStartSuccess() {
        proxy.callInitSuccess();
    }

    @Override
    public void onStartFail(String error) {
        TBError initError = TBError.ERROR_ADN_INIT.copy();
        proxy.callInitFail(initError.getErrorCode(), initError.getMessage() + "; " + error);
    }
}
