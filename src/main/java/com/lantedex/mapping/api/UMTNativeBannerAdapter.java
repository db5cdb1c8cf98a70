/*
 * Shows a native feed ad from another ad network inside a banner slot. load fixes a 32:5 pixel
 * size, creates a feed adapter through AdapterFactory and starts its load, with an AdnLoadProxy
 * that reports the outcome. When ads reach the cache listener, handleAdList keeps the first
 * non-express ad and reports success once a media view or downloaded image is available.
 * getBannerView builds a BannerRender from the state saved during loading, then wires click
 * handling, visibility and the feed ad's registration. Feed events are forwarded to the banner
 * callbacks, and a show error or dismiss destroys the adapter, so load must complete before
 * getBannerView is called.
 */
package com.lantedex.mapping.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.lantedex.api.MessageBuilder;
import com.lantedex.api.UMTAdConfig;
import com.lantedex.api.bean.AdnReadyStatus;
import com.lantedex.api.bean.BiddingFeedBackBean;
import com.lantedex.api.bean.UMTFeedAd;
import com.lantedex.api.bean.UMTFeedExtraInfo;
import com.lantedex.api.bean.UMTFeedMaterial;
import com.lantedex.api.custom.UMTAdnServerConfig;
import com.lantedex.banner.api.UMTCustomBannerAdapter;
import com.lantedex.base.AdapterFactory;
import com.lantedex.base.FeedEventListener;
import com.lantedex.base.bean.InitResultBean;
import com.lantedex.common.interfaces.BannerAdnCallback;
import com.lantedex.common.interfaces.IAdnBridge;
import com.lantedex.constant.ErrorConstant;
import com.lantedex.feed.api.UMTCustomFeedAdapter;
import com.lantedex.feed.api.UMTFeedAdView;
import com.lantedex.feed.common.BaseFeedAdImpl;
import com.lantedex.mapping.common.UbiddingFrameLayout;
import com.lantedex.mapping.common.helper.ClickHelper;
import com.lantedex.mapping.common.native_render.adn_proxy.AdnLoadProxy;
import com.lantedex.mapping.common.native_render.banner.BannerRender;
import com.lantedex.mapping.common.native_render.banner.proxy.BannerProxy;
import com.lantedex.mapping.util.AdnLoadProxyFactory;
import com.lantedex.mapping.util.DensityUtils;
import com.lantedex.mapping.util.img.ImageLoader;
import com.lantedex.utils.BaseUtils;
import com.lantedex.utils.helper.BiddingHelper;
import com.lantedex.utils.tracking.StackTraces;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementing ClickViewProvider lets bannerProxy ask this adapter for its first click view.
 */
public class UMTNativeBannerAdapter extends UMTCustomBannerAdapter implements BannerProxy.ClickViewProvider {
    public static final String LOG_TAG = "mapping_native_banner";
    /**
     * Banner width and height in pixels, fixed to a 32:5 ratio by load and handed to the render.
     */
    public int adWidth = 0;
    public int adHeight = 0;
    /**
     * Holds either the main image, when the ad has no media view, or the video cover;
     * interruptLoadCheckValidAd treats a non-null value as a usable ad, and destroy clears it.
     */
    public Bitmap coverBitmap;
    public UMTCustomFeedAdapter feedAdapter;
    public UMTAdnServerConfig adnServerConfig;
    public UMTAdConfig adConfig;

    public AdnLoadProxy adnProxyCallback;
    public BannerRender bannerRender;
    public ClickHelper clickHelper;

    /**
     * Volatile so that the image callbacks see the flag set by destroy and can discard bitmaps
     * that arrive afterwards.
     */
    public volatile boolean isDestroyed;
    public UMTFeedAd feedAd;
    /**
     * Rebuilt by setupFeedView from the render's click views plus the helper's extra view;
     * getClickView returns its first entry.
     */
    public List<View> clickViews = new ArrayList<>();
    public boolean isBidding;
    public View mediaView;
    public UMTFeedExtraInfo extraInfo = new UMTFeedExtraInfo();
    public BannerProxy bannerProxy;
    public UMTFeedAdView feedAdView;

    // region [Override AdInterface]
    @Override
    public void load(final Context context, final UMTAdConfig requestConfig, final UMTAdnServerConfig serverConfig) {
        showLog(LOG_TAG, MessageBuilder.newBuilder("load: ").append(requestConfig.mediationSlotId).append(", ").append(serverConfig.getAdnSlotId()).toString());
        // adConfig is a new object built from requestConfig, and its width and height are
        // rewritten below.
        adConfig = new UMTAdConfig(requestConfig);
        adnServerConfig = serverConfig;
        adWidth = DensityUtils.dpToPx(adConfig.width);
        adHeight = DensityUtils.dpToPx(adConfig.height);
        // A missing width falls back to the screen width, and a missing height is derived from the
        // width, e.g. 1080 px gives 1080*5/32 = 168.
        if (adWidth <= 0) {
            adWidth = DensityUtils.getScreenWidth(BaseUtils.getContext());
        }
        if (adHeight <= 0) {
            adHeight = adWidth * 5 / 32;
        }

        // Shrink one side so the banner keeps a 32:5 ratio
        if (adWidth * 5 >= adHeight * 32) {
            adWidth = adHeight * 32 / 5;
        } else {
            adHeight = adWidth * 5 / 32;
        }

        // The adjusted size goes back into adConfig in dp, so the feed adapter loads with the
        // banner's real size.
        adConfig.width = DensityUtils.pxToDp(adWidth);
        adConfig.height = DensityUtils.pxToDp(adHeight);
        //创建承接的原生对象。
        feedAdapter = (UMTCustomFeedAdapter) AdapterFactory.create(adnProxy.getMappingAdapterClass());
        adnProxyCallback = AdnLoadProxyFactory.create(adnProxy, this);

        // Loaded feed ads arrive here; handleAdList then reports success or failure through
        // adnProxyCallback.onLoadResult.
        adnProxyCallback.setCacheListener(new AdnLoadProxy.CacheListener() {
            @Override
            public void onCacheSuccess(List<UMTFeedAd> adList) {
                showLog(LOG_TAG, "onCacheSucc");
                handleAdList(adList);
            }
        });

        feedAdapter.innerLoad(context, adConfig, serverConfig, adnProxyCallback);
    }

    @Override
    public BannerAdnCallback interruptLoadCheckValidAd() {
        if (feedAdapter == null) {
            return null;
        }
        if (feedAd == null) {
            List<UMTFeedAd> ads = feedAdapter.checkValidAd();
            if (ads != null && !ads.isEmpty()) {
                feedAd = ads.get(0);
            }
        }
        if (feedAd != null && feedAd.getMaterial() != null && !feedAd.isExpressAd()) {
            mediaView = feedAd.getMaterial().getAdMediaView();
            if (mediaView != null) {
                return feedAd;
            }
            if (null != coverBitmap) {
                return feedAd;
            }
        }
        return null;
    }

    @Override
    public View getBannerView(final Activity activity) {
        // Any Throwable raised while building is reported as a show error, the adapter is
        // destroyed, and null is returned.
        try {
            return buildBannerView(activity);
        } catch (Throwable e) {
            callAdShowError(ErrorConstant.ADN_EXCEPTION_FAIL.getCodeString(), StackTraces.getStackTrace(e));
            showLog(LOG_TAG, "getBannerView e " + e.getMessage());
            destroy();
        }
        return null;
    }

    @Override
    public View getBannerView() {
        try {
            // Uses the activity from the weak reference if it is still alive; otherwise null is
            // passed to the render.
            Activity activity = null;
            if (mWrActivity != null && mWrActivity.get() != null) {
                activity = mWrActivity.get();
            }
            return buildBannerView(activity);
        } catch (Throwable e) {
            callAdShowError(ErrorConstant.ADN_EXCEPTION_FAIL.getCodeString(), StackTraces.getStackTrace(e));
            showLog(LOG_TAG, "getBannerView e " + e.getMessage());
            destroy();
        }
        return null;
    }

    @Override
    public AdnReadyStatus isReady() {
        // Readiness is decided entirely by the held feed ad.
        return feedAd == null ? AdnReadyStatus.ADN_NOT_READY : feedAd.isValid();
    }


    @Override
    public View getClickView() {
        if (clickViews.isEmpty()) {
            return null;
        }
        return clickViews.get(0);
    }


    @Override
    public void destroy() {
        try {
            isDestroyed = true;
            if (feedAd != null) {
                feedAd.destroy();
            }
            if (bannerRender != null) {
                bannerRender.destroy();
                bannerRender = null;
            }
            if (bannerProxy != null) {
                bannerProxy.destroy();
                bannerProxy = null;
            }
            if (feedAdapter != null) {
                feedAdapter.destroy();
            }
        } catch (Throwable e) {
            showLog(LOG_TAG, "destroy e " + e.getMessage());
        } finally {
            coverBitmap = null;
        }
    }

    @Override
    public void notifyWin(final BiddingFeedBackBean win) {
        // Bidding results reach the feed ad only when it is a BaseFeedAdImpl; any other type
        // ignores them.
        if (feedAd instanceof BaseFeedAdImpl) {
            ((BaseFeedAdImpl) feedAd).notifyWin(win);
        }
    }

    @Override
    public void notifyLoss(final BiddingFeedBackBean loss) {
        if (feedAd instanceof BaseFeedAdImpl) {
            ((BaseFeedAdImpl) feedAd).notifyLoss(loss);
        }
    }
    // endregion

    // region [inner Method]


    public View buildBannerView(final Activity activity) {
        // The bidding flag sets bid type 1 on adnProxy and is also passed to BannerProxy and
        // ClickHelper.
        isBidding = BiddingHelper.isBidding(adnProxy, adnServerConfig);
        if (isBidding) {
            adnProxy.setBidType(1);
        }
        // BannerProxy.create may return null, so every later use of bannerProxy is null-checked.
        bannerProxy = BannerProxy.create(adnServerConfig, adnProxy, isBidding);
        if (bannerProxy != null) {
            bannerProxy.clickViewProvider = UMTNativeBannerAdapter.this;
        }
        // Gathers the ad, media, bitmap and pixel size saved during loading into the data the
        // render uses.
        BannerRender.RenderData renderData = new BannerRender.RenderData();
        renderData.feedAd = feedAd;
        renderData.coverBitmap = coverBitmap;
        renderData.mediaView = mediaView;
        renderData.serverConfig = adnServerConfig;
        renderData.renderConfig = adnProxy.getRenderConfig();
        renderData.width = adWidth;
        renderData.height = adHeight;
        bannerRender = new BannerRender(activity, renderData);
        // The render must exist before these calls, because both read its layouts; onRender fires
        // only after clicks and visibility are wired.
        setupFeedView(activity);
        registerVisibleListener();
        if (bannerProxy != null) {
            bannerProxy.onRender();
        }
        // Stays null, or holds an older view, when feedAd is null, because setupFeedView creates
        // the view only for a present ad.
        return feedAdView;
    }

    public final void handleAdList(final List<UMTFeedAd> adList) {
        try {
            // Only the first ad is used; an empty list throws, and the catch below reports that as
            // an exception failure.
            feedAd = adList.get(0);
            // Express ads are reported as an invalid render type and nothing further is prepared.
            if (feedAd.isExpressAd()) {
                adnProxyCallback.onLoadResult(new InitResultBean(ErrorConstant.ADN_RENDER_TYPE_INVALID.getCodeString(), ErrorConstant.ADN_RENDER_TYPE_INVALID.getMsg()));
                return;
            }
            UMTFeedMaterial material = feedAd.getMaterial();
            if (feedAd.getMaterial() != null) {
                mediaView = material.getAdMediaView();
                // With a media view, success is reported at once; the video cover download that
                // follows is not waited for.
                if (null != mediaView) {
                    adnProxyCallback.onLoadResult(null);
                    if (material.getVideoInfo() != null && material.getVideoInfo().getVideoCoverImgInfo() != null) {
                        String coverImgUrl = material.getVideoInfo().getVideoCoverImgInfo().getImgUrl();
                        loadCoverImage(coverImgUrl);
                    }
                } else {
                    // Without a media view, success depends on downloading the main image into
                    // coverBitmap.
                    String imgUrl = getImageUrl();
                    loadImage(imgUrl);
                }
                ((BaseFeedAdImpl) feedAd).setFeedEventListener(feedEventListener);
            } else {
                adnProxyCallback.onLoadResult(new InitResultBean(ErrorConstant.ADN_MAPPING_MATERIAL_INVALID.getCodeString(), "material == null"));
            }
        } catch (Throwable e) {
            UMTNativeBannerAdapter.this.showException(e);
            adnProxyCallback.onLoadResult(new InitResultBean(ErrorConstant.ADN_EXCEPTION_FAIL.getCodeString(), StackTraces.getStackTrace(e)));
        }
    }


    public final void loadImage(String imgUrl) {
        if (!TextUtils.isEmpty(imgUrl)) {
            ImageLoader.getInstance(BaseUtils.getContext()).load(imgUrl, 10, new ImageLoader.LoadCallback() {
                @Override
                public void onLoaded(Bitmap bitmap, byte[] bytes, String imgUrl, String errorSig) {
                    // Success is reported even after destroy; the bitmap is then dropped so it is
                    // not kept.
                    coverBitmap = bitmap;
                    if (null != coverBitmap) {
                        adnProxyCallback.onLoadResult(null);
                        if (isDestroyed) {
                            coverBitmap = null;
                        }
                    } else {
                        showLog(LOG_TAG, " img download error ");
                        adnProxyCallback.onLoadResult(new InitResultBean(ErrorConstant.ADN_MAPPING_MATERIAL_INVALID.getCodeString(), "img download error"));
                    }
                }
            });
        } else {
            // An empty URL, as returned by getImageUrl when no image exists, fails the load at
            // once.
            adnProxyCallback.onLoadResult(new InitResultBean(ErrorConstant.ADN_MAPPING_MATERIAL_INVALID.getCodeString(), "img empty"));
        }
    }

    public final void loadCoverImage(String imgUrl) {
        if (!TextUtils.isEmpty(imgUrl)) {
            ImageLoader.getInstance(BaseUtils.getContext()).load(imgUrl, 10, new ImageLoader.LoadCallback() {
                @Override
                public void onLoaded(Bitmap bitmap, byte[] bytes, String imgUrl, String errorSig) {
                    // Cover results after destroy are ignored; otherwise the bitmap, even a null
                    // one, replaces coverBitmap, and no failure is reported.
                    if (isDestroyed) {
                        return;
                    }
                    coverBitmap = bitmap;
                }
            });
        }
    }

    public final void setupFeedView(Activity activity) {
        // ClickHelper is attached to the render's root layout and close view.
        clickHelper = new ClickHelper(adnProxy, bannerRender.rootLayout, bannerRender.closeView, isBidding);
        clickHelper.attach();
        // Cleared first so that building the view again does not duplicate entries.
        clickViews.clear();
        clickViews.addAll(bannerRender.clickViews);
        View clickView = clickHelper.getExtraClickView();
        if (clickView != null) {
            clickViews.add(clickView);
        }
        extraInfo = new UMTFeedExtraInfo();
        extraInfo.setCloseView(bannerRender.closeView);
        // extraInfo receives the clickViews list object itself, not a snapshot of it.
        extraInfo.setClickViewList(clickViews);
        if (null != feedAd) {
            feedAdView = new UMTFeedAdView(BaseUtils.getContext());
            feedAd.register(activity, feedAdView, bannerRender.adContainer, extraInfo);
        }
    }

    public final void registerVisibleListener() {
        // bannerProxy is read when each event fires, so nothing is forwarded after destroy sets it
        // to null.
        bannerRender.rootLayout.setVisibleChangeListener(new UbiddingFrameLayout.VisibleChangeListener() {
            @Override
            public void onVisibleChange(boolean isVisible) {
                if (isVisible) {
                    if (bannerProxy != null) {
                        bannerProxy.onVisible();
                    }
                } else {
                    if (bannerProxy != null) {
                        bannerProxy.onInvisible();
                    }
                }
            }
        });
    }

    /**
     * Prefers the main image URL, then the first URL in the image list, and returns an empty
     * string when neither is set.
     */
    public final String getImageUrl() {
        String imgUrl = "";
        if (feedAd != null && feedAd.getMaterial() != null) {
            UMTFeedMaterial feedMaterial = feedAd.getMaterial();
            if (feedMaterial.getMainImgInfo() != null && !TextUtils.isEmpty(feedMaterial.getMainImgInfo().getImgUrl())) {
                return feedMaterial.getMainImgInfo().getImgUrl();
            }
            if (feedMaterial.getImageList() != null && !feedMaterial.getImageList().isEmpty() && !TextUtils.isEmpty(feedMaterial.getImageList().get(0).getImgUrl())) {
                return feedMaterial.getImageList().get(0).getImgUrl();
            }
        }
        return imgUrl;
    }

    /**
     * Forwards feed-ad events to the banner callbacks; the listener is attached in handleAdList.
     */
    public final FeedEventListener feedEventListener = new FeedEventListener() {
        @Override
        public void onShowError(IAdnBridge adnBridge, InitResultBean errorBean) {
            UMTNativeBannerAdapter.this.showLog(LOG_TAG, MessageBuilder.newBuilder("onShowError code=").append(errorBean.code).append(", msg=").append(errorBean.msg).toString());
            UMTNativeBannerAdapter.this.callAdShowError(errorBean.code, errorBean.msg);
            UMTNativeBannerAdapter.this.destroy();
        }

        @Override
        public void onAdDismiss(IAdnBridge adnObject) {
            UMTNativeBannerAdapter.this.showLog(LOG_TAG, "onAdDismiss");
            UMTNativeBannerAdapter.this.callAdDismiss();
            UMTNativeBannerAdapter.this.destroy();
        }

        @Override
        public void onAdShow(IAdnBridge adnObject) {
            UMTNativeBannerAdapter.this.showLog(LOG_TAG, "onAdShow");
            UMTNativeBannerAdapter.this.callAdShow();

        }

        // Order: clickHelper records the click, then bannerProxy, then the banner click callback.
        @Override
        public void onAdClick(IAdnBridge adnObject) {
            UMTNativeBannerAdapter.this.showLog(LOG_TAG, "onAdClick");
            if (clickHelper != null) {
                clickHelper.onClick();
            }
            if (bannerProxy != null) {
                bannerProxy.onAdClick();
            }
            UMTNativeBannerAdapter.this.callAdClick();
        }
    };
}
