// Stand-in for the UBiX (UMT) ad SDK's base of a network's feed adapter: it creates the network's feed ad
// beans, and the loaded ones go to the load proxy as feed ads; checkValidAd gives those still valid.
package com.lantedex.feed.api;

import com.lantedex.api.bean.AdnReadyStatus;
import com.lantedex.api.bean.UMTFeedAd;
import com.lantedex.base.adapter.ProxyAdapter;
import com.lantedex.feed.common.BaseFeedAdImpl;

import java.util.ArrayList;
import java.util.List;

public abstract class UMTCustomFeedAdapter extends ProxyAdapter {
    private final List<UMTFeedAd> loadedAds = new ArrayList<>();

    public UMTCustomFeedAdBean createFeedAd(Class<? extends UMTCustomFeedAdBean> beanClass) {
        try {
            UMTCustomFeedAdBean bean = beanClass.getDeclaredConstructor().newInstance();
            bean.adapter = this;
            return bean;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create feed ad " + beanClass, e);
        }
    }

    public void callLoadAdSucc(List<?> beans) {
        List<UMTFeedAd> ads = new ArrayList<>();
        for (Object bean : beans) {
            ads.add(new BaseFeedAdImpl((UMTCustomFeedAdBean) bean));
        }
        loadedAds.clear();
        loadedAds.addAll(ads);
        report("loaded", null, String.valueOf(ads.size()));
        if (loadProxy != null) {
            loadProxy.onAdsLoaded(ads);
        }
    }

    public List<UMTFeedAd> checkValidAd() {
        List<UMTFeedAd> valid = new ArrayList<>();
        for (UMTFeedAd ad : loadedAds) {
            if (ad.isValid() == AdnReadyStatus.ADN_READY) {
                valid.add(ad);
            }
        }
        return valid;
    }
}
