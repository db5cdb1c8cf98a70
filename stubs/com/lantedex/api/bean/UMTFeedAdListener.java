// Stand-in for the UBiX (UMT) ad SDK's feed load listener.
package com.lantedex.api.bean;

import java.util.List;

public interface UMTFeedAdListener {
    void onAdStart(UMTFeedAdSession adSession);
    void onAdLoaded(List<UMTFeedAd> ads);
    void onError(UMTErrorInfo errorInfo);
}
