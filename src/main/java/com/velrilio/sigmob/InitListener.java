package com.velrilio.sigmob;

import com.sigmob.windad.OnInitializationListener;
import com.velrilio.sdk.base.TBError;

/**
 * The Sigmob init result. Success waits for the start that follows (StartCallback); a failure
 * ends the init as ERROR_ADN_INIT.
 */
public final class InitListener implements OnInitializationListener {
    public final AdapterProxy proxy;

    public InitListener(AdapterProxy proxy) {
        this.proxy = proxy;
    }

    @Override
    public void onInitializationSuccess() {
    }

    @Override
    public void onInitializationFail(String error) {
        TBError initError = TBError.ERROR_ADN_INIT.copy();
        proxy.callInitFail(initError.getErrorCode(), initError.getMessage() + "; " + error);
    }
}
