package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Collects every module's routes (path to activity class) and capabilities (name to descriptor).
 */
public final class RouteRegistry implements RouteTarget {
    public final Map<String, Class<?>> routes = new LinkedHashMap<>();
    public final Map<String, CapabilityDescriptor> capabilities = new LinkedHashMap<>();

    public final void registerActivity(String path, Class<?> activityClass) {
        routes.put(path, activityClass);
    }

    public final void registerCapability(String name, Class<?> implClass) {
        capabilities.put(name, new CapabilityDescriptor(name, implClass));
    }
}
