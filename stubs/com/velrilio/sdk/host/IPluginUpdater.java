// Stand-in for the ToBid plugin API: the core's handle on the host's plugin updater.
package com.velrilio.sdk.host;

public interface IPluginUpdater {
    void setDeviceContext(Object deviceContext);

    void setOriginUrl(String url);
}
