// Stand-in for the ToBid SDK's proxy helper: a dynamic proxy of one interface over an invocation handler.
package com.velrilio.sdk.common.util;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public final class SafeProxy {
    private SafeProxy() {
    }

    public static <T> T create(Class<T> type, InvocationHandler handler) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, handler));
    }
}
