/*
 * Wraps an AdInfo together with an integer selector and satisfies LogFactory's ILazyValue
 * contract, so the value is computed only when get_2 is called, not when the object is built. The
 * selector fixed at construction picks one static method on WMAdViewImpl, WMInterstitialAd,
 * WMRewardAd, WMSplashAd or the release f0 class. That method receives the stored info, and get_2
 * returns its result unchanged.
 */
package unnamed;

import com.velrilio.sdk.banner.WMAdViewImpl;
import com.velrilio.sdk.common.logger.LogFactory;
import com.velrilio.sdk.interstitial.WMInterstitialAd;
import com.velrilio.sdk.models.AdInfo;
import com.velrilio.sdk.reward.WMRewardAd;
import com.velrilio.sdk.splash.WMSplashAd;

public final class AdInfoLazyValue implements LogFactory.ILazyValue {
    public final AdInfo info;
    /**
     * The selector is read on every get_2 call. 0 to 2 go to WMAdViewImpl, 3 to 6 to
     * WMInterstitialAd, 7 to 10 to WMRewardAd, 11 to 13 to WMSplashAd, and 14 to 16 to f0.
     */
    public final int kind;

    public AdInfoLazyValue(AdInfo adInfo, int i) {
        this.kind = i;
        this.info = adInfo;
    }

    @Override // com.velrilio.sdk.common.logger.LogFactory.ILazyValue
    public final Object get_2() {
        switch (this.kind) {
            case 0:
                return WMAdViewImpl.a(this.info);
            case 1:
                return WMAdViewImpl.c(this.info);
            case 2:
                return WMAdViewImpl.b(this.info);
            case 3:
                return WMInterstitialAd.d(this.info);
            case 4:
                return WMInterstitialAd.a(this.info);
            case 5:
                return WMInterstitialAd.c(this.info);
            case 6:
                return WMInterstitialAd.b(this.info);
            case 7:
                return WMRewardAd.a(this.info);
            case 8:
                return WMRewardAd.d(this.info);
            case 9:
                return WMRewardAd.c(this.info);
            case 10:
                return WMRewardAd.b(this.info);
            case 11:
                return WMSplashAd.c(this.info);
            case 12:
                return WMSplashAd.b(this.info);
            case 13:
                return WMSplashAd.a(this.info);
            case 14:
                return com.velrilio.sdk.release.f0.a(this.info);
            case 15:
                return com.velrilio.sdk.release.f0.d(this.info);
            case 16:
                return com.velrilio.sdk.release.f0.b(this.info);
            // Every kind outside 0 to 16, negative values included, reaches this branch, so an
            // unexpected selector still returns a value instead of failing.
            default:
                return com.velrilio.sdk.release.f0.c(this.info);
        }
    }
}
