// Stand-in for the ToBid host's release configuration: the application the plugins run in.
package com.velrilio.sdk.release;

import android.app.Application;

public final class ReleaseConfig {
    public static final class InstanceHolder {
        private static final ReleaseConfig INSTANCE = new ReleaseConfig();

        public static ReleaseConfig get() {
            return INSTANCE;
        }
    }

    public volatile Application application;

    public void setApplication(Application application) {
        this.application = application;
    }
}
