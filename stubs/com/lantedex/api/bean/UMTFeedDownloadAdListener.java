// Stand-in for the UBiX (UMT) ad SDK's feed app-download listener.
package com.lantedex.api.bean;

public interface UMTFeedDownloadAdListener {
    void onIdle();
    void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName);
    void onDownloadPause(long totalBytes, long currBytes, String fileName, String appName);
    void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName);
    void onDownloadFinish(long totalBytes, String fileName, String appName);
    void onInstall(String fileName, String appName);
}
