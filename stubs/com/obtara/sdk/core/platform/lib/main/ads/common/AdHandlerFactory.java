// Stand-in for the obtara ad SDK core's factory of the handler for each ad format.
package com.obtara.sdk.core.platform.lib.main.ads.common;

public abstract class AdHandlerFactory {
    public abstract boolean isEnabled();

    public abstract AdHandler createBaseHandler(AdRequest request, AdConfig params);

    public abstract AdHandler createFlowHandler(AdRequest request, AdConfig params);

    public abstract AdHandler createNativeHandler(AdRequest request, AdConfig params);

    public abstract AdHandler createMixInformationFlowHandler(AdRequest request, AdConfig params);

    public abstract AdHandler createSplashHandler(AdRequest request, AdConfig params);

    public abstract AdHandler createRewardHandler(AdRequest request, AdConfig params);
}
