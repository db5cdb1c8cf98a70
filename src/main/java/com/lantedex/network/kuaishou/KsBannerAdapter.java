/*
 * Adapts one banner slot from the Kuaishou ad SDK to the framework's custom banner contract. load
 * initializes the SDK, builds a scene sized from the config, and requests a banner; on success the
 * ad is stored and a cache success is reported with a price. getBannerView then builds the view
 * from the stored ad once. The shared interaction listener forwards click, show, close and
 * show-error events to the framework callbacks. destroy detaches the view and clears the stored
 * ad, so isReady reports not ready afterwards.
 */
package com.lantedex.network.kuaishou;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.api.KsBannerAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.lantedex.api.UMTAdConfig;
import com.lantedex.api.bean.AdnReadyStatus;
import com.lantedex.api.custom.UMTAdnServerConfig;
import com.lantedex.banner.api.UMTCustomBannerAdapter;
import com.lantedex.base.DisplayUtils;
import com.lantedex.constant.ErrorConstant;
import com.lantedex.network.kuaishou.util.KsSdkInitializer;
import com.lantedex.network.kuaishou.util.KsPosIdResolver;
import com.lantedex.utils.BaseUtils;

public class KsBannerAdapter extends UMTCustomBannerAdapter {

    private final String TAG = getClass().getSimpleName();
    /**
     * Set only in the load success callback; isReady and getBannerView both depend on it being
     * non-null.
     */
    public KsBannerAd mKsBannerAd;
    /**
     * Cached view: built once per loaded ad, so repeated getBannerView calls return the same
     * instance until destroy clears it.
     */
    public View expressView;
    /**
     * One listener instance is passed to the SDK when the view is built, and every event it
     * receives is logged and then forwarded.
     */
    private KsBannerAd.BannerAdInteractionListener mBannerAdInteractionListener = new KsBannerAd.BannerAdInteractionListener() {
        @Override
        public void onAdClicked() {
            showLog(TAG,"onAdClicked");
            callAdClick();
        }

        @Override
        public void onAdShow() {
            showLog(TAG,"onAdShow");
            callAdShow();
        }

        @Override
        public void onAdClose() {
            showLog(TAG,"onAdClose");
            callAdDismiss();
        }

        @Override
        public void onAdShowError(int code, String extra) {
            showLog(TAG,"onAdShowError"+" code="+code+", msg="+extra);
            // The numeric code is passed as its decimal string, so 40001 becomes "40001".
            callAdShowError(code+"",extra);
        }
    };

    @Override
    public void load(Context context, UMTAdConfig adConfig, final UMTAdnServerConfig serverConfig) {
        KsSdkInitializer.init(serverConfig);
        // The slot id goes through the resolver before use, and the config width and height are
        // converted with dp2px before they are set on the scene.
        KsScene scene = new KsScene.Builder(KsPosIdResolver.resolve(serverConfig.getAdnSlotId()))
                .width(DisplayUtils.dp2px(adConfig.width))
                .height(DisplayUtils.dp2px(adConfig.height))
                .build();
        KsAdSDK.getLoadManager().loadBannerAd(scene, new KsLoadManager.BannerAdListener() {
            @Override
            public void onError(int code, String msg) {
                showLog(TAG,"onError"+" code:"+code + " msg:"+msg);
                callLoadFail(String.valueOf(code),msg);
            }

            @Override
            public void onBannerAdLoad(KsBannerAd ksBannerAd) {
                showLog(TAG,"onBannerAdLoad: ");
                // A null result is reported as a load failure with the ADN_LOAD_FAIL code, so a
                // success is never reported without an ad.
                if(ksBannerAd == null){
                    callLoadFail(ErrorConstant.ADN_LOAD_FAIL.getCodeString(),"ksBannerAd is null");
                    return;
                }
                mKsBannerAd = ksBannerAd;
                setOriginalMaterialAsync(ksBannerAd, serverConfig.getAdpc(), material -> { });
                // The price stays 0 unless client bidding is on; in that case the ad's eCPM is
                // sent with the cache success.
                int price = 0;
                if(isClientBidding()){
                    showLog(TAG,"price:" + ksBannerAd.getECPM());
                    price = ksBannerAd.getECPM();
                }
                callAdCacheSucc(price);
            }
        });
    }

    @Override
    public AdnReadyStatus isReady() {
        if (null != mKsBannerAd) {
            return AdnReadyStatus.ADN_READY;
        }
        return AdnReadyStatus.ADN_NOT_READY;
    }

    @Override
    public View getBannerView() {
        // Builds the view only when an ad is loaded and no view exists yet; otherwise it returns
        // the cached view, or null before any load.
        if (null != mKsBannerAd && expressView == null) {
            KsAdVideoPlayConfig videoPlayConfig = new KsAdVideoPlayConfig.Builder().build();
            // A mute status above 1 overrides the SDK default: 3 enables sound, and 2 or any other
            // value above 1 disables it.
            if(getMuteStatus() > 1){
                videoPlayConfig.setVideoSoundEnable(getMuteStatus() == 3);
            }
            int videoPlayNetType = getVideoPlayNetType();
            // Net types 2 and 3 map to auto-play type 2 and 4 maps to 3; values up to 1 keep the
            // builder's default.
            if(videoPlayNetType > 1){
                int type = 2;
                if(videoPlayNetType == 4){
                    type = 3;
                }
                videoPlayConfig.setVideoAutoPlayType(type);
            }
            // Prefers the held activity while it is still alive, and otherwise falls back to the
            // context from BaseUtils.
            Context context = mWrActivity != null && mWrActivity.get() != null ? mWrActivity.get() : BaseUtils.getContext();
            expressView = mKsBannerAd.getView(context,mBannerAdInteractionListener,videoPlayConfig);
        }
        return expressView;
    }

    @Override
    public void destroy() {
        try {
            mBannerAdInteractionListener = null;
            if(expressView != null){
                // The view is removed from its parent before the reference is dropped, so it no
                // longer stays attached to the host layout.
                ViewParent parent = expressView.getParent();
                if(parent instanceof ViewGroup){
                    ((ViewGroup)parent).removeView(expressView);
                }
                expressView = null;
            }
            mKsBannerAd = null;
        }catch (Throwable throwable){
            // Any failure during teardown is logged instead of being thrown to the caller.
            showException(throwable);
        }
    }
}
