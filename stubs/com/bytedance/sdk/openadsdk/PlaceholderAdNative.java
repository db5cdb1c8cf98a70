// Stand-in for the Pangle/CSJ ad SDK's loader: a slot with a code id loads one plain placeholder ad; the callbacks
// fire in the SDK's order (splash: load, render, then on show: show and close; reward video: load, cached, then on
// show: show, complete, reward, close).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class PlaceholderAdNative implements TTAdNative {
    /** How long a loaded placeholder stays usable. */
    private static final long VALID_MS = 30 * 60 * 1000L;

    @Override
    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeoutMs) {
        if (slot.getCodeId() == null || slot.getCodeId().isEmpty()) {
            listener.onSplashLoadFail(new CSJAdError(40004, "code id is empty"));
            return;
        }
        // The SDK fetches the ad over the network and calls the listener later, but here load and
        // render success both fire before loadSplashAd returns, and timeoutMs is ignored.
        SplashAd ad = new SplashAd();
        listener.onSplashLoadSuccess(ad);
        listener.onSplashRenderSuccess(ad);
    }

    @Override
    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        if (slot.getCodeId() == null || slot.getCodeId().isEmpty()) {
            listener.onError(40004, "code id is empty");
            return;
        }
        RewardAd ad = new RewardAd();
        listener.onRewardVideoAdLoad(ad);
        listener.onRewardVideoCached();
        listener.onRewardVideoCached(ad);
    }

    @Override
    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        if (slot.getCodeId() == null || slot.getCodeId().isEmpty()) {
            listener.onError(40004, "code id is empty");
            return;
        }
        FullScreenAd ad = new FullScreenAd();
        listener.onFullScreenVideoAdLoad(ad);
        listener.onFullScreenVideoCached();
        listener.onFullScreenVideoCached(ad);
    }

    @Override
    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        if (slot.getCodeId() == null || slot.getCodeId().isEmpty()) {
            listener.onError(40004, "code id is empty");
            return;
        }
        List<TTNativeExpressAd> ads = new ArrayList<>();
        for (int i = 0; i < Math.max(1, slot.getAdCount()); i++) ads.add(new NativeAd());
        listener.onNativeExpressAdLoad(ads);
    }

    @Override
    public void loadExpressDrawFeedAd(AdSlot slot, NativeExpressAdListener listener) {
        loadNativeExpressAd(slot, listener);
    }

    @Override
    public void loadFeedAd(AdSlot slot, FeedAdListener listener) {
        if (slot.getCodeId() == null || slot.getCodeId().isEmpty()) {
            listener.onError(40004, "code id is empty");
            return;
        }
        List<TTFeedAd> ads = new ArrayList<>();
        for (int i = 0; i < Math.max(1, slot.getAdCount()); i++) ads.add(new NativeAd());
        listener.onFeedAdLoad(ads);
    }

    @Override
    public void loadDrawFeedAd(AdSlot slot, DrawFeedAdListener listener) {
        if (slot.getCodeId() == null || slot.getCodeId().isEmpty()) {
            listener.onError(40004, "code id is empty");
            return;
        }
        List<TTDrawFeedAd> ads = new ArrayList<>();
        for (int i = 0; i < Math.max(1, slot.getAdCount()); i++) ads.add(new NativeAd());
        listener.onDrawFeedAdLoad(ads);
    }

    /** One plain placeholder for the express, feed and draw native loads. */
    private static final class NativeAd extends BaseAd implements TTNativeExpressAd, TTDrawFeedAd {
    }

    private abstract static class BaseAd implements TTClientBidding, MediationBaseManager {
        final Map<String, Object> extra = new HashMap<>();
        TTAppDownloadListener downloadListener;
        boolean destroyed;

        /**
         * Bid results and the price go into the same map that getMediaExtraInfo returns, so they
         * show up there, whereas the SDK reports them to its server and its extra info holds what
         * came with the ad.
         */
        @Override
        public void loss(Double winPrice, String lossReason, String winBidder) {
            extra.put("loss", lossReason);
        }

        @Override
        public void win(Double secondPrice) {
            extra.put("win", secondPrice);
        }

        @Override
        public void setPrice(Double price) {
            extra.put("price", price);
        }

        public Map<String, Object> getMediaExtraInfo() {
            return extra;
        }

        public void setDownloadListener(TTAppDownloadListener listener) {
            this.downloadListener = listener;
        }

        public MediationBaseManager getMediationManager() {
            return this;
        }

        @Override
        public void destroy() {
            destroyed = true;
        }

        /** The price set for the ad, or none. */
        @Override
        public MediationAdEcpmInfo getBestEcpm() {
            Object price = extra.get("price");
            return price == null ? null : new MediationAdEcpmInfo(String.valueOf(price));
        }
    }

    private static final class SplashAd extends BaseAd implements CSJSplashAd {
        private SplashAdListener listener;
        private View view;

        @Override
        public void setSplashAdListener(SplashAdListener listener) {
            this.listener = listener;
        }

        @Override
        public View getSplashView() {
            // This is null until showSplashView runs, and after that it is a view already taken
            // out of the container, whereas the SDK hands out its rendered splash view once render
            // succeeds.
            return view;
        }

        /** Shows a plain view in the container; the placeholder has nothing to play, so it closes at once. */
        @Override
        public void showSplashView(ViewGroup container) {
            view = new View(container.getContext());
            container.addView(view);
            if (listener != null) listener.onSplashAdShow(this);
            container.removeView(view);
            if (listener != null) listener.onSplashAdClose(this, 1);
        }
    }

    private static final class RewardAd extends BaseAd implements TTRewardVideoAd {
        private final long expiresAt = SystemClock.elapsedRealtime() + VALID_MS;
        private RewardAdInteractionListener listener;
        private RewardAdInteractionListener playAgainListener;

        @Override
        public long getExpirationTimestamp() {
            return expiresAt;
        }

        @Override
        public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
            this.listener = listener;
        }

        /** Set by the adapters through reflection, as the SDK offers it only in some versions. */
        public void setRewardPlayAgainInteractionListener(RewardAdInteractionListener listener) {
            this.playAgainListener = listener;
        }

        /** Plays the placeholder through: show, complete, the reward, close. */
        @Override
        public void showRewardVideoAd(Activity activity) {
            // The activity is unused here and every callback fires at once with a fixed reward,
            // whereas the SDK plays the video in its own screen and reports each step as playback
            // goes on.
            RewardAdInteractionListener l = listener;
            if (l == null || destroyed) return;
            l.onAdShow();
            l.onVideoComplete();
            l.onRewardVerify(true, 1, "reward", 0, "");
            l.onRewardArrived(true, 0, new Bundle());
            l.onAdClose();
        }
    }

    private static final class FullScreenAd extends BaseAd implements TTFullScreenVideoAd {
        private FullScreenVideoAdInteractionListener listener;

        @Override
        public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
            this.listener = listener;
        }

        /** Plays the placeholder through: show, complete, close. */
        @Override
        public void showFullScreenVideoAd(Activity activity) {
            FullScreenVideoAdInteractionListener l = listener;
            if (l == null || destroyed) return;
            l.onAdShow();
            l.onVideoComplete();
            l.onAdClose();
        }
    }
}
