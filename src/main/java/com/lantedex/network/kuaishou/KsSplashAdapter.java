/*
 * Wraps a splash ad from the Ks ad SDK in the UMTCustomSplashAdapter callbacks. load initializes
 * the SDK and turns off the shake and rotate interactions when sensors are disabled in the init
 * config. onRequestResult reports that ad data arrived and sets status to 1. onSplashScreenAdLoad
 * then stores the ad, reports material and reports caching, with the eCPM when the bidding type is
 * 1. show builds the ad view with a listener that maps SDK events to show, click, error and
 * dismiss callbacks, and adds the view to the given container.
 */
package com.lantedex.network.kuaishou;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.api.model.SplashAdExtraData;
import com.lantedex.api.UMTAdConfig;
import com.lantedex.api.bean.AdnReadyStatus;
import com.lantedex.api.custom.UMTAdnServerConfig;
import com.lantedex.network.kuaishou.util.KsPosIdResolver;
import com.lantedex.network.kuaishou.util.KsSdkInitializer;
import com.lantedex.splash.api.UMTCustomSplashAdapter;
import com.lantedex.utils.BaseUtils;

public class KsSplashAdapter extends UMTCustomSplashAdapter {
    private static final String TAG = "KsSplashAdapter";
    /**
     * Null until onSplashScreenAdLoad runs; read by isReady and show.
     */
    private KsSplashScreenAd splashScreenAd;

    @Override
    public void destroy() {

    }

    @Override
    public AdnReadyStatus isReady() {
        return splashScreenAd != null && splashScreenAd.isAdEnable() ? AdnReadyStatus.ADN_READY : AdnReadyStatus.ADN_NOT_READY;
    }

    @Override
    public void load(Context context, UMTAdConfig adConfig, final UMTAdnServerConfig serverConfig) {
        KsSdkInitializer.init(serverConfig);
        KsScene.Builder builder = new KsScene.Builder(KsPosIdResolver.resolve(serverConfig.getAdnSlotId()));
        SplashAdExtraData data = new SplashAdExtraData();
        // When sensorEnable is false, both interactions are disabled; when it is true, both stay
        // enabled.
        data.setDisableShakeStatus(!getUMTInitConfig().sensorEnable);
        data.setDisableRotateStatus(!getUMTInitConfig().sensorEnable);
        builder.setSplashExtraData(data);
        KsAdSDK.getLoadManager().loadSplashScreenAd(builder.build(), new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onError(int i, String str) {
                showLoge(TAG, "onError: code" + i + " msg:" + str);
                // status 1: ad data was already delivered, so this failure concerns caching
                if (status == 1) {
                    callAdCacheFail(i + "", str);
                } else {
                    callLoadFail(i + "", str);
                }
            }

            @Override
            public void onRequestResult(int i) {
                showLog(TAG, "onRequestResult");
                // The request code argument is ignored. status is set before the success callback,
                // so a later onError becomes a cache failure.
                status = 1;
                callAdDataLoadSucc();
            }

            @Override
            public void onSplashScreenAdLoad(KsSplashScreenAd ksSplashScreenAd) {
                showLog(TAG, "onSplashScreenAdLoad");
                splashScreenAd = ksSplashScreenAd;
                // The splash ad exposes a single info object, which is passed straight to the
                // resolver.
                reportMaterial(KsPosIdResolver.resolve(ksSplashScreenAd.getKSAdInfoData()));
                setOriginalMaterialAsync(ksSplashScreenAd, serverConfig.getAdpc(), new KsSplashMaterialCallback());
                if (serverConfig.getBiddingType() == 1) {
                    showLog(TAG, "onAdLoadSuccess price:" + splashScreenAd.getECPM());
                    callAdCacheSucc(splashScreenAd.getECPM());
                } else {
                    callAdCacheSucc();
                }
            }
        });
    }

    @Override
    public void show(ViewGroup viewGroup) {
        showLog(TAG, "show");
        if (splashScreenAd != null && viewGroup != null) {
            // The view is built with the context from BaseUtils rather than the container's
            // context.
            View adView = splashScreenAd.getView(BaseUtils.getContext(), new KsSplashScreenAd.SplashScreenAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    showLog(TAG, "onAdClicked");
                    callAdClick();
                }

                @Override
                public void onAdShowEnd() {
                    showLog(TAG, "onAdShowEnd");
                    // Dismiss type 2 marks a skip and is set by onSkippedAd. A natural end records
                    // 1 unless a skip already recorded 2, so a skip followed by a show end keeps
                    // 2.
                    if (getDismissType() != 2) {
                        setDismissType(1);
                    }
                    callAdDismiss();
                }

                @Override
                public void onAdShowError(int i, String str) {
                    showLoge(TAG, "onAdShowError code:" + i + " msg:" + str);
                    callAdShowError(i + "", str);
                }

                @Override
                public void onAdShowStart() {
                    showLog(TAG, "onAdShowStart");
                    callAdShow();
                }

                // The download dialog events are only logged and trigger no adapter callback.
                @Override
                public void onDownloadTipsDialogCancel() {
                    showLog(TAG, "onDownloadTipsDialogCancel");
                }

                @Override
                public void onDownloadTipsDialogDismiss() {
                    showLog(TAG, "onDownloadTipsDialogDismiss");
                }

                @Override
                public void onDownloadTipsDialogShow() {
                    showLog(TAG, "onDownloadTipsDialogShow");
                }

                @Override
                public void onSkippedAd() {
                    showLog(TAG, "onSkippedAd");
                    setDismissType(2);
                    callAdDismiss();
                }
            });
            try {
                // Both dimensions are -1 (MATCH_PARENT), so the ad fills the container. If addView
                // throws, the exception goes to showException and no show-error callback is made.
                viewGroup.addView(adView, new ViewGroup.LayoutParams(-1, -1));
            } catch (Throwable th) {
                showException(th);
            }
        }
    }
}
