// Stand-in for the UBiX (UMT) ad SDK's factory of the load proxy through which a mapping adapter loads.
package com.lantedex.mapping.util;

import com.lantedex.base.adapter.ProxyAdapter;
import com.lantedex.common.interfaces.AdnProxy;
import com.lantedex.mapping.common.native_render.adn_proxy.AdnLoadProxy;

public final class AdnLoadProxyFactory {
    private AdnLoadProxyFactory() {
    }

    public static AdnLoadProxy create(AdnProxy proxy, ProxyAdapter owner) {
        return new AdnLoadProxy(owner);
    }
}
