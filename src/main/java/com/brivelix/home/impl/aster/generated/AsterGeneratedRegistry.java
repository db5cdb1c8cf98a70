package com.brivelix.home.impl.aster.generated;

import unnamed.AsterRegistry;
import unnamed.AsterRouteRegistry;
import unnamed.HomeRefreshScheduler;
import unnamed.RouteRegistry;

/**
 * Binds the "home.refresh" key to HomeRefreshScheduler; the registry passed in must be an
 * AsterRouteRegistry or the cast throws.
 */
public final class AsterGeneratedRegistry implements AsterRegistry {
    @Override
    public final void install(RouteRegistry registry) {
        ((AsterRouteRegistry) registry).register("home.refresh", HomeRefreshScheduler.class);
    }
}
