/*
 * Adapts one loaded UMTFeedAd to the WMCustomNativeAdData contract, so the host SDK can read its
 * material, control its video and receive its events. init stores the ad, reads its material once
 * and registers four listeners; every listener forwards each SDK callback to the matching
 * callNativeAd* method of the base class. getInnerData turns the cached material into titles,
 * image lists, app info and type codes. bindViewForInteraction reparents the host's layout under
 * the ad's own wrapper view before registering it. Most methods catch Throwable, so failures are
 * logged or reported as show errors instead of being thrown to the caller.
 */
package com.lantedex.network.custom.tobid;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ft.sdk.garble.utils.TrackLog;
import com.lantedex.api.bean.UMTDislikeListener;
import com.lantedex.api.bean.UMTErrorInfo;
import com.lantedex.api.bean.UMTFeedAd;
import com.lantedex.api.bean.UMTFeedDownloadAdListener;
import com.lantedex.api.bean.UMTFeedEventListener;
import com.lantedex.api.bean.UMTFeedExtraInfo;
import com.lantedex.api.bean.UMTFeedMaterial;
import com.lantedex.api.bean.UMTFeedVideoAdListener;
import com.lantedex.api.bean.UMTImage;
import com.lantedex.api.bean.UMTVideo;
import com.lantedex.feed.api.UMTFeedAdView;
import com.velrilio.sdk.base.TBError;
import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.core.api.ad.feed.WMImage;
import com.velrilio.sdk.core.api.ad.feed.WMNativeAdInnerData;
import com.velrilio.sdk.custom.WMCustomNativeAdData;
import com.velrilio.sdk.custom.WMCustomNativeAdapter;
import com.velrilio.sdk.natives.WMNativeAdData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.MiscUtils;

public class UMTCustomToBidNativeAd extends WMCustomNativeAdData {
    private static final String TAG = "UMTCustomToBidNativeAd";

    /**
     * Wrapper view created in init; bindViewForInteraction registers it with the ad and then
     * places it inside the host container.
     */
    private UMTFeedAdView feedAdView;
    private UMTFeedAd feedAd;
    /**
     * Read once in init from feedAd, so every getter here works on that snapshot and falls back to
     * empty values while it is null.
     */
    private UMTFeedMaterial material;
    private WMCustomNativeAdapter adAdapter;

    /**
     * Must run before any other method: until then feedAd and material are null, so the video
     * controls do nothing and the getters return empty defaults.
     */
    public void init(UMTFeedAd feedAd, Context context, WMCustomNativeAdapter customAdapterAdapter) {
        this.feedAd = feedAd;
        this.adAdapter = customAdapterAdapter;
        feedAdView = new UMTFeedAdView(context);
        material = feedAd.getMaterial();
        // The listener setters dereference feedAd, so it must be assigned above them; a null
        // feedAd throws here, not later.
        setEventListener();
        setVideoListener();
        setDownloadListener();
        setDislikeListener();
    }

    @Override
    public Object getOriginNativeAdData() {
        return feedAd;
    }

    @Override
    public long getVideoDuration() {
        long duration = 0;
        if (material != null && material.getVideoInfo() != null) {
            duration = material.getVideoInfo().getVideoDuration();
        }
        // Any duration that is zero, negative or missing becomes -1, e.g. 0 gives -1 and 15 gives
        // 15.
        return duration > 0 ? duration : -1L;
    }

    @Override
    public void pauseVideo() {
        try {
            // The null check and the catch make each video control a no-op when called before init
            // or when the SDK call throws; the same pattern repeats in the methods below.
            if (feedAd != null) feedAd.pauseVideo();
        } catch (Throwable e) {
            MiscUtils.logThrowable(e, new StringBuilder("pauseVideo threw: "), TAG, e);
        }
    }

    @Override
    public void render() {
    }

    @Override
    public void resumeVideo() {
        try {
            if (feedAd != null) feedAd.resumeVideo();
        } catch (Throwable e) {
            MiscUtils.logThrowable(e, new StringBuilder("resumeVideo threw: "), TAG, e);
        }
    }

    @Override
    public void setVideoMute(boolean mute) {
        try {
            if (feedAd != null) feedAd.setVideoMute(mute);
        } catch (Throwable e) {
            MiscUtils.logThrowable(e, new StringBuilder("setVideoMute threw: "), TAG, e);
        }
    }

    @Override
    public void startVideo() {
        try {
            if (feedAd != null) feedAd.startVideo();
        } catch (Throwable e) {
            MiscUtils.logThrowable(e, new StringBuilder("startVideo threw: "), TAG, e);
        }
    }

    @Override
    public void stopVideo() {
        try {
            if (feedAd != null) feedAd.stopVideo();
        } catch (Throwable e) {
            MiscUtils.logThrowable(e, new StringBuilder("stopVideo threw: "), TAG, e);
        }
    }

    @Override
    public void destroy() {
        try {
            if (feedAd != null) feedAd.destroy();
        } catch (Throwable e) {
            MiscUtils.logThrowable(e, new StringBuilder("destroy threw: "), TAG, e);
        }
    }

    @Override
    public void bindImageViews(Context context, List<ImageView> list, int logoId) {
        // A missing material or no target views leaves every ImageView as it was.
        if (material == null) return;
        if (list == null || list.isEmpty()) return;

        try {
            // logoId serves as both the placeholder while loading and the image shown if loading
            // fails.
            RequestOptions options = new RequestOptions()
                    .placeholder(logoId)
                    .error(logoId);

            // A main image wins over the image list and goes only into the first ImageView, even
            // if more views were passed in.
            if (material.getMainImgInfo() != null && !TextUtils.isEmpty(material.getMainImgInfo().getImgUrl())) {
                Glide.with(context).load(material.getMainImgInfo().getImgUrl()).apply(options).into(list.get(0));
                return;
            }

            if (material.getImageList() == null || material.getImageList().isEmpty()) return;

            // Views and images are paired by index up to the shorter list; with 3 views and 2
            // images the third view is left untouched, and an entry with an empty URL skips its
            // view.
            int size = Math.min(list.size(), material.getImageList().size());
            for (int i = 0; i < size; i++) {
                String url = material.getImageList().get(i).getImgUrl();
                if (!TextUtils.isEmpty(url)) Glide.with(context).load(url).apply(options).into(list.get(i));
            }
        } catch (Throwable t) {
            TrackLog.e(TAG, "bindImageViews: " + t);
        }
    }

    @Override
    public void bindMediaView(Context context, ViewGroup viewGroup) {
        try {
            if (material != null) {
                View view = material.getAdMediaView();
                if (view != null) {
                    // Old children are cleared so the media view is the only child of the target
                    // group.
                    viewGroup.removeAllViews();
                    // An Android View can have only one parent, so it is detached first; adding a
                    // view that still has a parent throws IllegalStateException.
                    dettechFromParent(view);
                    viewGroup.addView(view);
                }
            }
        } catch (Throwable t) {
            MiscUtils.logThrowable(t, new StringBuilder("bindMediaView threw: "), TAG, t);
        }
    }

    @Override
    public void bindViewForInteraction(Context context, View container, List<View> list, List<View> list1, View ignoredView) {
        try {
            // The new container copies the host container's layout class, so children moved into
            // it keep LayoutParams of the type they expect; any other class falls back to
            // FrameLayout.
            ViewGroup callbackContainer = container instanceof RelativeLayout
                    ? new RelativeLayout(context)
                    : (container instanceof LinearLayout ? new LinearLayout(context) : new FrameLayout(context));
            if (container instanceof LinearLayout) {
                ((LinearLayout) callbackContainer).setOrientation(((LinearLayout) container).getOrientation());
                ((LinearLayout) callbackContainer).setGravity(((LinearLayout) container).getGravity());
            } else if (container instanceof RelativeLayout) {
                ((RelativeLayout) callbackContainer).setGravity(((RelativeLayout) container).getGravity());
            }
            // Children move with their own LayoutParams and in their original order, so the host
            // layout is rebuilt inside callbackContainer.
            insertChannelSpecifiedContainer((ViewGroup) container, callbackContainer);
            ((ViewGroup) container).removeAllViews();

            // Only non-empty lists and a non-null close view are set, so the extra info keeps its
            // own defaults otherwise.
            UMTFeedExtraInfo extraInfo = new UMTFeedExtraInfo();
            if (list != null && !list.isEmpty()) extraInfo.setClickViewList(list);
            if (list1 != null && !list1.isEmpty()) extraInfo.setCreativeClickViewList(list1);
            if (ignoredView != null) extraInfo.setCloseView(ignoredView);

            // A Context that is not an Activity is passed as null.
            feedAd.register(context instanceof Activity ? (Activity) context : null,
                    feedAdView, callbackContainer, extraInfo);
            // feedAdView is detached first, so binding again to another container does not fail on
            // an existing parent.
            dettechFromParent(feedAdView);
            ((ViewGroup) container).addView(feedAdView);
        } catch (Throwable tw) {
            // Any failure, including a container that is not a ViewGroup or a null feedAd, is
            // reported to the host as a show error carrying the exception message.
            TrackLog.e(TAG, "bindViewForInteraction error: " + tw.getClass().getSimpleName() + ": " + tw.getMessage());
            callNativeAdShowError(new WMAdapterError(TBError.ERROR_ADN_SHOW.getErrorCode(), tw.getMessage()));
        }
    }

    @Override
    public WMNativeAdInnerData getInnerData() {
        // A new object is built on each call, and its initializer copies the video size, the price
        // and the cover image from the current state.
        return new WMNativeAdInnerData() {

            {
                if (material != null && material.getVideoInfo() != null) {
                    UMTVideo videoInfo = material.getVideoInfo();
                    setVideoWidth(videoInfo.getVideoWidth());
                    setVideoHeight(videoInfo.getVideoHeight());
                }

                if (feedAd != null) {
                    // The ecpm value is passed on as a string, e.g. 12 becomes "12".
                    setEcpm(String.valueOf(feedAd.getAdnInfo().getEcpm()));
                }

                // The cover wrapper reads the UMTImage lazily, and it counts as valid only when
                // its URL is non-empty.
                if (material != null && material.getVideoInfo() != null && material.getVideoInfo().getVideoCoverImgInfo() != null) {
                    final UMTImage cover = material.getVideoInfo().getVideoCoverImgInfo();
                    setVideoConerImage(new WMImage() {
                        @Override
                        public int getHeight() {
                            return cover.getHeight();
                        }

                        @Override
                        public String getImageUrl() {
                            return cover.getImgUrl();
                        }

                        @Override
                        public int getWidth() {
                            return cover.getWidth();
                        }

                        @Override
                        public boolean isValid() {
                            return !TextUtils.isEmpty(cover.getImgUrl());
                        }
                    });
                }
            }

            @Override
            public WMNativeAdData.AppInfo getAppInfo() {
                // Each field falls back to "" or 0 when the material or its download info is
                // missing; the package name comes from the material itself, not from the download
                // info.
                return new WMNativeAdData.AppInfo() {
                    @Override
                    public String getAppName() {
                        return material != null && material.getDownloadAppInfo() != null ? material.getDownloadAppInfo().getAppName() : "";
                    }

                    @Override
                    public String getAppPackageName() {
                        return material != null ? material.getAppPackageName() : "";
                    }

                    @Override
                    public long getAppPackageSize() {
                        return material != null && material.getDownloadAppInfo() != null ? material.getDownloadAppInfo().getAppSize() : 0L;
                    }

                    @Override
                    public String getAppVersion() {
                        return material != null && material.getDownloadAppInfo() != null ? material.getDownloadAppInfo().getAppVersionName() : "";
                    }

                    @Override
                    public String getDeveloperName() {
                        return material != null && material.getDownloadAppInfo() != null ? material.getDownloadAppInfo().getAppPublisher() : "";
                    }

                    @Override
                    public String getFunctionDescUrl() {
                        return material != null && material.getDownloadAppInfo() != null ? material.getDownloadAppInfo().getFunctionUrl() : "";
                    }

                    @Override
                    public String getPermissionInfo() {
                        // Permission info is always empty; only its URL is passed through.
                        return "";
                    }

                    @Override
                    public String getPermissionInfoUrl() {
                        return material != null && material.getDownloadAppInfo() != null ? material.getDownloadAppInfo().getPermissionUrl() : "";
                    }

                    @Override
                    public String getPrivacyUrl() {
                        return material != null && material.getDownloadAppInfo() != null ? material.getDownloadAppInfo().getPrivacyAgreementUrl() : "";
                    }
                };
            }

            @Override
            public String getTitle() {
                return material != null ? material.getTitle() : "";
            }

            @Override
            public String getDesc() {
                return material != null ? material.getDescription() : "";
            }

            @Override
            public String getCTAText() {
                return material != null ? material.getCTAText() : "";
            }

            @Override
            public String getIconUrl() {
                return material != null && material.getIconMaterialInfo() != null ? material.getIconMaterialInfo().getImgUrl() : "";
            }

            @Override
            public List<String> getImageUrlList() {
                // The image list takes priority here, the reverse of bindImageViews; null entries
                // and empty URLs are dropped, so the result can be empty even when the list is
                // not.
                if (material != null && material.getImageList() != null && !material.getImageList().isEmpty()) {
                    List<String> imgUrl = new ArrayList<>();
                    for (UMTImage image : material.getImageList()) {
                        if (image != null && !TextUtils.isEmpty(image.getImgUrl())) {
                            imgUrl.add(image.getImgUrl());
                        }
                    }
                    return imgUrl;
                }
                // Falls back to a one-element list holding the main image URL, then to an
                // immutable empty list.
                UMTImage mainImgInfo = material != null ? material.getMainImgInfo() : null;
                if (mainImgInfo != null && !TextUtils.isEmpty(mainImgInfo.getImgUrl())) {
                    List<String> imgUrl = new ArrayList<>();
                    imgUrl.add(mainImgInfo.getImgUrl());
                    return imgUrl;
                }
                return Collections.emptyList();
            }

            // Returns 0 when no adapter was given to init.
            public int getNetworkId() {
                return adAdapter != null ? adAdapter.getChannelId() : 0;
            }

            // These four results are fixed: no express view, no logo bitmap, and neither express
            // nor draw type.
            @Override
            public View getExpressAdView() {
                return null;
            }

            @Override
            public Bitmap getAdLogo() {
                return null;
            }

            @Override
            public boolean isExpressAd() {
                return false;
            }

            @Override
            public boolean isNativeDrawAd() {
                return false;
            }

            @Override
            public int getInteractionType() {
                // Maps the material's interaction type (1 and 4) to the WindMill codes.
                if (material != null) {
                    if (material.getInteractionType() == 1) {
                        return 1;
                    }
                    if (material.getInteractionType() == 4) {
                        return 2;
                    }
                }
                // Any other material value, or a null material, gives 0; e.g. a material type of 4
                // gives 2 and a type of 3 gives 0.
                return 0;
            }

            @Override
            public int getAdPatternType() {
                if (material == null) {
                    return 0;
                }
                // The video check comes before the pattern switch, so a video material with
                // pattern 10 still gives 4.
                if (material.isVideo()) {
                    return 4;
                }

                // Maps the material's pattern type (10 and 12) to the WindMill codes.
                switch (material.getAdPatternType()) {
                    case 10:
                        return 1;
                    case 12:
                        return 3;
                    default:
                        // Every pattern other than 10 or 12 gives 2, including a pattern of 0.
                        return 2;
                }
            }

            @Override
            public List<WMImage> getImageList() {
                // Unlike getImageUrlList, every entry is kept, even one with an empty URL; callers
                // tell them apart through isValid.
                if (material != null && material.getImageList() != null && !material.getImageList().isEmpty()) {
                    List<WMImage> imgUrl = new ArrayList<>();
                    for (UMTImage umtImage : material.getImageList()) {
                        imgUrl.add(toWmImage(umtImage));
                    }
                    return imgUrl;
                }
                UMTImage mainImgInfo = material != null ? material.getMainImgInfo() : null;
                if (mainImgInfo != null && !TextUtils.isEmpty(mainImgInfo.getImgUrl())) {
                    List<WMImage> imgUrl = new ArrayList<>();
                    imgUrl.add(toWmImage(mainImgInfo));
                    return imgUrl;
                }
                return Collections.emptyList();
            }

            // The wrapper holds the UMTImage and reads it on each call rather than copying its
            // values.
            private WMImage toWmImage(final UMTImage umtImage) {
                return new WMImage() {
                    @Override
                    public int getHeight() {
                        return umtImage.getHeight();
                    }

                    @Override
                    public String getImageUrl() {
                        return umtImage.getImgUrl();
                    }

                    @Override
                    public int getWidth() {
                        return umtImage.getWidth();
                    }

                    @Override
                    public boolean isValid() {
                        return !TextUtils.isEmpty(umtImage.getImgUrl());
                    }
                };
            }

        };
    }


    /**
     * Always takes child 0 until origin is empty, which keeps the original order; each child's
     * LayoutParams are saved before it is removed.
     */
    public void insertChannelSpecifiedContainer(ViewGroup origin, ViewGroup newContainer) {
        if (origin.getChildCount() > 0) {
            while (0 < origin.getChildCount()) {
                View view = origin.getChildAt(0);
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                origin.removeViewAt(0);
                newContainer.addView(view, layoutParams);
            }
        }
    }

    /**
     * Each video callback is forwarded to the base class inside its own try block, so an exception
     * in the host's handling never reaches the ad SDK.
     */
    private void setVideoListener() {
        feedAd.setFeedVideoAdListener(new UMTFeedVideoAdListener() {
            @Override
            public void onVideoError(UMTErrorInfo umtErrorInfo) {
                try {
                    TrackLog.e(TAG, "onVideoError: " + (umtErrorInfo != null ? (umtErrorInfo.getCode() + ":" + umtErrorInfo.getMsg()) : ""));
                    // A null error info yields an empty code and the message "onVideoError".
                    callNativeAdVideoError(new WMAdapterError(TBError.ERROR_ADN_SHOW.getErrorCode(), umtErrorInfo != null ? umtErrorInfo.getCode() : "", umtErrorInfo != null ? umtErrorInfo.getMsg() : "onVideoError"));

                } catch (Throwable t) {
                    MiscUtils.logThrowable(t, new StringBuilder("onVideoError threw: "), TAG, t);
                }
            }

            @Override
            public void onVideoFinish() {
                try {
                    TrackLog.e(TAG, "onVideoFinish: ");
                    callNativeAdVideoCompleted();
                } catch (Throwable t) {
                    MiscUtils.logThrowable(t, new StringBuilder("onVideoFinish threw: "), TAG, t);
                }
            }

            @Override
            public void onVideoLoaded() {
                try {
                    TrackLog.e(TAG, "onVideoLoaded: ");
                    callNativeAdVideoLoad();
                } catch (Throwable t) {
                    MiscUtils.logThrowable(t, new StringBuilder("onVideoLoaded threw: "), TAG, t);
                }
            }

            @Override
            public void onVideoPause() {
                try {
                    TrackLog.e(TAG, "onVideoPause: ");
                    callNativeAdVideoPause();
                } catch (Throwable t) {
                    MiscUtils.logThrowable(t, new StringBuilder("onVideoPause threw: "), TAG, t);
                }
            }

            @Override
            public void onVideoProgressUpdate(long l, long l1) {
                try {
                    TrackLog.e(TAG, "onVideoProgressUpdate: " + l + "/" + l1);
                    callNativeAdVideoProgressUpdate(l, l1);
                } catch (Throwable t) {
                    MiscUtils.logThrowable(t, new StringBuilder("onVideoProgressUpdate threw: "), TAG, t);
                }
            }

            // Ready is only logged; no base-class callback is fired for it.
            @Override
            public void onVideoReady() {
                TrackLog.e(TAG, "onVideoReady: ");
            }

            @Override
            public void onVideoResume() {
                try {
                    TrackLog.e(TAG, "onVideoResume: ");
                    callNativeAdVideoResume();
                } catch (Throwable t) {
                    MiscUtils.logThrowable(t, new StringBuilder("onVideoResume threw: "), TAG, t);
                }
            }

            @Override
            public void onVideoStart() {
                try {
                    TrackLog.e(TAG, "onVideoStart: ");
                    callNativeAdVideoStart();
                } catch (Throwable t) {
                    MiscUtils.logThrowable(t, new StringBuilder("onVideoStart threw: "), TAG, t);
                }
            }
        });
    }

    /**
     * Each download callback is forwarded unchanged, with its byte counts and names, to the
     * matching APK download callback.
     */
    private void setDownloadListener() {
        feedAd.setFeedDownloadAdListener(new UMTFeedDownloadAdListener() {
            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                try {
                    TrackLog.e(TAG, "onDownloadActive: totalBytes:" + totalBytes + " currBytes:" + currBytes + " fileName:" + fileName + " appName:" + appName);
                    callNativeAdAPKDownloadActive(totalBytes, currBytes, fileName, appName);
                } catch (Throwable t) {
                    MiscUtils.logThrowable(t, new StringBuilder("onDownloadActive threw: "), TAG, t);
                }
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                try {
                    TrackLog.e(TAG, "onDownloadFailed: totalBytes:" + totalBytes + " currBytes:" + currBytes + " fileName:" + fileName + " appName:" + appName);
                    callNativeAdAPKDownloadFailed(totalBytes, currBytes, fileName, appName);
                } catch (Throwable t) {
                    MiscUtils.logThrowable(t, new StringBuilder("onDownloadFailed threw: "), TAG, t);
                }
            }

            @Override
            public void onDownloadFinish(long totalBytes, String fileName, String appName) {
                try {
                    TrackLog.e(TAG, "onDownloadFinish: totalBytes:" + totalBytes + " fileName:" + fileName + " appName:" + appName);
                    callNativeAdAPKDownloadFinished(totalBytes, fileName, appName);
                } catch (Throwable t) {
                    MiscUtils.logThrowable(t, new StringBuilder("onDownloadFinish threw: "), TAG, t);
                }
            }

            @Override
            public void onDownloadPause(long totalBytes, long currBytes, String fileName, String appName) {
                try {
                    TrackLog.e(TAG, "onDownloadPause: totalBytes:" + totalBytes + " currBytes:" + currBytes + " fileName:" + fileName + " appName:" + appName);
                    callNativeAdAPKDownloadPaused(totalBytes, currBytes, fileName, appName);
                } catch (Throwable t) {
                    MiscUtils.logThrowable(t, new StringBuilder("onDownloadPause threw: "), TAG, t);
                }
            }

            @Override
            public void onIdle() {
                try {
                    TrackLog.e(TAG, "onDownloadIdle: ");
                    callNativeAdAPKDownloadIdle();
                } catch (Throwable t) {
                    MiscUtils.logThrowable(t, new StringBuilder("onIdle threw: "), TAG, t);
                }
            }

            @Override
            public void onInstall(String fileName, String appName) {
                try {
                    TrackLog.e(TAG, "onInstall: fileName:" + fileName + " appName:" + appName);
                    callNativeAdAPKDownloadInstalled(fileName, appName);
                } catch (Throwable t) {
                    MiscUtils.logThrowable(t, new StringBuilder("onInstall threw: "), TAG, t);
                }
            }
        });
    }

    /**
     * Routes click, show, show-error and dismiss events to the base class.
     */
    private void setEventListener() {
        feedAd.setFeedEventListener(new UMTFeedEventListener() {
            @Override
            public void onAdClick() {
                try {
                    TrackLog.e(TAG, "onAdClick: ");
                    callNativeAdClick();
                } catch (Throwable t) {
                    MiscUtils.logThrowable(t, new StringBuilder("onAdClick threw: "), TAG, t);
                }
            }

            @Override
            public void onAdDismiss() {
                try {
                    TrackLog.e(TAG, "onAdDismiss: ");
                    // A dismiss is reported as a dislike selection at position 0 with a fixed
                    // label and the enforce flag set to true.
                    callNativeAdDislikeSelect(0, "关闭", true);
                } catch (Throwable t) {
                    MiscUtils.logThrowable(t, new StringBuilder("onAdDismiss threw: "), TAG, t);
                }
            }

            @Override
            public void onAdShow() {
                try {
                    TrackLog.e(TAG, "onAdShow: ");
                    callNativeAdShow();
                } catch (Throwable t) {
                    MiscUtils.logThrowable(t, new StringBuilder("onAdShow threw: "), TAG, t);
                }
            }

            @Override
            public void onShowError(UMTErrorInfo umtErrorInfo) {
                try {
                    TrackLog.e(TAG, "onShowError: " + (umtErrorInfo != null ? umtErrorInfo.getMsg() : ""));
                    // A null error info yields an empty code and an empty message.
                    callNativeAdShowError(new WMAdapterError(TBError.ERROR_ADN_SHOW.getErrorCode(), umtErrorInfo != null ? umtErrorInfo.getCode() : "", umtErrorInfo != null ? umtErrorInfo.getMsg() : ""));
                } catch (Throwable t) {
                    MiscUtils.logThrowable(t, new StringBuilder("onShowError threw: "), TAG, t);
                }
            }
        });
    }

    /**
     * Maps the dislike dialog's show, cancel and select events to the base class dislike
     * callbacks.
     */
    private void setDislikeListener() {
        feedAd.setDislikeInteractionListener(new UMTDislikeListener() {
            @Override
            public void onCancel() {
                try {
                    TrackLog.e(TAG, "onDislikeCancel: ");
                    callNativeAdDislikeDismiss();
                } catch (Throwable t) {
                    MiscUtils.logThrowable(t, new StringBuilder("onDislikeCancel threw: "), TAG, t);
                }
            }

            @Override
            public void onSelected(int position, String value, int enforce) {
                try {
                    TrackLog.e(TAG, "onDislikeSelected: position:" + position + " value:" + value + " enforce:" + enforce);
                    // Only an enforce value of exactly 1 becomes true; 0, 2 or any other value
                    // becomes false.
                    callNativeAdDislikeSelect(position, value, enforce == 1);
                } catch (Throwable t) {
                    MiscUtils.logThrowable(t, new StringBuilder("onDislikeSelected threw: "), TAG, t);
                }
            }

            @Override
            public void onShow() {
                try {
                    TrackLog.e(TAG, "onDislikeShow: ");
                    callNativeAdDislikeShow();
                } catch (Throwable t) {
                    MiscUtils.logThrowable(t, new StringBuilder("onDislikeShow threw: "), TAG, t);
                }
            }
        });
    }

    /**
     * Does nothing for a null view or for a parent that is not a ViewGroup.
     */
    private void dettechFromParent(View view) {
        if (view == null) return;
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
