/*
 * Wraps a rewarded video ad from the Ks ad SDK in the UMTCustomRewardAdapter callbacks. load
 * initializes the SDK and requests an ad, and the result comes back in two stages.
 * onRewardVideoResult reports that ad data arrived: it sets status to 1, reports material and
 * calls callAdDataLoadSucc. onRewardVideoAdLoad then reports caching through callAdCacheSucc. Both
 * stages store the first ad in rewardAd, which isReady and show read later, so show does nothing
 * until a load has delivered an ad. When the bidding type is 1, each success callback also carries
 * the ad's eCPM.
 */
package com.lantedex.network.kuaishou;

import android.app.Activity;
import android.content.Context;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.model.KSAdInfoData;
import com.lantedex.api.UMTAdConfig;
import com.lantedex.api.bean.AdnReadyStatus;
import com.lantedex.api.custom.UMTAdnServerConfig;
import com.lantedex.constant.ErrorConstant;
import com.lantedex.network.kuaishou.util.KsPosIdResolver;
import com.lantedex.network.kuaishou.util.KsSdkInitializer;
import com.lantedex.reward.api.UMTCustomRewardAdapter;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class KsRewardAdapter extends UMTCustomRewardAdapter {
    public static final String TAG = "KsRewardAdapter";
    /**
     * Holds the first ad from the latest load callback. It is null until an ad arrives and is
     * shared by isReady and show.
     */
    private KsRewardVideoAd rewardAd;

    /**
     * Returns the first non-null entry of the ad's info list. It returns null when the list is
     * null, holds only nulls, or throws while being read; the throwable goes to showException
     * instead of propagating, so the caller must accept null.
     */
    private KSAdInfoData getFirstAdInfoData(KsRewardVideoAd ksRewardVideoAd) {
        try {
            List<KSAdInfoData> ksAdInfoDataList = ksRewardVideoAd.getKSAdInfoDatas();
            if (ksAdInfoDataList != null) {
                Iterator<KSAdInfoData> it = ksAdInfoDataList.iterator();
                while (it.hasNext()) {
                    KSAdInfoData ksAdInfoData = it.next();
                    if (ksAdInfoData != null) {
                        return ksAdInfoData;
                    }
                }
                return null;
            }
            return null;
        } catch (Throwable th) {
            showException(th);
            return null;
        }
    }

    @Override
    public void load(Context context, UMTAdConfig adConfig, final UMTAdnServerConfig serverConfig) {
        // Initialization runs on every load, before getLoadManager is used for the request.
        KsSdkInitializer.init(serverConfig);
        KsScene.Builder builder = new KsScene.Builder(KsPosIdResolver.resolve(serverConfig.getAdnSlotId()));
        KsAdSDK.getLoadManager().loadRewardVideoAd(builder.build(), new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int i, String str) {
                showLoge(TAG, "onError code: " + i + "  msg:" + str);
                // status 1: ad data was already delivered, so this failure concerns caching
                if (status == 1) {
                    callAdCacheFail(i + "", str);
                } else {
                    callLoadFail(i + "", str);
                }
            }

            @Override
            public void onRewardVideoAdLoad(List<KsRewardVideoAd> list) {
                showLog(TAG, "onRewardVideoAdLoad");
                // An empty or null list counts as a cache-stage failure (ADN_LOAD_CACHE_FAIL), not
                // a load failure.
                if (list != null && !list.isEmpty()) {
                    rewardAd = list.get(0);
                    // Only bidding type 1 sends a price; any other value reports success without
                    // an eCPM.
                    if (serverConfig.getBiddingType() == 1) {
                        callAdCacheSucc(rewardAd.getECPM());
                    } else {
                        callAdCacheSucc();
                    }
                } else {
                    ErrorConstant errorConstant = ErrorConstant.ADN_LOAD_CACHE_FAIL;
                    callAdCacheFail(errorConstant.getCodeString(), errorConstant.getMsg());
                }
            }

            @Override
            public void onRewardVideoResult(List<KsRewardVideoAd> list) {
                showLog(TAG, "onRewardVideoResult");
                if (list != null && !list.isEmpty()) {
                    // status is set before the success callback, so a later onError is routed to
                    // callAdCacheFail instead of callLoadFail.
                    status = 1;
                    rewardAd = list.get(0);
                    reportMaterial(KsPosIdResolver.resolve(getFirstAdInfoData(rewardAd)));
                    // The material fetch runs asynchronously using the server's adpc value, so its
                    // callback may arrive after callAdDataLoadSucc.
                    setOriginalMaterialAsync(rewardAd, serverConfig.getAdpc(), new KsRewardMaterialCallback());
                    if (serverConfig.getBiddingType() == 1) {
                        callAdDataLoadSucc(rewardAd.getECPM());
                    } else {
                        callAdDataLoadSucc();
                    }
                } else {
                    ErrorConstant errorConstant = ErrorConstant.ADN_LOAD_FAIL;
                    callLoadFail(errorConstant.getCodeString(), errorConstant.getMsg());
                }
            }
        });
    }

    @Override
    public AdnReadyStatus isReady() {
        // The adapter is ready only when an ad is stored and the SDK still reports it enabled. A
        // stored ad whose isAdEnable is false, for example an expired one, gives ADN_NOT_READY.
        if (rewardAd != null) {
            showLog(TAG, "isReady:" + rewardAd.isAdEnable());
            if (rewardAd.isAdEnable()) {
                return AdnReadyStatus.ADN_READY;
            } else {
                return AdnReadyStatus.ADN_NOT_READY;
            }
        } else {
            return AdnReadyStatus.ADN_NOT_READY;
        }
    }

    @Override
    public void show(Activity activity) {
        showLog(TAG, "show");
        // A mute status of 2 turns video sound off; any other value, including 0, leaves sound on.
        boolean z = getMuteStatus() != 2;
        // With a null ad or a null activity, show returns silently and fires no show or error
        // callback.
        if (rewardAd != null && activity != null) {
            KsVideoPlayConfig ksVideoPlayConfig = new KsVideoPlayConfig.Builder().videoSoundEnable(z).build();
            showRewardVideoAd(activity, rewardAd, ksVideoPlayConfig);
        }
    }

    private void showRewardVideoAd(Activity activity, KsRewardVideoAd ksRewardVideoAd, KsVideoPlayConfig ksVideoPlayConfig) {
        // The listener is attached before the show call, so events raised during playback reach
        // it. A disabled ad is skipped without any callback.
        if (ksRewardVideoAd != null && ksRewardVideoAd.isAdEnable()) {
            ksRewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    showLog(TAG, "onAdClicked");
                    callAdClick();
                }

                @Override
                public void onExtraRewardVerify(int i) {
                    // Extra and step rewards are only logged. Only the two onRewardVerify
                    // overloads grant the reward through callRewardVerify.
                    showLog(TAG, "onExtraRewardVerify");
                }

                @Override
                public void onPageDismiss() {
                    showLog(TAG, "onPageDismiss");
                    callAdDismiss();
                }

                @Override
                public void onRewardStepVerify(int i, int i2) {
                    showLog(TAG, "onRewardStepVerify");
                }

                @Override
                public void onRewardVerify() {
                    showLog(TAG, "onRewardVerify");
                    callRewardVerify();
                }

                @Override
                public void onVideoPlayEnd() {
                    showLog(TAG, "onVideoPlayEnd");
                    callVideoComplete();
                }

                @Override
                public void onVideoPlayError(int i, int i2) {
                    showLoge(TAG, "onVideoPlayError code" + i + "   extra:" + i2);
                    // The SDK error code is forwarded, but the message is always the fixed
                    // VIDEO_ERROR text; the extra value is only logged.
                    callVideoPlayError(i + "", ErrorConstant.VIDEO_ERROR.getMsg());
                }

                @Override
                public void onVideoPlayStart() {
                    showLog(TAG, "onVideoPlayStart");
                    // The impression is reported at playback start, before the video-start
                    // callback.
                    callAdShow();
                    callVideoStart();
                }

                @Override
                public void onVideoSkipToEnd(long j) {
                    showLog(TAG, "onVideoSkipToEnd");
                    callVideoSkip();
                }

                @Override
                public void onRewardVerify(Map<String, Object> map) {
                    showLog(TAG, "onRewardVerify");
                    // This overload ignores the reward map and reports the same verification as
                    // the no-argument version.
                    callRewardVerify();
                }
            });
            ksRewardVideoAd.showRewardVideoAd(activity, ksVideoPlayConfig);
        }
    }

    @Override
    public void destroy() {

    }
}
