/*
 * Registers three capabilities for the user module in a fixed order: user.capability.default to
 * SdkInitializer, user.session to AnalyticsHelper and user.auth to UserAuthApi. The supplied
 * RouteTarget must be a RouteRegistry, because install casts it before registering.
 */
package com.brivelix.user.impl.aster.generated;

import unnamed.AnalyticsHelper;
import unnamed.RouteInstaller;
import unnamed.RouteRegistry;
import unnamed.RouteTarget;
import unnamed.SdkInitializer;
import unnamed.UserAuthApi;

/**
 * 业务模块 user 的 Aster 生成注册表。
 */
public final class AsterGeneratedRegistry implements RouteInstaller {
    @Override
    public final void install(RouteTarget registry) {
        RouteRegistry routeRegistry = (RouteRegistry) registry;
        routeRegistry.registerCapability("user.capability.default", SdkInitializer.class);
        routeRegistry.registerCapability("user.session", AnalyticsHelper.class);
        routeRegistry.registerCapability("user.auth", UserAuthApi.class);
    }
}
