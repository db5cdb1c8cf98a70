// Stand-in for the ToBid host's environment setup; on this host there are no hidden-API limits to lift.
package com.velrilio.sdk.release;

public final class AthenaEnv {
    public static final class InstanceHolder {
        public static final AthenaEnv INSTANCE = new AthenaEnv();
    }

    public volatile boolean hiddenApiHandled;

    public void handleHiddenApi() {
        hiddenApiHandled = true;
    }
}
