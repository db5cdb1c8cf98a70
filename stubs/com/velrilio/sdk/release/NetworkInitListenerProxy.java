// Stand-in for the ToBid plugin's wrapper of the host's network init listener.
package com.velrilio.sdk.release;

import com.velrilio.sdk.WMNetworkInitListener;

public class NetworkInitListenerProxy implements WMNetworkInitListener {
    public final WMNetworkInitListener listener;

    public NetworkInitListenerProxy(WMNetworkInitListener listener) {
        this.listener = listener;
    }
}
