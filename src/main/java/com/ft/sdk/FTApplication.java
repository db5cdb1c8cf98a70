package com.ft.sdk;

import android.app.Application;

import java.lang.reflect.Method;

/**
 * The running application, as the framework knows it, for the SDK parts that are not handed a context.
 */
public final class FTApplication {
    private static volatile Application application;

    private FTApplication() {
    }

    public static Application getApplication() {
        Application app = application;
        if (app != null) return app;
        try {
            Method current = Class.forName("android.app.ActivityThread").getMethod("currentApplication");
            app = (Application) current.invoke(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            app = null;
        }
        application = app;
        return app;
    }
}
