// Stand-in for the UBiX (UMT) ad SDK's splash listener.
package com.lantedex.api.bean;

public interface UMTSplashAdListener {
    void onAdStart(UMTAdSession<UMTSplashAd> adSession);
    void onAdLoaded(UMTSplashAd ad);
    void onAdShow(UMTSplashAd ad);
    void onAdClick(UMTSplashAd ad);
    void onAdDismiss(UMTSplashAd ad);
    void onError(UMTErrorInfo errorInfo);
    void onShowError(UMTErrorInfo errorInfo);
}
