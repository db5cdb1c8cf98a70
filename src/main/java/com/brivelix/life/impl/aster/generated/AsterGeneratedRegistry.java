package com.brivelix.life.impl.aster.generated;

import com.brivelix.life.impl.ui.activity.LifeSearchActivity;

import unnamed.RouteInstaller;
import unnamed.RouteRegistry;
import unnamed.RouteTarget;

/**
 * Binds the life module's search page path (NavigationTask and OpsRouter open "/life/search") to its activity.
 */
public final class AsterGeneratedRegistry implements RouteInstaller {
    @Override
    public final void install(RouteTarget registry) {
        RouteRegistry routeRegistry = (RouteRegistry) registry;
        routeRegistry.registerActivity("/life/search", LifeSearchActivity.class);
    }
}
