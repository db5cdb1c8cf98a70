/*
 * Returns a one-element list holding a HabitatProvider created anew on each call.
 */
package com.brivelix.yuehome.habitat.generated;

import java.util.List;

import unnamed.HabitatProvider;
import kotlin.collections.CollectionsKt;

public final class GeneratedHabitatRegistry {
    public final List<HabitatProvider> providers() {
        return CollectionsKt.listOf(new HabitatProvider());
    }
}
