// Stand-in for the UBiX (UMT) ad SDK's reward-video listener.
package com.lantedex.api.bean;

public interface UMTRewardAdListener {
    void onAdStart(UMTAdSession<UMTRewardAd> adSession);
    void onAdLoaded(UMTRewardAd ad);
    void onAdShow(UMTRewardAd ad);
    void onAdClick(UMTRewardAd ad);
    void onAdDismiss(UMTRewardAd ad);
    void onRewardVerify();
    void onVideoSkip();
    void onVideoPlayStart();
    void onVideoPlayComplete();
    void onVideoPlayError(UMTErrorInfo errorInfo);
    void onError(UMTErrorInfo errorInfo);
}
