/*
 * Adapts one UMT feed ad to the host SDK's custom native ad contract as an express ad, where the
 * UMT side draws the creative into its own view. init stores the feed ad, builds a UMTFeedAdView
 * from the given context and attaches five UMT listeners, each forwarding its event to the
 * matching inherited callNativeAd* method. render asks the feed ad to draw and registers it
 * against that view; a successful render hands the view to the host. Queries through getInnerData
 * and video control calls read the same feedAd and feedAdView fields, so init must run before
 * either is used.
 */
package com.lantedex.network.custom.tobid;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.ft.sdk.garble.utils.TrackLog;
import com.lantedex.api.bean.UMTDislikeListener;
import com.lantedex.api.bean.UMTErrorInfo;
import com.lantedex.api.bean.UMTFeedAd;
import com.lantedex.api.bean.UMTFeedDownloadAdListener;
import com.lantedex.api.bean.UMTFeedEventListener;
import com.lantedex.api.bean.UMTFeedRenderListener;
import com.lantedex.api.bean.UMTFeedVideoAdListener;
import com.lantedex.feed.api.UMTFeedAdView;
import com.velrilio.sdk.base.TBError;
import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.core.api.ad.feed.WMNativeAdInnerData;
import com.velrilio.sdk.custom.WMCustomNativeAdData;
import com.velrilio.sdk.custom.WMCustomNativeAdapter;

import java.util.Collections;
import java.util.List;

/**
 * One instance wraps exactly one UMT feed ad; the public no-argument constructor leaves it empty
 * until init is called.
 */
public class UMTCustomToBidNativeExpressAd extends WMCustomNativeAdData {

    private final String TAG = UMTCustomToBidNativeExpressAd.class.getSimpleName();
    /**
     * Set by init; methods that may run before init, such as destroy and the video controls, check
     * it for null first.
     */
    private UMTFeedAd feedAd;
    /**
     * View the UMT ad renders into; it is what the host receives on render success and from
     * getExpressAdView.
     */
    private UMTFeedAdView feedAdView;
    /**
     * Network id kept only so getNetworkId can report it.
     */
    private int adnId;

    public UMTCustomToBidNativeExpressAd() {
    }

    /**
     * Precondition: feedAd must be non-null, because each listener setter calls a method on it
     * straight away and would throw otherwise.
     */
    public void init(UMTFeedAd feedAd, Context context, int adnId, WMCustomNativeAdapter adapter) {
        this.feedAd = feedAd;
        this.feedAdView = new UMTFeedAdView(context);
        this.adnId = adnId;
        // The fields above are assigned first because the listener bodies read feedAd, feedAdView
        // and adnId when their events arrive.
        setVideoListener();
        setRenderListener();
        setEventListener();
        setDownloadListener();
        setDislikeListener();
    }

    /**
     * Each UMT dislike event is forwarded to the inherited dislike callback of the same kind.
     * Exceptions are caught and logged so that a failure during forwarding does not propagate back
     * into the code that fired the event.
     */
    private void setDislikeListener() {
        feedAd.setDislikeInteractionListener(new UMTDislikeListener() {
            @Override
            public void onShow() {
                try {
                    TrackLog.e(TAG, "onDislikeShow: ");
                    callNativeAdDislikeShow();
                } catch (Throwable e) {
                    TrackLog.e(TAG, "onDislikeShow threw: " + e, e);
                }
            }

            @Override
            public void onSelected(int pos, String value, int enforce) {
                try {
                    TrackLog.e(TAG, "onDislikeSelected: position:" + pos + " value:" + value + " enforce:" + enforce);
                    // UMT reports enforce as an int, and only the value 1 becomes true for the
                    // host; 0, 2 or any other value gives false.
                    callNativeAdDislikeSelect(pos, value, enforce == 1);
                } catch (Throwable e) {
                    TrackLog.e(TAG, "onDislikeSelected threw: " + e, e);
                }
            }

            @Override
            public void onCancel() {
                try {
                    TrackLog.e(TAG, "onDislikeCancel: ");
                    callNativeAdDislikeDismiss();
                } catch (Throwable e) {
                    TrackLog.e(TAG, "onDislikeCancel threw: " + e, e);
                }
            }
        });
    }

    /**
     * Relays each APK download state (idle, active, paused, failed, finished, installed) with its
     * byte counts and names passed through unchanged. onDownloadFinish and onInstall carry no
     * currBytes, so only the fields they receive are forwarded.
     */
    private void setDownloadListener() {
        feedAd.setFeedDownloadAdListener(new UMTFeedDownloadAdListener() {
            @Override
            public void onIdle() {
                try {
                    TrackLog.e(TAG, "onDownloadIdle: ");
                    callNativeAdAPKDownloadIdle();
                } catch (Throwable e) {
                    TrackLog.e(TAG, "onIdle threw: " + e, e);
                }
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                try {
                    TrackLog.e(TAG, "onDownloadActive: totalBytes:" + totalBytes + " currBytes:" + currBytes + " fileName:" + fileName + " appName:" + appName);
                    callNativeAdAPKDownloadActive(totalBytes, currBytes, fileName, appName);
                } catch (Throwable e) {
                    TrackLog.e(TAG, "onDownloadActive threw: " + e, e);
                }
            }

            @Override
            public void onDownloadPause(long totalBytes, long currBytes, String fileName, String appName) {
                try {
                    TrackLog.e(TAG, "onDownloadPause: totalBytes:" + totalBytes + " currBytes:" + currBytes + " fileName:" + fileName + " appName:" + appName);
                    callNativeAdAPKDownloadPaused(totalBytes, currBytes, fileName, appName);
                } catch (Throwable e) {
                    TrackLog.e(TAG, "onDownloadPause threw: " + e, e);
                }
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                try {
                    TrackLog.e(TAG, "onDownloadFailed: totalBytes:" + totalBytes + " currBytes:" + currBytes + " fileName:" + fileName + " appName:" + appName);
                    callNativeAdAPKDownloadFailed(totalBytes, currBytes, fileName, appName);
                } catch (Throwable e) {
                    TrackLog.e(TAG, "onDownloadFailed threw: " + e, e);
                }
            }

            @Override
            public void onDownloadFinish(long totalBytes, String fileName, String appName) {
                try {
                    TrackLog.e(TAG, "onDownloadFinish: totalBytes:" + totalBytes + " fileName:" + fileName + " appName:" + appName);
                    callNativeAdAPKDownloadFinished(totalBytes, fileName, appName);
                } catch (Throwable e) {
                    TrackLog.e(TAG, "onDownloadFinish threw: " + e, e);
                }
            }

            @Override
            public void onInstall(String fileName, String appName) {
                try {
                    TrackLog.e(TAG, "onInstall: fileName:" + fileName + " appName:" + appName);
                    callNativeAdAPKDownloadInstalled(fileName, appName);
                } catch (Throwable e) {
                    TrackLog.e(TAG, "onInstall threw: " + e, e);
                }
            }
        });
    }

    /**
     * Relays show, click, dismiss and show error events to the host. Dismiss has no separate host
     * callback here and is remapped into a dislike selection.
     */
    private void setEventListener() {
        feedAd.setFeedEventListener(new UMTFeedEventListener() {
            @Override
            public void onAdShow() {
                try {
                    TrackLog.e(TAG, "onAdShow: ");
                    callNativeAdShow();
                } catch (Throwable e) {
                    TrackLog.e(TAG, "onAdShow threw: " + e, e);
                }

            }

            @Override
            public void onAdClick() {
                try {
                    TrackLog.e(TAG, "onAdClick: ");
                    callNativeAdClick();
                } catch (Throwable e) {
                    TrackLog.e(TAG, "onAdClick threw: " + e, e);
                }

            }

            @Override
            public void onAdDismiss() {
                try {
                    TrackLog.e(TAG, "onAdDismiss: ");
                    // A plain dismiss is reported as a dislike choice at position 0 with a fixed
                    // text and enforce true, so the host handles it like a forced close.
                    callNativeAdDislikeSelect(0, "关闭", true);
                } catch (Throwable e) {
                    TrackLog.e(TAG, "onAdDismiss threw: " + e, e);
                }

            }

            @Override
            public void onShowError(UMTErrorInfo errorInfo) {
                try {
                    TrackLog.e(TAG, "onShowError: " + (errorInfo != null ? errorInfo.getMsg() : ""));
                    // The host error code is always ERROR_ADN_SHOW. The UMT code and message
                    // travel as the two text fields and become empty strings when errorInfo is
                    // null.
                    callNativeAdShowError(new WMAdapterError(TBError.ERROR_ADN_SHOW.getErrorCode(), errorInfo != null ? errorInfo.getCode() : "", errorInfo != null ? errorInfo.getMsg() : ""));
                } catch (Throwable e) {
                    TrackLog.e(TAG, "onShowError threw: " + e, e);
                }

            }
        });
    }

    private void setRenderListener() {
        feedAd.setFeedExpressRenderListener(new UMTFeedRenderListener() {
            @Override
            public void onAdRenderSucc() {
                try {
                    TrackLog.e(TAG, "onAdRenderSucc: ");
                    // Hands the host the view the ad drew into. The two size arguments are passed
                    // as 0, so no measured width or height comes from this path.
                    callNativeAdRenderSuccess(feedAdView, 0, 0);
                } catch (Throwable e) {
                    TrackLog.e(TAG, "onAdRenderSucc threw: " + e, e);
                }

            }

            @Override
            public void onAdRenderFail(UMTErrorInfo errorInfo) {
                try {
                    TrackLog.e(TAG, "onAdRenderFail: " + (errorInfo != null ? errorInfo.getMsg() : ""));
                    // A render failure is reported through the show error callback with the same
                    // code mapping as onShowError, because no separate render failure call is made
                    // here.
                    callNativeAdShowError(new WMAdapterError(TBError.ERROR_ADN_SHOW.getErrorCode(), errorInfo != null ? errorInfo.getCode() : "", errorInfo != null ? errorInfo.getMsg() : ""));
                } catch (Throwable e) {
                    TrackLog.e(TAG, "onAdRenderFail threw: " + e, e);
                }

            }
        });
    }

    private void setVideoListener() {
        feedAd.setFeedVideoAdListener(new UMTFeedVideoAdListener() {
            @Override
            public void onVideoLoaded() {
                try {
                    TrackLog.e(TAG, "onVideoLoaded: ");
                    callNativeAdVideoLoad();
                } catch (Throwable e) {
                    TrackLog.e(TAG, "onVideoLoaded threw: " + e, e);
                }

            }

            @Override
            public void onVideoReady() {
                // Only logged; this event has no host callback and, unlike the others, is not
                // wrapped in try/catch.
                TrackLog.e(TAG, "onVideoReady: ");
            }

            @Override
            public void onVideoStart() {
                try {

                    TrackLog.e(TAG, "onVideoStart: ");
                    callNativeAdVideoStart();
                } catch (Throwable e) {
                    TrackLog.e(TAG, "onVideoStart threw: " + e, e);
                }

            }

            @Override
            public void onVideoPause() {
                try {

                    TrackLog.e(TAG, "onVideoPause: ");
                    callNativeAdVideoPause();
                } catch (Throwable e) {
                    TrackLog.e(TAG, "onVideoPause threw: " + e, e);
                }

            }

            @Override
            public void onVideoProgressUpdate(long current, long duration) {
                try {
                    TrackLog.e(TAG, "onVideoProgressUpdate: " + current + "/" + duration);
                    callNativeAdVideoProgressUpdate(current, duration);
                } catch (Throwable e) {
                    TrackLog.e(TAG, "onVideoProgressUpdate threw: " + e, e);
                }

            }

            @Override
            public void onVideoResume() {
                try {

                    TrackLog.e(TAG, "onVideoResume: ");
                    callNativeAdVideoResume();
                } catch (Throwable e) {
                    TrackLog.e(TAG, "onVideoResume threw: " + e, e);
                }

            }

            @Override
            public void onVideoFinish() {
                try {
                    TrackLog.e(TAG, "onVideoFinish: ");
                    callNativeAdVideoCompleted();
                } catch (Throwable e) {
                    TrackLog.e(TAG, "onVideoFinish threw: " + e, e);
                }

            }

            @Override
            public void onVideoError(UMTErrorInfo errorInfo) {
                try {
                    TrackLog.e(TAG, "onVideoError: " + (errorInfo != null ? errorInfo.getCode() + ":" + errorInfo.getMsg() : ""));
                    // Unlike the show errors, a null errorInfo yields the message "onVideoError"
                    // rather than an empty string, so the host still receives a non-empty
                    // description.
                    callNativeAdVideoError(new WMAdapterError(TBError.ERROR_ADN_SHOW.getErrorCode(), errorInfo != null ? errorInfo.getCode() : "", errorInfo != null ? errorInfo.getMsg() : "onVideoError"));
                } catch (Throwable e) {
                    TrackLog.e(TAG, "onVideoError threw: " + e, e);
                }

            }
        });
    }

    /**
     * Left empty because render registers feedAdView with the feed ad, and this express ad uses no
     * host-supplied views for clicks.
     */
    @Override
    public void bindViewForInteraction(Context context, View view, List<View> list, List<View> list1, View view1) {

        //do nothing
    }

    @Override
    public void render() {
        TrackLog.e(TAG, "render ");
        try {
            // Drawing is requested before registration. The render listener later reports success
            // with feedAdView or reports failure through the show error path.
            feedAd.render();
            Context context = feedAdView.getContext();
            Activity activity = null;
            if (context instanceof Activity) {
                activity = (Activity) context;
            }
            // The activity is taken from feedAdView's context, which is the context passed to
            // init. If that context is not an Activity, null is passed instead.
            feedAd.register(activity, feedAdView,null,null);
        } catch (Throwable e) {
            // Only the exception message is logged, not the stack trace, and no error callback is
            // fired. A failed render then reaches the host only if UMT itself calls
            // onAdRenderFail.
            TrackLog.e(TAG, "render error: " + e.getMessage());
        }
    }

    @Override
    public void destroy() {
        try {
            // Safe to call before init or more than once as far as this class goes. feedAd is not
            // cleared, so later calls still reach the UMT object.
            if (feedAd != null) {
                feedAd.destroy();
            }
        } catch (Throwable e) {
            TrackLog.e(TAG, "destroy threw: " + e, e);
        }

    }

    @Override
    public WMNativeAdInnerData getInnerData() {
        // A fresh anonymous object is built on each call and reads feedAd and feedAdView live
        // rather than keeping a snapshot. The text, image URL, icon and logo fields are empty, an
        // empty list or null, because an express ad supplies no material for the host to lay out.
        return new WMNativeAdInnerData() {
            @Override
            public String getTitle() {
                return "";
            }

            @Override
            public String getDesc() {
                return "";
            }

            @Override
            public String getCTAText() {
                return "";
            }

            @Override
            public List<String> getImageUrlList() {
                return Collections.EMPTY_LIST;
            }

            @Override
            public String getIconUrl() {
                return "";
            }

            @Override
            public Bitmap getAdLogo() {
                return null;
            }

            @Override
            public int getInteractionType() {
                // Maps the UMT material interaction type to the host value: 1 gives 1, 4 gives 2,
                // and any other value, a null feedAd or a null material gives 0. For example, a
                // material type of 4 returns 2. getMaterial is called anew for each check.
                if (feedAd != null) {
                    if (feedAd.getMaterial() != null) {
                        if (feedAd.getMaterial().getInteractionType() == 1)
                            return 1;
                        else if (feedAd.getMaterial().getInteractionType() == 4)
                            return 2;
                    }
                }
                return 0;
            }

            @Override
            public boolean isNativeDrawAd() {
                return false;
            }

            @Override
            public boolean isExpressAd() {
                return true;
            }

            @Override
            public View getExpressAdView() {
                // The same view instance for the whole lifetime of this wrapper, whether or not
                // rendering has finished.
                return feedAdView;
            }

            // Returns the id given to init, or 0 if init was never called.
            public int getNetworkId() {
                return adnId;
            }

            @Override
            public int getAdPatternType() {
                // Maps the UMT express material type to a host pattern value: 1 gives 4, 10 gives
                // 1, 11 gives 2, 12 gives 3, and any unlisted type also gives 2. For example, type
                // 12 returns 3. Only a null feedAd yields 0.
                if (feedAd == null)
                    return 0;
                int type = feedAd.getExpressAdMaterialType();
                switch (type) {
                    case 1:
                        return 4;
                    case 10:
                        return 1;
                    case 11:
                        return 2;
                    case 12:
                        return 3;
                    default:
                        return 2;
                }
            }
        };
    }

    @Override
    public Object getOriginNativeAdData() {
        // Exposes the wrapped UMT object itself, which is null before init.
        return feedAd;
    }

    @Override
    public void bindImageViews(Context context, List<ImageView> list, int i) {
        // do nothing
    }

    /**
     * This method and the four video controls below follow one pattern: delegate to feedAd when it
     * is set and log any thrown error, so a call before init or a UMT failure never reaches the
     * caller.
     */
    @Override
    public void startVideo() {
        try {
            if (feedAd != null) {
                feedAd.startVideo();
            }
        } catch (Throwable e) {
            TrackLog.e(TAG, "startVideo threw: " + e, e);
        }

    }

    @Override
    public void resumeVideo() {
        try {
            if (feedAd != null) {
                feedAd.resumeVideo();
            }
        } catch (Throwable e) {
            TrackLog.e(TAG, "resumeVideo threw: " + e, e);
        }

    }

    @Override
    public void pauseVideo() {
        try {
            if (feedAd != null) {
                feedAd.pauseVideo();
            }
        } catch (Throwable e) {
            TrackLog.e(TAG, "pauseVideo threw: " + e, e);
        }

    }

    @Override
    public void setVideoMute(boolean mute) {
        try {
            if (feedAd != null) {
                feedAd.setVideoMute(mute);
            }
        } catch (Throwable e) {
            TrackLog.e(TAG, "setVideoMute threw: " + e, e);
        }

    }

    @Override
    public void stopVideo() {
        try {
            if (feedAd != null) {
                feedAd.stopVideo();
            }
        } catch (Throwable e) {
            TrackLog.e(TAG, "stopVideo threw: " + e, e);
        }

    }
}
