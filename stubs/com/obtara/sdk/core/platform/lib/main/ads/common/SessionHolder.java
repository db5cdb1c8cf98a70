// Stand-in for the obtara ad SDK core's current media session (null until the host sets one).
package com.obtara.sdk.core.platform.lib.main.ads.common;

public final class SessionHolder {
    private static volatile Session session;

    private SessionHolder() {
    }

    public static Session get() {
        return session;
    }

    public static void set(Session value) {
        session = value;
    }
}
