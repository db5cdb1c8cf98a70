// Stand-in for the ToBid mediation SDK's receiver of a custom native ad's events (render, show, click, dislike, video, download, landing page).
package com.velrilio.sdk.core.api.event;

import android.view.View;

import com.velrilio.sdk.base.WMAdapterError;

public interface IWMCustomNativeDataEvent {
    void callNativeAdShowError(WMAdapterError error);

    void callNativeAdRenderSuccess(View view, float width, float height);

    void callNativeAdShow();

    void callNativeAdClick();

    void callNativeAdDislikeShow();

    void callNativeAdDislikeSelect(int position, String value, boolean enforce);

    void callNativeAdDislikeDismiss();

    void callNativeAdShakeDismiss();

    void callNativeAdVideoStart();

    void callNativeAdVideoError(WMAdapterError error);

    void callNativeAdVideoResume();

    void callNativeAdVideoPause();

    void callNativeAdVideoCompleted();

    void callNativeAdVideoLoad();

    void callNativeAdVideoProgressUpdate(long current, long duration);

    void callNativeAdAPKDownloadIdle();

    void callNativeAdAPKDownloadFinished(long fullSize, String fileName, String appName);

    void callNativeAdAPKDownloadInstalled(String fileName, String appName);

    void callNativeAdAPKDownloadActive(long fullSize, long downloadSize, String fileName, String appName);

    void callNativeAdAPKDownloadFailed(long fullSize, long downloadSize, String fileName, String appName);

    void callNativeAdAPKDownloadPaused(long fullSize, long downloadSize, String fileName, String appName);

    void callNativeAdLangPageShow();

    void callNativeAdLangPageClose();
}
