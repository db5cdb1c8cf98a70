/*
 * Registers the tenant module's one capability, tenant.capability.default, backed by
 * DefaultTenantCapability. It first casts the supplied RouteTarget to RouteRegistry, which throws
 * ClassCastException for any other implementation.
 */
package com.brivelix.tenant.impl.aster.generated;

import unnamed.DefaultTenantCapability;
import unnamed.RouteInstaller;
import unnamed.RouteRegistry;
import unnamed.RouteTarget;

/**
 * 业务模块 tenant 的 Aster 生成注册表。
 */
public final class AsterGeneratedRegistry implements RouteInstaller {
    @Override
    public final void install(RouteTarget registry) {
        RouteRegistry routeRegistry = (RouteRegistry) registry;
        routeRegistry.registerCapability("tenant.capability.default", DefaultTenantCapability.class);
    }
}
