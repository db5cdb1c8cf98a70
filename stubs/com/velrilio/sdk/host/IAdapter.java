// Stand-in for the ToBid plugin API: a loaded ad-network adapter plugin.
package com.velrilio.sdk.host;

public interface IAdapter extends IPlugin {
}
