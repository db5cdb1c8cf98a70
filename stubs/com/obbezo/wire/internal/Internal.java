// Stand-in for the ad SDK's bundled Wire protobuf runtime: null-safe field equality.
package com.obbezo.wire.internal;

public final class Internal {
    private Internal() {
    }

    public static boolean equals(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }
}
