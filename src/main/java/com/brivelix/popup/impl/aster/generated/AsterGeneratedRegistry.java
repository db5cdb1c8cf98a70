/*
 * Registers the popup module's capabilities on the given registry, mapping popup.host to
 * PopupCoordinator, popup.live to LivePopupController and popup.scheduler to PopupScheduler. The
 * argument is cast to RouteRegistry, so any other RouteTarget fails with ClassCastException.
 */
package com.brivelix.popup.impl.aster.generated;

import unnamed.LivePopupController;
import unnamed.PopupCoordinator;
import unnamed.PopupScheduler;
import unnamed.RouteInstaller;
import unnamed.RouteRegistry;
import unnamed.RouteTarget;

/**
 * 业务模块 popup 的 Aster 生成注册表。
 */
public final class AsterGeneratedRegistry implements RouteInstaller {
    @Override
    public final void install(RouteTarget registry) {
        RouteRegistry routeRegistry = (RouteRegistry) registry;
        routeRegistry.registerCapability("popup.host", PopupCoordinator.class);
        routeRegistry.registerCapability("popup.live", LivePopupController.class);
        routeRegistry.registerCapability("popup.scheduler", PopupScheduler.class);
    }
}
