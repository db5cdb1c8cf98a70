/*
 * Adapts one loaded Kuaishou native ad to the mediation's feed-ad bean. init stores the ad and
 * starts the original-material report. getMaterial and getBiddingPrice read from the stored ad,
 * and register wires the host's view so that the SDK's show and click callbacks become callAdShow
 * and callAdClick. Every method checks the stored ad first. After onDestroy clears it, the bean
 * reports not ready, no material and a zero price, and register does nothing.
 */
package com.lantedex.network.kuaishou;

import android.app.Activity;

import com.kwad.sdk.api.KsNativeAd;
import com.lantedex.api.bean.AdnReadyStatus;
import com.lantedex.api.bean.PlaceholderFeedMaterial;
import com.lantedex.api.bean.UMTFeedExtraInfo;
import com.lantedex.api.bean.UMTFeedMaterial;
import com.lantedex.api.bean.UMTImage;
import com.lantedex.api.nano.ADPC;
import com.lantedex.feed.api.UMTCustomFeedAdBean;
import com.lantedex.feed.api.UMTFeedAdView;

/**
 * Wraps one self-rendered Kuaishou ad: its text and picture are the material, and register hands the
 * host's click views to the ad, whose show and clicks are reported.
 */
public class KsFeedNativeAd extends UMTCustomFeedAdBean {

    private static final String TAG = "KsFeedNativeAd";
    private KsNativeAd nativeAd;

    public void init(KsNativeAd nativeAd, ADPC adpc) {
        this.nativeAd = nativeAd;
        // The material callback ignores what it receives; the call is made only for
        // setOriginalMaterialAsync's own handling of the ad.
        setOriginalMaterialAsync(nativeAd, adpc, material -> { });
    }

    @Override
    public UMTFeedMaterial getMaterial() {
        if (nativeAd == null) {
            return null;
        }
        String imageUrl = nativeAd.getImageUrl();
        // The description fills both text slots of the material. The image carries 0 width and
        // height, and a null image url gives no image at all rather than an image with a null url.
        return new PlaceholderFeedMaterial(nativeAd.getAdDescription(), nativeAd.getAdDescription(), imageUrl == null ? null : new UMTImage(imageUrl, 0, 0));
    }

    @Override
    public boolean isFeedExpress() {
        return false;
    }

    @Override
    public AdnReadyStatus getReadyStatus() {
        return nativeAd != null ? AdnReadyStatus.ADN_READY : AdnReadyStatus.ADN_NOT_READY;
    }

    @Override
    public long getBiddingPrice() {
        // A price is reported only under client bidding; for example, a server-bid slot returns 0
        // even when the ad has an eCPM.
        if (isClientBidding() && nativeAd != null) {
            return nativeAd.getECPM();
        }
        return 0L;
    }

    @Override
    public void register(Activity activity, UMTFeedAdView feedAdView, UMTFeedExtraInfo extraInfo) {
        if (nativeAd == null || feedAdView == null) {
            return;
        }
        // A null extraInfo hands the SDK a null click-view list, so only the feed view itself is
        // registered.
        nativeAd.registerViewForInteraction(feedAdView, extraInfo == null ? null : extraInfo.getClickViewList(), new KsNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(android.view.View view, KsNativeAd ad) {
                showLog(TAG, "onAdClicked");
                callAdClick();
            }

            @Override
            public void onAdShow(KsNativeAd ad) {
                showLog(TAG, "onAdShow");
                callAdShow();
            }
        });
    }

    @Override
    public void onDestroy() {
        // Clearing the reference is what makes the ready, material, price and register checks fail
        // from here on.
        nativeAd = null;
    }
}
