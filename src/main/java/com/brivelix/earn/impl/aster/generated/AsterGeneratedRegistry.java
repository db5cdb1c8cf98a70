/*
 * Registers three capability keys with the route registry, mapping each string key to the class
 * that serves it; install casts its target to RouteRegistry, so only that type can be passed.
 */
package com.brivelix.earn.impl.aster.generated;

import unnamed.CounterLaunchManager;
import unnamed.MobileBindingCapability;
import unnamed.PayAuthLauncher;
import unnamed.RouteInstaller;
import unnamed.RouteRegistry;
import unnamed.RouteTarget;

public final class AsterGeneratedRegistry implements RouteInstaller {
    @Override
    public final void install(RouteTarget registry) {
        RouteRegistry routeRegistry = (RouteRegistry) registry;
        routeRegistry.registerCapability("earn.floating.entry", CounterLaunchManager.class);
        routeRegistry.registerCapability("earn.pay.auth", PayAuthLauncher.class);
        routeRegistry.registerCapability("earn.mobile.binding", MobileBindingCapability.class);
    }
}
