package unnamed;

import android.app.Application;

import java.util.Map;

/**
 * The router's state once Aster.initialize() ran: the application, the route table and the
 * capability manifest (an ActivityUserMineSwitchTenantBinding of kind 6).
 */
public final class AsterRuntime {
    public static volatile AsterRuntime instance;

    public final Application application;
    public final Map<String, Class<?>> routes;
    public final Object binding;

    public AsterRuntime(Application application, Map<String, Class<?>> routes, Object binding) {
        this.application = application;
        this.routes = routes;
        this.binding = binding;
    }
}
