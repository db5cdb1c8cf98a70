/*
 * Maps each kind of ad request to a handler class built from the request and its AdConfig, and
 * always reports itself as enabled. Flow requests choose a handler version from the AdConfig
 * options, and mix information-flow requests reuse that same choice by delegating to
 * createFlowHandler.
 */
package com.obtara.sdk.mix.handler;

import com.obtara.sdk.core.platform.lib.main.ads.common.AdConfig;
import com.obtara.sdk.core.platform.lib.main.ads.common.AdHandler;
import com.obtara.sdk.core.platform.lib.main.ads.common.AdHandlerFactory;
import com.obtara.sdk.core.platform.lib.main.ads.common.AdRequest;
import com.obtara.sdk.core.platform.lib.main.ads.network.mix.handler.base.BaseHandler;
import com.obtara.sdk.core.platform.lib.main.ads.network.mix.handler.flow.FlowHandler;
import com.obtara.sdk.core.platform.lib.main.ads.network.mix.handler.flow.FlowHandlerV2;
import com.obtara.sdk.core.platform.lib.main.ads.network.mix.handler.nativead.NativeHandler;
import com.obtara.sdk.core.platform.lib.main.ads.network.mix.handler.reward.RewardHandler;
import com.obtara.sdk.core.platform.lib.main.ads.network.mix.handler.splash.SplashHandler;
import com.obtara.sdk.config.DebugLog;

public class MixAdFactory extends AdHandlerFactory {


    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public AdHandler createBaseHandler(AdRequest request, AdConfig params) {
        return new BaseHandler(request, params);
    }

    @Override
    public AdHandler createFlowHandler(AdRequest request, AdConfig params) {
        // The type defaults to "2", so FlowHandlerV2 is used unless the options hold another
        // value; for example, "1" gives FlowHandler. The comparison ignores case.
        String flowType = params.options.getString(AdConfig.Keys.FLOW_HANDLER_TYPE, "2");
        if(flowType.equalsIgnoreCase("2")) {
            return new FlowHandlerV2(request, params);
        }
        return new FlowHandler(request, params);
    }

    @Override
    public AdHandler createNativeHandler(AdRequest request, AdConfig params) {
        return new NativeHandler(request, params);
    }

    @Override
    public AdHandler createMixInformationFlowHandler(AdRequest request, AdConfig params) {
        DebugLog.print("AMHTAGKS", "createMixInformationFlowAdHandler enter ");
        // Delegating keeps the flow version choice in one place, so both request kinds get the
        // same handler for the same options.
        return createFlowHandler(request, params);
    }

    @Override
    public AdHandler createSplashHandler(AdRequest request, AdConfig params) {
        return new SplashHandler(request, params);
    }

    @Override
    public AdHandler createRewardHandler(AdRequest request, AdConfig params) {
        return new RewardHandler(request, params);
    }
}
