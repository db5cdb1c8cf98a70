/*
 * Connects a custom native-ad slot of the bidding SDK to the UMT feed-ad loader. loadAd reads an
 * optional width and height from localExtra and the placementId from serverExtra, then requests
 * feed ads through UMTSDK. Its listener wraps each returned ad as an express or a non-express
 * native ad object. When the bidding type is 1 it reports a bid price taken from the first ad, and
 * then it reports load success. The two lists are the shared state: isReady, isExpressRender,
 * notifyBiddingResult and getFirstNativeAd all read their first element, and destroyAd destroys
 * every feed ad and clears both lists. Each failure in loadAd is reported through failLoad.
 */
package com.lantedex.network.custom.tobid;

import android.content.Context;

import com.ft.sdk.garble.utils.TrackLog;
import com.lantedex.UMTSDK;
import com.lantedex.api.UMTAdConfig;
import com.lantedex.api.bean.AdnReadyStatus;
import com.lantedex.api.bean.UMTErrorInfo;
import com.lantedex.api.bean.UMTFeedAd;
import com.lantedex.api.bean.UMTFeedAdListener;
import com.lantedex.api.bean.UMTFeedAdSession;
import com.velrilio.sdk.base.TBError;
import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.custom.WMCustomNativeAdData;
import com.velrilio.sdk.custom.WMCustomNativeAdapter;
import com.velrilio.sdk.models.BidPrice;
import com.velrilio.sdk.models.WMBidResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UMTCustomToBidNativeAdapter extends WMCustomNativeAdapter {
    private final String TAG = UMTCustomToBidNativeAdapter.class.getSimpleName();
    /**
     * Holds one wrapper per loaded feed ad, in the same order as mFeedAdList, so index 0 of both
     * lists is the same ad; it stays null until a non-empty load and is null again after
     * destroyAd.
     */
    private List<WMCustomNativeAdData> mNativeAdList;
    private List<UMTFeedAd> mFeedAdList;

    @Override
    public void loadAd(final Context context, Map<String, Object> localExtra, Map<String, Object> serverExtra) {
        try {

            // These defaults remain when localExtra is null, when a value is "0", or when parsing
            // throws; for example, width "360" with height "abc" leaves width 340 and height 0,
            // because the height parse throws before the width is assigned.
            float expressViewWidth = 340;
            float expressViewHeight = 0;
            try {

                if (null != localExtra) {
                    // width is only applied once both sizes parsed successfully
                    float parsedWidth = 340;
                    Object wm_width = localExtra.get("ad_key_width");
                    // The "0" check compares string forms, so an Integer 0 or "0" is skipped but
                    // "0.0" is still parsed.
                    if (null != wm_width && !"0".equals(String.valueOf(wm_width))) {
                        parsedWidth = Float.parseFloat(String.valueOf(wm_width));
                    }
                    Object wm_height = localExtra.get("ad_key_height");
                    if (null != wm_height && !"0".equals(String.valueOf(wm_height))) {
                        expressViewHeight = Float.parseFloat(String.valueOf(wm_height));
                    }
                    expressViewWidth = parsedWidth;
                }
            } catch (Throwable e) {
                TrackLog.e(TAG, "expressViewWidth:" + e.getMessage());
            }

            // A non-String or missing placementId, or a null serverExtra, throws here; the outer
            // catch turns that into failLoad("-1", ...).
            String placementId = (String) serverExtra.get("placementId");
            UMTAdConfig adConfig = new UMTAdConfig.Builder()
                    .setSlotId(placementId)
                    .setWidth((int) expressViewWidth)
                    .setHeight((int) expressViewHeight)
                    .build();

            UMTSDK.createAdLoader().loadFeedAd(context, adConfig, new UMTFeedAdListener() {


                @Override
                public void onAdLoaded(List<UMTFeedAd> list) {
                    try {
                        TrackLog.e(TAG, "onAdLoaded: size=" + (list != null ? list.size() : "null"));
                        if (list != null && !list.isEmpty()) {
                            // Stores the list the loader returned, not a copy.
                            mFeedAdList = list;
                            mNativeAdList = new ArrayList<>();
                            for (UMTFeedAd feedAd : list) {
                                // Only express wrappers also receive the channel id.
                                if (feedAd.isExpressAd()) {
                                    UMTCustomToBidNativeExpressAd nativeAd = new UMTCustomToBidNativeExpressAd();
                                    nativeAd.init(feedAd, context, getChannelId(), UMTCustomToBidNativeAdapter.this);
                                    mNativeAdList.add(nativeAd);
                                } else {
                                    UMTCustomToBidNativeAd nativeAd = new UMTCustomToBidNativeAd();
                                    nativeAd.init(feedAd, context, UMTCustomToBidNativeAdapter.this);
                                    mNativeAdList.add(nativeAd);
                                }
                            }
                            if (!mNativeAdList.isEmpty()) {
                                //竞价类型
                                if (getBiddingType() == 1) {
                                    // The bid price comes from the first ad's ecpm alone, as a
                                    // decimal string (an ecpm of 1500 becomes "1500"), and it is
                                    // reported before callLoadSuccess.
                                    UMTFeedAd umtFeedAd = mFeedAdList.get(0);
                                    long ecpm = umtFeedAd.getAdnInfo().getEcpm();
                                    callLoadBiddingSuccess(new BidPrice(String.valueOf(ecpm)));
                                }
                            }

                            callLoadSuccess(mNativeAdList);
                        } else {
                            // A null or empty result counts as a load failure with adapter code
                            // "-1".
                            failLoad("-1", "no feed ad loaded");
                        }
                    } catch (Throwable ex) {
                        TrackLog.e(TAG, ex.getMessage());
                        // Exceptions thrown while wrapping or pricing the ads become a load
                        // failure with code "-1" and the exception message.
                        failLoad("-1", ex.getMessage());
                    }
                }

                @Override
                public void onError(UMTErrorInfo umtErrorInfo) {
                    try {
                        TrackLog.e(TAG, "onError: " + umtErrorInfo.getCode() + ":" + umtErrorInfo.getMsg());
                        failLoad(umtErrorInfo.getCode(), umtErrorInfo.getMsg());

                    } catch (Throwable e) {
                        TrackLog.e(TAG, "onError threw: " + e.getMessage(), e);
                        failLoad("-1", "onError threw: " + e.getMessage());
                    }
                }

                @Override
                public void onAdStart(UMTFeedAdSession umtFeedAdSession) {
                    TrackLog.e(TAG, "onAdStart: ");
                }
            });


        } catch (Throwable e) {
            TrackLog.e(TAG, "Exception: " + e);
            failLoad("-1", e.getMessage());
        }
    }

    private void failLoad(String code, String msg) {
        try {
            // The UMT code and message travel inside an ERROR_ADN_LOAD error; because anything
            // callLoadFail throws is only logged, failLoad itself never throws back into the
            // listener.
            callLoadFail(new WMAdapterError(TBError.ERROR_ADN_LOAD.getErrorCode(), code, msg));
        } catch (Throwable e) {
            TrackLog.e(TAG, "callLoadFail threw: " + e.getMessage(), e);
        }
    }

    /**
     * Returns null before a successful load and after destroyAd.
     */
    public WMCustomNativeAdData getFirstNativeAd() {
        return (mNativeAdList != null && !mNativeAdList.isEmpty()) ? mNativeAdList.get(0) : null;
    }

    @Override
    public boolean isReady() {
        try {
            // Only the first ad is checked, and any status other than ADN_NOT_READY counts as
            // ready.
            return mFeedAdList != null && !mFeedAdList.isEmpty() && mFeedAdList.get(0).isValid() != AdnReadyStatus.ADN_NOT_READY;
        } catch (Throwable e) {
            TrackLog.e(TAG, "isReady threw: " + e.getMessage(), e);
            return false;
        }
    }

    @Override
    public boolean isExpressRender() {
        try {
            if (mNativeAdList != null && !mNativeAdList.isEmpty()) {
                WMCustomNativeAdData ad = mNativeAdList.get(0);
                // The render mode follows the first ad's inner data; an empty list or any
                // exception falls through to false.
                return ad.getInnerData().isExpressAd();
            }
        } catch (Throwable e) {
            // ignore
        }
        return false;
    }

    @Override
    public void notifyBiddingResult(WMBidResult result) {
        try {
            TrackLog.e(TAG, "handleBiddingResult biddingType=" + getBiddingType() + ", Ad != null =>" + (mFeedAdList != null && !mFeedAdList.isEmpty()) + ", " + (result != null ? result.toString() : "null"));
            // Without a loaded ad, for example after destroyAd, the bidding result is only logged
            // and is not forwarded.
            if (mFeedAdList != null && !mFeedAdList.isEmpty()) {
                BiddingUtils.handleBiddingResult(result, getBiddingType(), mFeedAdList.get(0));
            }
        } catch (Throwable e) {
            TrackLog.e(TAG, "notifyBiddingResult threw: " + e.getMessage(), e);
        }
    }

    @Override
    public void destroyAd() {
        try {
            TrackLog.e(TAG, "destroyAd: ");
            if (mFeedAdList != null) {
                for (UMTFeedAd feedAd : mFeedAdList) {
                    feedAd.destroy();
                }
            }
            // Clearing both references makes isReady, isExpressRender and getFirstNativeAd report
            // that nothing is loaded until the next successful load.
            mFeedAdList = null;
            mNativeAdList = null;
        } catch (Throwable e) {
            TrackLog.e(TAG, "destroyAd threw: " + e.getMessage(), e);
        }
    }
}
