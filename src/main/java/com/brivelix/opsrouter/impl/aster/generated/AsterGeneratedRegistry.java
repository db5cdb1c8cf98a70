/*
 * Registers the opsrouter module's single capability by mapping the key ops_router.router to
 * PackageInitializer. install casts its argument, so callers must pass a RouteRegistry.
 */
package com.brivelix.opsrouter.impl.aster.generated;

import unnamed.PackageInitializer;
import unnamed.RouteInstaller;
import unnamed.RouteRegistry;
import unnamed.RouteTarget;

/**
 * 业务模块 opsrouter 的 Aster 生成注册表。
 */
public final class AsterGeneratedRegistry implements RouteInstaller {
    @Override
    public final void install(RouteTarget registry) {
        RouteRegistry routeRegistry = (RouteRegistry) registry;
        routeRegistry.registerCapability("ops_router.router", PackageInitializer.class);
    }
}
