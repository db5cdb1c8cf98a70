/*
 * Wraps a fragment's class so its view can be named from the simple class name.
 */
package com.ft.sdk;

/** A tracked fragment, by its class. */
public final class FragmentWrapper {
    private final Class<?> fragmentClass;

    public FragmentWrapper(Class<?> fragmentClass) {
        this.fragmentClass = fragmentClass;
    }

    public String getSimpleClassName() {
        return fragmentClass.getSimpleName();
    }
}
