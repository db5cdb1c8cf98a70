// Stand-in for the ToBid core plugin's API: the core's entry object, called by method id.
package com.velrilio.sdk.core.api;

public interface ICoreWrapper {
    /** Hands the host to the core. */
    void i(IHost host);

    Object v(int methodId, Object... args);
}
