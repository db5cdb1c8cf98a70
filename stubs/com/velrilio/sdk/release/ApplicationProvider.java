// Stand-in for the ToBid SDK's application holder: keeps the application the host was started with.
package com.velrilio.sdk.release;

import android.app.Application;
import android.content.Context;

public final class ApplicationProvider {
    public static final class ApplicationProviderHolder {
        public static final ApplicationProvider INSTANCE = new ApplicationProvider();
    }

    public volatile Application application;

    /** False when the context leads to no Application. */
    public boolean attach(Context context) {
        Context app = context.getApplicationContext();
        if (app instanceof Application) {
            application = (Application) app;
        } else if (context instanceof Application) {
            application = (Application) context;
        }
        return application != null;
    }
}
