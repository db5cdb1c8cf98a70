package com.velrilio.meishu;

import com.meishu.sdk.core.ad.banner.IBannerAd;

/**
 * The meishu banner adapter's log lines, as the lazy log values (WindowInsetsHandler,
 * DispatchingCallback) ask for them.
 */
public final class BannerAdAdapter {
    private BannerAdAdapter() {
    }

    public static String n(IBannerAd ad) {
        return "onAdLoaded: " + ad;
    }

    public static String q() {
        return "onAdExposure";
    }

    public static String o() {
        return "onAdClicked";
    }

    public static String l() {
        return "onAdClosed";
    }
}
