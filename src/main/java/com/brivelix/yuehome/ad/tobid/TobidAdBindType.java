/*
 * Enum with one binding type, THIRD_AD_PLACEMENT, whose constants are also exposed as a Kotlin
 * EnumEntries list built from values().
 */
package com.brivelix.yuehome.ad.tobid;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * 绑定类型
 */
public enum TobidAdBindType {
    THIRD_AD_PLACEMENT;

    private static final EnumEntries<TobidAdBindType> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<TobidAdBindType> getEntries() {
        return entries;
    }
}
