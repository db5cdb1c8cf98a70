// Stand-in for the UBiX (UMT) ad SDK's feed ad event listener.
package com.lantedex.api.bean;

public interface UMTFeedEventListener {
    void onAdShow();
    void onAdClick();
    void onAdDismiss();
    void onShowError(UMTErrorInfo errorInfo);
}
