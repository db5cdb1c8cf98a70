/*
 * Static registry mapping a Java Class to its service instance in a ConcurrentHashMap shared
 * across threads; an unregistered type returns null.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public abstract class ServiceRegistry {

    public static final ConcurrentHashMap services = new ConcurrentHashMap<>();

    /** The service registered under its type, or null. */
    public static Object get(Class type) {
        return services.get(type);
    }

    /**
     * The Kotlin class is converted to its Java Class, so both overloads read the same entries.
     */
    public static Object get(KClass type) {
        return get(JvmClassMappingKt.getJavaClass(type));
    }
}
