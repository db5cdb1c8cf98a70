// Stand-in for the Kuaishou ad SDK's load manager: once the SDK has an app id, each load answers on the main
// thread with placeholder ads (splash and reward: data first, then the cached ad); without one it fails.
package com.kwad.sdk.api;

import android.os.Handler;
import android.os.Looper;

import com.kwad.sdk.api.model.KSAdInfoData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Each load answers with placeholder ads made on the spot at the fixed PLACEHOLDER_ECPM price,
 * with no network request, unlike the Kuaishou SDK, which fetches ads and their prices from its
 * server.
 */
public class KsLoadManager {
    public interface SplashScreenAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRewardVideoResult(List<KsRewardVideoAd> ads);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> ads);
    }

    public interface FeedAdListener {
        void onError(int code, String msg);

        void onFeedAdLoad(List<KsFeedAd> ads);
    }

    public interface NativeAdListener {
        void onError(int code, String msg);

        void onNativeAdLoad(List<KsNativeAd> ads);
    }

    public interface BannerAdListener {
        void onError(int code, String msg);

        void onBannerAdLoad(KsBannerAd ad);
    }

    /** The price every placeholder ad bids, in cents. */
    public static final int PLACEHOLDER_ECPM = 100;
    private static final int ERROR_NOT_INIT = 40001;
    private final Handler main = new Handler(Looper.getMainLooper());

    KsLoadManager() {
    }

    private boolean failIfNotInit(ErrorSink sink) {
        if (KsAdSDK.isInitialized()) {
            return false;
        }
        main.post(() -> sink.onError(ERROR_NOT_INIT, "sdk not initialized"));
        return true;
    }

    private interface ErrorSink {
        void onError(int code, String msg);
    }

    private static KSAdInfoData info(KsScene scene) {
        return new KSAdInfoData("ks-" + scene.posId, "Kuaishou placeholder ad");
    }

    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
        if (failIfNotInit(listener::onError)) return;
        main.post(() -> {
            listener.onRequestResult(1);
            listener.onSplashScreenAdLoad(new KsSplashScreenAd(PLACEHOLDER_ECPM, info(scene)));
        });
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        if (failIfNotInit(listener::onError)) return;
        main.post(() -> {
            List<KsRewardVideoAd> ads = Collections.singletonList(new KsRewardVideoAd(PLACEHOLDER_ECPM, info(scene)));
            listener.onRewardVideoResult(ads);
            listener.onRewardVideoAdLoad(ads);
        });
    }

    public void loadConfigFeedAd(KsScene scene, FeedAdListener listener) {
        if (failIfNotInit(listener::onError)) return;
        main.post(() -> {
            List<KsFeedAd> ads = new ArrayList<>();
            for (int i = 0; i < Math.max(1, scene.adNum); i++) {
                ads.add(new KsFeedAd(PLACEHOLDER_ECPM, info(scene).getTitle()));
            }
            listener.onFeedAdLoad(ads);
        });
    }

    public void loadNativeAd(KsScene scene, NativeAdListener listener) {
        if (failIfNotInit(listener::onError)) return;
        main.post(() -> {
            List<KsNativeAd> ads = new ArrayList<>();
            for (int i = 0; i < Math.max(1, scene.adNum); i++) {
                ads.add(new KsNativeAd(PLACEHOLDER_ECPM, info(scene).getTitle(), null));
            }
            listener.onNativeAdLoad(ads);
        });
    }

    public void loadBannerAd(KsScene scene, BannerAdListener listener) {
        if (failIfNotInit(listener::onError)) return;
        main.post(() -> listener.onBannerAdLoad(new KsBannerAd(PLACEHOLDER_ECPM, info(scene).getTitle())));
    }
}
