// Stand-in for the UBiX (UMT) ad SDK: init with an app id, then loads answer with a placeholder ad (start -> loaded).
package com.lantedex;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lantedex.api.UMTAdConfig;
import com.lantedex.api.bean.PlaceholderBannerView;
import com.lantedex.api.bean.UMTAdSession;
import com.lantedex.api.bean.UMTBannerAdListener;
import com.lantedex.api.bean.UMTBannerView;
import com.lantedex.api.bean.UMTErrorInfo;
import com.lantedex.api.bean.UMTFeedAd;
import com.lantedex.api.bean.UMTFeedAdListener;
import com.lantedex.api.bean.UMTFeedAdSession;
import com.lantedex.api.bean.PlaceholderFeedMaterial;
import com.lantedex.api.bean.UMTFeedMaterial;
import com.lantedex.api.bean.UMTImage;
import com.lantedex.api.bean.UMTInterstitialAd;
import com.lantedex.api.bean.UMTInterstitialAdListener;
import com.lantedex.api.bean.UMTRewardAd;
import com.lantedex.api.bean.UMTRewardAdListener;
import com.lantedex.api.bean.UMTSplashAd;
import com.lantedex.api.bean.UMTSplashAdListener;
import com.lantedex.api.init.UMTInitCallBack;
import com.lantedex.api.init.UMTInitConfig;
import com.lantedex.api.init.UMTPrivacyConfig;

public final class UMTSDK {
    /** The price every placeholder ad bids, in cents. */
    public static final long PLACEHOLDER_ECPM = 100L;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static volatile UMTInitConfig initConfig;
    private static volatile UMTPrivacyConfig privacyConfig;
    private static volatile boolean initialized;
    private static volatile Context appContext;

    private UMTSDK() {
    }

    /**
     * The version here is a fixed string, whereas the real SDK reports the version of the library
     * actually in use.
     */
    public static String getSdkVersion() {
        return "0.0.0-standin";
    }

    public static void setInitConfig(Context context, UMTInitConfig config) {
        if (context != null) appContext = context.getApplicationContext();
        initConfig = config;
        if (config != null) privacyConfig = config.getPrivacyConfig();
    }

    public static Context getContext() {
        return appContext;
    }

    public static UMTInitConfig getInitConfig() {
        return initConfig;
    }

    public static void updatePrivacyConfig(UMTPrivacyConfig config) {
        privacyConfig = config;
    }

    public static UMTPrivacyConfig getPrivacyConfig() {
        return privacyConfig;
    }

    /**
     * Init here does no setup: it only checks that the stored config has a non-empty app id, then
     * answers on the main thread.
     */
    public static void init(UMTInitCallBack callBack) {
        UMTInitConfig config = initConfig;
        MAIN.post(() -> {
            if (config == null || config.getAppId() == null || config.getAppId().isEmpty()) {
                callBack.onFail(-1, "appId is empty");
                return;
            }
            initialized = true;
            callBack.onSucc();
        });
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static AdLoader createAdLoader() {
        return new AdLoader();
    }

    public static final class AdLoader {
        private static UMTErrorInfo check(UMTAdConfig config) {
            if (!initialized) return new UMTErrorInfo("-1", "sdk not init", "");
            if (config == null || config.getSlotId() == null || config.getSlotId().isEmpty()) {
                return new UMTErrorInfo("-3", "slotId is empty", "");
            }
            return null;
        }

        /**
         * Loads here make no ad request. Each one answers on the main thread with onAdStart, then
         * either the config error or a placeholder ad bidding PLACEHOLDER_ECPM. The context is
         * used only to build the banner view.
         */
        public void loadRewardAd(Context context, UMTAdConfig config, UMTRewardAdListener listener) {
            MAIN.post(() -> {
                listener.onAdStart(new UMTAdSession<>(config == null ? null : config.getSlotId()));
                UMTErrorInfo error = check(config);
                if (error != null) listener.onError(error);
                else listener.onAdLoaded(new UMTRewardAd(PLACEHOLDER_ECPM, config.getSlotId(), listener));
            });
        }

        public void loadSplashAd(Context context, UMTAdConfig config, UMTSplashAdListener listener) {
            MAIN.post(() -> {
                listener.onAdStart(new UMTAdSession<>(config == null ? null : config.getSlotId()));
                UMTErrorInfo error = check(config);
                if (error != null) listener.onError(error);
                else listener.onAdLoaded(new UMTSplashAd(PLACEHOLDER_ECPM, config.getSlotId(), listener));
            });
        }

        public void loadBannerAd(Context context, UMTAdConfig config, UMTBannerAdListener listener) {
            MAIN.post(() -> {
                listener.onAdStart(new UMTAdSession<UMTBannerView>(config == null ? null : config.getSlotId()));
                UMTErrorInfo error = check(config);
                if (error != null) listener.onError(error);
                else listener.onAdLoaded(new PlaceholderBannerView(context, PLACEHOLDER_ECPM, listener));
            });
        }

        /** One placeholder feed ad per request. */
        public void loadFeedAd(Context context, UMTAdConfig config, UMTFeedAdListener listener) {
            MAIN.post(() -> {
                listener.onAdStart(new UMTFeedAdSession(config == null ? null : config.getSlotId()));
                UMTErrorInfo error = check(config);
                if (error != null) {
                    listener.onError(error);
                    return;
                }
                UMTImage image = new UMTImage("", config.getWidth(), config.getHeight());
                UMTFeedMaterial material = new PlaceholderFeedMaterial("Ad", "Placeholder ad", image);
                // A request with an express size (a height) gets an express ad, one without it a self-rendered ad.
                boolean express = config.getHeight() > 0;
                listener.onAdLoaded(java.util.Collections.singletonList(new UMTFeedAd(PLACEHOLDER_ECPM, express, material)));
            });
        }

        public void loadInterstitialAd(Context context, UMTAdConfig config, UMTInterstitialAdListener listener) {
            MAIN.post(() -> {
                listener.onAdStart(new UMTAdSession<>(config == null ? null : config.getSlotId()));
                UMTErrorInfo error = check(config);
                if (error != null) listener.onError(error);
                else listener.onAdLoaded(new UMTInterstitialAd(PLACEHOLDER_ECPM, listener));
            });
        }
    }
}
