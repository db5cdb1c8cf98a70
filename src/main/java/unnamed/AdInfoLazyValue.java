package unnamed;

import com.velrilio.sdk.common.logger.LogFactory;
import com.velrilio.sdk.models.AdInfo;

/**
 * kind picks one of the SDK's static accessors. The value is computed each time get is called, not
 * when the object is built.
 */
public final class AdInfoLazyValue implements LogFactory.ILazyValue {
    public final AdInfo info;
    public final int kind;

    public AdInfoLazyValue(AdInfo adInfo, int i) {
        this.kind = i;
        this.info = adInfo;
    }

    @Override // com.velrilio.sdk.common.logger.LogFactory.ILazyValue
    public final Object get_2() {
        // Kinds 0-16 and the default: the ad SDK's own lambdas (WMAdViewImpl/WMInterstitialAd/WMRewardAd/
        // WMSplashAd/release.f0 internals); nothing in the project creates this class: left out.
        throw new IllegalArgumentException("no lambda for kind " + this.kind);
    }
}
