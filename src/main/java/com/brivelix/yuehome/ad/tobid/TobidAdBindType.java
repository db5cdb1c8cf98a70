package com.brivelix.yuehome.ad.tobid;

import unnamed.on0;
import unnamed.xo0;

/**
 * 绑定类型
 */
public enum TobidAdBindType {
    /**
     * Only constant; getEntries returns a value computed once from values() when the class loads.
     */
    THIRD_AD_PLACEMENT;

    private static final on0 entries = xo0.d(values());

    public static on0 getEntries() {
        return entries;
    }
}
