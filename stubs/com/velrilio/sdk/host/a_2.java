// Stand-in for the ToBid plugin host's log text helper: the line the host logs for its plugin loader.
package com.velrilio.sdk.host;

public final class a_2 {

    private a_2() {
    }

    public static String b() {
        return "plugin host: loader";
    }
}
