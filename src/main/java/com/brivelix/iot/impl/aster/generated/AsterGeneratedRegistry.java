/*
 * Registers two capability keys, each bound to one class. install casts its target to
 * RouteRegistry, so it must be given a RouteRegistry or the cast throws ClassCastException.
 */
package com.brivelix.iot.impl.aster.generated;

import unnamed.DeviceBinder;
import unnamed.RouteInstaller;
import unnamed.RouteRegistry;
import unnamed.RouteTarget;
import unnamed.TelemetrySecurityModule;

/**
 * Binds the device management and telemetry security keys to their classes.
 */
public final class AsterGeneratedRegistry implements RouteInstaller {
    @Override
    public final void install(RouteTarget registry) {
        RouteRegistry routeRegistry = (RouteRegistry) registry;
        routeRegistry.registerCapability("iot.device_management", DeviceBinder.class);
        routeRegistry.registerCapability("iot.telemetry_security", TelemetrySecurityModule.class);
    }
}
