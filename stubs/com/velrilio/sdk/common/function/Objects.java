// Stand-in for the ToBid SDK's object helpers.
package com.velrilio.sdk.common.function;

public final class Objects {
    private Objects() {
    }

    public static boolean isNull(Object value) {
        return value == null;
    }

    public static boolean equals(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
