package unnamed;

import android.content.Context;

/**
 * A vendor support check, computed with a context once and then kept; kind 3 is the OnePlus/Oppo
 * OpenID service (its package com.heytap.openid is installed).
 */
public final class CachedFlag {
    public final int kind;
    private volatile Boolean value;

    public CachedFlag(int kind) {
        this.kind = kind;
    }

    /** The kept answer; false until a check with a context has run. */
    public Boolean isEnabled() {
        Boolean current = value;
        return current != null ? current : Boolean.FALSE;
    }

    public Boolean isEnabled(Context context) {
        Boolean current = value;
        if (current == null) {
            current = check(context);
            value = current;
        }
        return current;
    }

    private Boolean check(Context context) {
        if (kind != 3) {
            throw new IllegalStateException("CachedFlag kind " + kind);
        }
        try {
            return PackageUtils.getPackageInfo(context, "com.heytap.openid", 0) != null;
        } catch (Throwable e) {
            return Boolean.FALSE;
        }
    }
}
