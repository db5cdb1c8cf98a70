// Stand-in for the ToBid SDK's reflection helper: calls a named method by reflection; its lazy log texts.
package com.velrilio.sdk.common.util;

import java.lang.reflect.Method;

public final class ReflectionUtil {
    private ReflectionUtil() {
    }

    /** Calls the public or declared method of that name whose parameter count matches. */
    public static Object invokeMethod(Object target, String name, Object... args) {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.getName().equals(name) && m.getParameterTypes().length == args.length) {
                    try {
                        m.setAccessible(true);
                        return m.invoke(target, args);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        throw new IllegalStateException("no method " + name + " on " + target.getClass().getName());
    }

    public static String a(Class<?> cls, String name, Object args) {
        return "invokeStaticMethod error: " + cls.getName() + "." + name + " " + args;
    }

    public static String a(Object target, String name, Object args) {
        return "invokeMethod error: " + target.getClass().getName() + "." + name + " " + args;
    }

    public static String a(Object target, String name) {
        return "getFieldValue error: " + target.getClass().getName() + "." + name;
    }

    public static String a(Class<?> cls, String name) {
        return "getMethod error: " + cls.getName() + "." + name;
    }

    public static String b(Class<?> cls, String name) {
        return "getField error: " + cls.getName() + "." + name;
    }

    public static String c(Class<?> cls, String name) {
        return "getDeclaredMethod error: " + cls.getName() + "." + name;
    }
}
