// Stand-in for the ToBid core plugin's API: the host side the core calls back by method id.
package com.velrilio.sdk.core.api;

public interface IHost {
    Object v(int methodId, Object... args);
}
