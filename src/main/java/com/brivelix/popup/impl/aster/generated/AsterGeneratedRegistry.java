package com.brivelix.popup.impl.aster.generated;

import unnamed.AsterModule;
import unnamed.AsterRegistry;
import unnamed.LivePopupController;
import unnamed.MutableAsterRegistry;
import unnamed.PopupCoordinator;
import unnamed.PopupScheduler;

/**
 * 业务模块 popup 的 Aster 生成注册表。
 */
public final class AsterGeneratedRegistry implements AsterModule {
    @Override
    public final void install(AsterRegistry moduleRegistry) {
        // Assumes a MutableAsterRegistry; any other type fails with ClassCastException before any
        // of the three keys is registered.
        MutableAsterRegistry mr = (MutableAsterRegistry) moduleRegistry;
        mr.register("popup.host", PopupCoordinator.class);
        mr.register("popup.live", LivePopupController.class);
        mr.register("popup.scheduler", PopupScheduler.class);
    }
}
