// Stand-in for the ToBid plugin API: a loaded plugin, known by name and version.
package com.velrilio.sdk.host;

public interface IPlugin {
    String getName();

    String getVersion();
}
