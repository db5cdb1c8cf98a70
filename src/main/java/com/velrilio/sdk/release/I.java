package com.velrilio.sdk.release;

import com.sigmob.sdk.base.models.SigImage;
import com.sigmob.windad.natives.WindNativeAdData;
import com.velrilio.sdk.common.function.Function;
import com.velrilio.sdk.custom.WMCustomNativeAdData;

import java.util.ArrayList;
import java.util.List;

import unnamed.DelegatingFunction;

/** One loaded Sigmob self-rendered ad as the mediation's native ad data: its texts, icon and image addresses. */
public class I extends WMCustomNativeAdData {
    private final WindNativeAdData ad;

    public I(WindNativeAdData ad) {
        this.ad = ad;
        setTitle(ad.getTitle());
        setDesc(ad.getDesc());
        setIconUrl(ad.getIconUrl());
        List<String> urls = new ArrayList<>();
        if (ad.getImageList() != null) {
            Function toUrl = new DelegatingFunction(this, 0);
            for (SigImage image : ad.getImageList()) {
                urls.add((String) toUrl.apply(image));
            }
        }
        setImageUrlList(urls);
        setIsExpressAd(false);
    }

    /** The address of one of the ad's images. */
    public String a(SigImage image) {
        return image.getImageUrl();
    }

    @Override
    public Object getOriginNativeAdData() {
        return ad;
    }
}
