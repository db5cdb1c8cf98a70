package com.brivelix.earn.impl.aster.generated;

import unnamed.AsterModule;
import unnamed.AsterRegistry;
import unnamed.CounterLaunchManager;
import unnamed.MutableAsterRegistry;

public final class AsterGeneratedRegistry implements AsterModule {
    public final void install(AsterRegistry registry) {
        // Fails on a null registry. The cast below needs a MutableAsterRegistry.
        registry.getClass();
        ((MutableAsterRegistry)registry).register("earn.floating.entry", CounterLaunchManager.class);
    }
}
