package com.velrilio.sdk.release;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Forwards each call on a core API proxy to the core's object, through the plugin's method cache
 * (methods matched by the hash code of their name).
 */
public final class CoreInvocationHandler implements InvocationHandler {
    public final CorePlugin plugin;
    public final Class<?> apiType;
    public final Object target;

    public CoreInvocationHandler(CorePlugin plugin, Class<?> apiType, Object target) {
        this.plugin = plugin;
        this.apiType = apiType;
        this.target = target;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        Method targetMethod = plugin.findCachedMethod(apiType, target.getClass(), method.getName().hashCode(), args);
        if (targetMethod == null) {
            return null;
        }
        try {
            return targetMethod.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }
}
