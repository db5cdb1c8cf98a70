// Stand-in for the UBiX (UMT) ad SDK's factory of network adapters: a new instance of the named adapter class.
package com.lantedex.base;

public final class AdapterFactory {
    private AdapterFactory() {
    }

    public static Object create(Class<?> adapterClass) {
        try {
            return adapterClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create adapter " + adapterClass, e);
        }
    }
}
