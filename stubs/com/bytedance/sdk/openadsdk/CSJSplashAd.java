// Stand-in for the Pangle/CSJ ad SDK's loaded splash ad and its show callbacks.
package com.bytedance.sdk.openadsdk;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

import java.util.Map;

public interface CSJSplashAd extends TTClientBidding {

    interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    void setSplashAdListener(SplashAdListener listener);

    void setDownloadListener(TTAppDownloadListener listener);

    View getSplashView();

    MediationBaseManager getMediationManager();

    Map<String, Object> getMediaExtraInfo();

    void showSplashView(ViewGroup container);
}
