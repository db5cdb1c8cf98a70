// Stand-in for the UBiX (UMT) ad SDK's express feed render listener.
package com.lantedex.api.bean;

public interface UMTFeedRenderListener {
    void onAdRenderSucc();
    void onAdRenderFail(UMTErrorInfo errorInfo);
}
