package com.brivelix.home.impl.aster.generated;

import unnamed.HomeRefreshScheduler;
import unnamed.RouteInstaller;
import unnamed.RouteRegistry;
import unnamed.RouteTarget;

/**
 * Binds the "home.refresh" key to HomeRefreshScheduler; installed into the app's RouteRegistry.
 */
public final class AsterGeneratedRegistry implements RouteInstaller {
    @Override
    public final void install(RouteTarget registry) {
        RouteRegistry routeRegistry = (RouteRegistry) registry;
        routeRegistry.registerCapability("home.refresh", HomeRefreshScheduler.class);
    }
}
