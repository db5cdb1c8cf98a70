package com.brivelix.yuehome.aster.generated;

import com.brivelix.yuehome.AgreementDetailActivity;
import com.brivelix.yuehome.MainActivity;
import com.brivelix.yuehome.WebRouteActivity;
import com.brivelix.yuehome.ad.tobid.EarnRewardAdCapabilityImpl;
import com.brivelix.yuehome.ad.tobid.UserMineAdCapabilityImpl;
import com.brivelix.yuehome.auth.AuthUseCase;

import unnamed.RouteInstaller;
import unnamed.RouteRegistry;
import unnamed.RouteTarget;

/**
 * Binds three activity paths, two ad capability keys and the agreement capability to their classes; each path or key string
 * must exactly match the string callers use to look it up.
 */
public final class AsterGeneratedRegistry
implements RouteInstaller {

    @Override
    public final void install(RouteTarget registry) {
        // Any RouteTarget that is not a RouteRegistry makes this cast throw ClassCastException.
        RouteRegistry routeRegistry = (RouteRegistry) registry;
        routeRegistry.registerActivity("/app/agreement_detail", AgreementDetailActivity.class);
        routeRegistry.registerActivity("/app/main", MainActivity.class);
        routeRegistry.registerActivity("/app/web_detail", WebRouteActivity.class);
        routeRegistry.registerCapability("app.earn.reward.ad", EarnRewardAdCapabilityImpl.class);
        routeRegistry.registerCapability("app.user.mine.ad", UserMineAdCapabilityImpl.class);
        routeRegistry.registerCapability("app.auth.agreement", AuthUseCase.class);
    }
}
