/*
 * Delays one call into the ad SDK until a logger asks for its value. callType names the SDK
 * method, ownerObj is the ad object it works on, and filterObj is the one argument passed with it.
 * Each get_2 call runs the method again and returns its result; nothing is cached here.
 */
package unnamed;

import com.velrilio.sdk.WMAdFilter;
import com.velrilio.sdk.WMAdSourceStatusListener;
import com.velrilio.sdk.banner.WMAdViewImpl;
import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.base.WMAutoAdLoadListener;
import com.velrilio.sdk.common.logger.LogFactory;
import com.velrilio.sdk.custom.WMCustomBannerAdapter;
import com.velrilio.sdk.custom.WMCustomInterstitialAdapter;
import com.velrilio.sdk.custom.WMCustomNativeAdapter;
import com.velrilio.sdk.custom.WMCustomRewardAdapter;
import com.velrilio.sdk.custom.WMCustomSplashAdapter;
import com.velrilio.sdk.interstitial.WMInterstitialAd;
import com.velrilio.sdk.interstitial.WMInterstitialAdListener;
import com.velrilio.sdk.mix.custom.IWMCustomMixedAdView;
import com.velrilio.sdk.models.BidPrice;
import com.velrilio.sdk.natives.WMNativeAd;
import com.velrilio.sdk.natives.WMNativeAdLoadListener;
import com.velrilio.sdk.natives.WMNativeLossHighestListener;
import com.velrilio.sdk.natives.WMNativeSendNoticeListener;
import com.velrilio.sdk.reward.WMRewardAd;
import com.velrilio.sdk.reward.WMRewardAdListener;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

public final class WindmillLazyValue implements LogFactory.ILazyValue {
    /**
     * 0 to 28 have their own cases; every other value, negatives included, takes the default
     * branch.
     */
    public final int callType;
    public final Object filterObj;
    public final Object ownerObj;

    /**
     * Arguments come as type, owner, then argument, while the fields are declared argument before
     * owner.
     */
    public WindmillLazyValue(int i, Object obj, Object obj2) {
        this.callType = i;
        this.ownerObj = obj;
        this.filterObj = obj2;
    }

    @Override // com.velrilio.sdk.common.logger.LogFactory.ILazyValue
    public final Object get_2() {
        int i = this.callType;
        Object obj = this.filterObj;
        // obj holds filterObj and obj2 holds ownerObj, the reverse of what the names suggest.
        Object obj2 = this.ownerObj;
        switch (i) {
            case 0:
                // Static helpers like this take the owner as their first parameter; the cases that
                // call a method on ownerObj throw NullPointerException there if it is null.
                return WMAdViewImpl.a_2.c((WMAdViewImpl.a_2) obj2, (WMAdFilter) obj);
            case 1:
                return WMAdViewImpl.a_2.b((WMAdViewImpl.a_2) obj2, (WMAdSourceStatusListener) obj);
            case 2:
                return ((WMAdViewImpl.a_2) obj2).a((HashMap) obj);
            case 3:
                return WMCustomBannerAdapter.a((WMCustomBannerAdapter) obj2, (BidPrice) obj);
            case 4:
                return ((WMCustomInterstitialAdapter) obj2).a((BidPrice) obj);
            case 5:
                return ((WMCustomNativeAdapter) obj2).a((List) obj);
            case 6:
                return WMCustomNativeAdapter.a((WMCustomNativeAdapter) obj2, (BidPrice) obj);
            case 7:
                return WMCustomNativeAdapter.b((WMCustomNativeAdapter) obj2, (WMAdapterError) obj);
            case 8:
                return WMCustomRewardAdapter.g((WMCustomRewardAdapter) obj2, (BidPrice) obj);
            case 9:
                return WMCustomSplashAdapter.a((WMCustomSplashAdapter) obj2, (BidPrice) obj);
            case 10:
                return ((WMInterstitialAd) obj2).a((WMAdFilter) obj);
            case 11:
                return WMInterstitialAd.c((WMInterstitialAd) obj2, (HashMap) obj);
            case 12:
                return ((WMInterstitialAd) obj2).a((WMInterstitialAdListener) obj);
            case 13:
                return ((WMInterstitialAd) obj2).a((IWMCustomMixedAdView) obj);
            case 14:
                return WMInterstitialAd.b((WMInterstitialAd) obj2, (Set) obj);
            case 15:
                return ((WMInterstitialAd) obj2).a((WMAdSourceStatusListener) obj);
            case 16:
                return ((WMInterstitialAd) obj2).a((WMAutoAdLoadListener) obj);
            case 17:
                return ((WMNativeAd) obj2).a((WMAdFilter) obj);
            case 18:
                return ((WMNativeAd) obj2).a((WMNativeAdLoadListener) obj);
            case 19:
                return WMNativeAd.b((WMNativeAd) obj2, (WMAdSourceStatusListener) obj);
            case 20:
                return ((WMNativeAd) obj2).a((WMNativeSendNoticeListener) obj);
            case 21:
                return ((WMNativeAd) obj2).a((HashMap) obj);
            case 22:
                return ((WMNativeAd) obj2).a((Set) obj);
            case 23:
                return ((WMNativeAd) obj2).a((WMNativeLossHighestListener) obj);
            case 24:
                return ((WMNativeAd) obj2).a((WMAutoAdLoadListener) obj);
            case 25:
                return ((WMRewardAd) obj2).a((WMRewardAdListener) obj);
            case 26:
                return WMRewardAd.g((WMRewardAd) obj2, (HashMap) obj);
            case 27:
                return WMRewardAd.f((WMRewardAd) obj2, (WMAdSourceStatusListener) obj);
            case 28:
                return WMRewardAd.b((WMRewardAd) obj2, (Set) obj);
            // Reached by callType 29 and any value without a case, which then casts the owner as a
            // reward ad and the argument as an auto-load listener.
            default:
                return WMRewardAd.c((WMRewardAd) obj2, (WMAutoAdLoadListener) obj);
        }
    }
}
