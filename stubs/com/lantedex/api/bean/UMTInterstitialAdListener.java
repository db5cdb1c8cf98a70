// Stand-in for the UBiX (UMT) ad SDK's interstitial listener.
package com.lantedex.api.bean;

public interface UMTInterstitialAdListener {
    void onAdStart(UMTAdSession<UMTInterstitialAd> adSession);
    void onAdLoaded(UMTInterstitialAd ad);
    void onError(UMTErrorInfo errorInfo);
    void onAdShow(UMTInterstitialAd ad);
    void onShowError(UMTErrorInfo errorInfo);
    void onAdClick(UMTInterstitialAd ad);
    void onAdDismiss(UMTInterstitialAd ad);
}
