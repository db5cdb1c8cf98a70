// Stand-in for the UBiX (UMT) ad SDK's banner listener.
package com.lantedex.api.bean;

public interface UMTBannerAdListener {
    void onAdStart(UMTAdSession<UMTBannerView> adSession);
    void onAdLoaded(UMTBannerView bannerView);
    void onError(UMTErrorInfo errorInfo);
    void onAdShow(UMTBannerView bannerView);
    void onShowError(UMTErrorInfo errorInfo);
    void onAdClick();
    void onAdDismiss();
}
