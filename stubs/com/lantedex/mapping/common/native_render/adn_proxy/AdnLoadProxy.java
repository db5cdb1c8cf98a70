// Stand-in for the UBiX (UMT) ad SDK's receiver of a network load: loaded feed ads go to its cache listener,
// and the load's result (null for success) goes to the adapter that owns the load.
package com.lantedex.mapping.common.native_render.adn_proxy;

import com.lantedex.api.bean.UMTFeedAd;
import com.lantedex.base.adapter.ProxyAdapter;
import com.lantedex.base.bean.InitResultBean;

import java.util.List;

public class AdnLoadProxy {
    public interface CacheListener {
        void onCacheSuccess(List<UMTFeedAd> adList);
    }

    private final ProxyAdapter owner;
    private CacheListener cacheListener;

    public AdnLoadProxy(ProxyAdapter owner) {
        this.owner = owner;
    }

    public void setCacheListener(CacheListener listener) {
        this.cacheListener = listener;
    }

    public void onAdsLoaded(List<UMTFeedAd> ads) {
        if (cacheListener != null) {
            cacheListener.onCacheSuccess(ads);
        } else {
            onLoadResult(null);
        }
    }

    public void onLoadResult(InitResultBean result) {
        if (owner == null) {
            return;
        }
        if (result == null) {
            owner.callAdCacheSucc();
        } else {
            owner.callLoadFail(result.code, result.msg);
        }
    }
}
