package com.brivelix.iot.impl.aster.generated;

import unnamed.AsterRegistry;
import unnamed.AsterRouteRegistry;
import unnamed.DeviceBinder;
import unnamed.RouteRegistry;
import unnamed.TelemetrySecurityModule;

/**
 * Binds the device management and telemetry security keys to their classes; the cast requires an
 * AsterRouteRegistry.
 */
public final class AsterGeneratedRegistry implements AsterRegistry {
    @Override
    public final void install(RouteRegistry registry) {
        AsterRouteRegistry routeRegistry = (AsterRouteRegistry) registry;
        routeRegistry.register("iot.device_management", DeviceBinder.class);
        routeRegistry.register("iot.telemetry_security", TelemetrySecurityModule.class);
    }
}
