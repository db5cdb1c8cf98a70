/*
 * Builds the router's state once per process. Each generated registry named in MODULES is created
 * by reflection and installed into one RouteRegistry. The manifest is then built from the
 * application and the collected capabilities, and the resulting AsterRuntime is published through
 * static fields. A registry whose class is not found is logged and skipped; any other creation
 * failure throws IllegalStateException.
 */
package unnamed;

import android.app.Application;

import com.ft.sdk.garble.utils.TrackLog;

import java.lang.reflect.InvocationTargetException;
import java.util.Map;

/**
 * The router and capability runtime. initialize() installs every module's generated registry,
 * found by its generated class name, once: the routes go to RouteRequest, the capabilities to the
 * manifest (an ActivityUserMineSwitchTenantBinding of kind 6) that AsterManager.getCapability reads
 * through AsterRuntime.instance.
 */
public final class Aster {
    /**
     * The registries are installed in this order into the same RouteRegistry.
     */
    static final String[] MODULES = {
            "com.brivelix.yuehome.aster.generated.AsterGeneratedRegistry",
            "com.brivelix.content.detail.impl.aster.generated.AsterGeneratedRegistry",
            "com.brivelix.earn.impl.aster.generated.AsterGeneratedRegistry",
            "com.brivelix.home.impl.aster.generated.AsterGeneratedRegistry",
            "com.brivelix.iot.impl.aster.generated.AsterGeneratedRegistry",
            "com.brivelix.iot.scale.impl.aster.generated.AsterGeneratedRegistry",
            "com.brivelix.life.impl.aster.generated.AsterGeneratedRegistry",
            "com.brivelix.live.impl.aster.generated.AsterGeneratedRegistry",
            "com.brivelix.opsrouter.impl.aster.generated.AsterGeneratedRegistry",
            "com.brivelix.popup.impl.aster.generated.AsterGeneratedRegistry",
            "com.brivelix.tenant.impl.aster.generated.AsterGeneratedRegistry",
            "com.brivelix.user.impl.aster.generated.AsterGeneratedRegistry",
    };
    static final String MANIFEST = "unnamed.ActivityUserMineSwitchTenantBinding";

    /**
     * Volatile so that a thread reading these fields sees the values initialize published.
     */
    public static volatile Application application;
    public static volatile AsterRuntime container;

    private Aster() {
    }

    public static synchronized void initialize(Application app) {
        // Together with synchronized, this makes every later call return at once, even one given a
        // different Application.
        if (container != null) {
            return;
        }
        RouteRegistry registry = new RouteRegistry();
        for (String module : MODULES) {
            // The empty parameter list means each registry needs a public no-argument constructor.
            RouteInstaller installer = (RouteInstaller) create(module, new Class<?>[0]);
            if (installer != null) {
                installer.install(registry);
            }
        }
        // If the manifest class is not found, create returns null and the runtime holds a null
        // binding.
        Object manifest = create(MANIFEST, new Class<?>[]{Application.class, Map.class}, app, registry.capabilities);
        AsterRuntime runtime = new AsterRuntime(app, registry.routes, manifest);
        application = app;
        AsterRuntime.instance = runtime;
        // Set last, so a failure earlier in the method leaves container null and the next call
        // starts over.
        container = runtime;
    }

    /** A module that is not part of this build registers nothing. */
    private static Object create(String className, Class<?>[] parameterTypes, Object... args) {
        try {
            return Class.forName(className).getConstructor(parameterTypes).newInstance(args);
        } catch (ClassNotFoundException e) {
            TrackLog.w("Aster", "Module " + className + " is not in this build.");
            return null;
        } catch (InvocationTargetException e) {
            throw new IllegalStateException("Creating " + className + " failed.", e.getTargetException());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Creating " + className + " failed.", e);
        }
    }
}
