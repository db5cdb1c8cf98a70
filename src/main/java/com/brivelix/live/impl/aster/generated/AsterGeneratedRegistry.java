/*
 * Installs no routes: install leaves the given registry untouched for the live module.
 */
package com.brivelix.live.impl.aster.generated;

import unnamed.RouteInstaller;
import unnamed.RouteTarget;

/**
 * 业务模块 live 的 Aster 生成注册表。
 */
public final class AsterGeneratedRegistry implements RouteInstaller {
    @Override
    public final void install(RouteTarget registry) {
    }
}
