package com.brivelix.tenant.impl.aster.generated;

import unnamed.AsterModule;
import unnamed.AsterRegistry;
import unnamed.DefaultTenantCapability;
import unnamed.MutableAsterRegistry;

/**
 * 业务模块 tenant 的 Aster 生成注册表。
 */
public final class AsterGeneratedRegistry implements AsterModule {
    @Override
    public final void install(AsterRegistry moduleRegistry) {
        // Assumes the host passes a MutableAsterRegistry; any other registry type fails with
        // ClassCastException.
        MutableAsterRegistry mr = (MutableAsterRegistry) moduleRegistry;
        mr.register("tenant.capability.default", DefaultTenantCapability.class);
    }
}
