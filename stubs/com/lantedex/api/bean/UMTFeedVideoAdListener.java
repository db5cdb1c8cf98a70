// Stand-in for the UBiX (UMT) ad SDK's feed video listener.
package com.lantedex.api.bean;

public interface UMTFeedVideoAdListener {
    void onVideoLoaded();
    void onVideoReady();
    void onVideoStart();
    void onVideoPause();
    void onVideoResume();
    void onVideoProgressUpdate(long current, long duration);
    void onVideoFinish();
    void onVideoError(UMTErrorInfo errorInfo);
}
