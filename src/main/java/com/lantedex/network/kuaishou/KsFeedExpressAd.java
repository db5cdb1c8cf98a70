/*
 * Wraps one template feed ad as a framework feed bean. init stores the ad, applies sound and
 * auto-play settings, and connects the SDK's interaction listener to the framework's click, show
 * and dismiss callbacks. renderView needs init to have run, because it uses the stored ad without
 * a null check. A successful render registers the view for click tracking and reports render
 * success, and getExpressView then returns the SDK's feed view. The bean always reports itself as
 * an express ad and as ready.
 */
package com.lantedex.network.kuaishou;

import android.app.Activity;
import android.view.View;

import com.ft.sdk.FTAutoTrack;
import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.api.KsFeedAd;
import com.lantedex.api.bean.AdnReadyStatus;
import com.lantedex.api.bean.UMTFeedExtraInfo;
import com.lantedex.api.nano.ADPC;
import com.lantedex.feed.api.UMTCustomFeedAdBean;
import com.lantedex.feed.api.UMTFeedAdView;
import com.lantedex.utils.BaseUtils;

public class KsFeedExpressAd extends UMTCustomFeedAdBean {

    private static final String TAG = "KsFeedExpressAd";
    private KsFeedAd expressResponse;

    public void init(KsFeedAd expressResponse,ADPC adpc) {
        this.expressResponse = expressResponse;
        setOriginalMaterialAsync(expressResponse,adpc,material -> { });

        // Sound is on only when the mute status equals 3; every other value, including 0 and 1,
        // turns it off.
        boolean enable = getMuteStatus() == 3;
        expressResponse.setVideoSoundEnable(enable);

        // Net type 4 selects auto-play type 3; every other value, including 0, selects type 2.
        int type = 2;
        if (getVideoPlayNetType() == 4) {
            type = 3;
        }
        KsAdVideoPlayConfig videoPlayConfig = new KsAdVideoPlayConfig.Builder()
                .videoAutoPlayType(type)
                .videoSoundEnable(enable)
                .build();
        // The same sound flag is set both directly on the ad and inside the play config.
        expressResponse.setVideoPlayConfig(videoPlayConfig);

        expressResponse.setAdInteractionListener(new KsFeedAd.AdInteractionListener() {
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
            public void onDislikeClicked() {
                showLog(TAG,"onDislikeClicked");
                // A dislike reports a dislike click with -1, an empty string and 0, then a
                // dismiss.
                callDislikeClick(-1,"",0);
                callAdDismiss();
            }

            @Override
            public void onDownloadTipsDialogShow() {
                // The download-tip dialog events are only logged; no framework callback is made
                // for them.
                showLog(TAG,"onDownloadTipsDialogShow");
            }

            @Override
            public void onDownloadTipsDialogDismiss() {
                showLog(TAG,"onDownloadTipsDialogDismiss");
            }
        });
    }

    @Override
    public void setVideoMute(boolean mute) {
        showLog("setVideoMute mute:" + mute);
        if (null != expressResponse) {
            // Sound is enabled as the inverse of mute; before init the call does nothing.
            expressResponse.setVideoSoundEnable(!mute);
        }
    }

    @Override
    public void renderView() {
        showLog(TAG,"renderView");
        // The result arrives through the listener, so render success or failure is reported from
        // there and not from this method.
        expressResponse.render(new KsFeedAd.AdRenderListener() {
            @Override
            public void onAdRenderSuccess(View view) {
                // The rendered view is passed to FTAutoTrack click tracking before success is
                // reported.
                FTAutoTrack.trackViewOnClick(getClass(), view);
                showLog(TAG, "onAdRenderSuccess");
                callRenderSucc();
            }

            @Override
            public void onAdRenderFailed(int i, String s) {
                showLoge(TAG, "onAdRenderFailed" + " code:" + i + " msg:" + s);
                callRenderFail(i + "", s);
            }
        });
    }

    @Override
    public View getExpressView() {
        // The view is requested with the context from BaseUtils and not with an activity.
        return expressResponse.getFeedView(BaseUtils.getContext());
    }

    // Maps the Kuaishou material type to the SDK's material type code
    @Override
    public int getExpressAdMaterialType() {
        // Traced values: types 1 or 8 return 1, 2 returns 19, 3 or 5 return 12, and 0, any other
        // type or no ad at all return 0.
        if (expressResponse != null) {
            if (expressResponse.getMaterialType() == 1
                    || expressResponse.getMaterialType() == 8) {
                return 1;
            } else if (expressResponse.getMaterialType() == 0) {
                return 0;
            } else if (expressResponse.getMaterialType() == 2) {
                return 19;
            } else if (expressResponse.getMaterialType() == 5
                    || expressResponse.getMaterialType() == 3) {
                return 12;
            }
        }
        return 0;
    }

    @Override
    public boolean isFeedExpress() {
        return true;
    }

    @Override
    public AdnReadyStatus getReadyStatus() {
        return AdnReadyStatus.ADN_READY;
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public long getBiddingPrice() {
        // The price is the ad's eCPM only under client bidding, so an eCPM of 150 is returned as
        // 150; otherwise the result is 0.
        if(isClientBidding() && expressResponse != null){
            showLog(TAG,"price:" + expressResponse.getECPM());
            return expressResponse.getECPM();
        }
        return 0L;
    }

    @Override
    public void register(Activity activity, UMTFeedAdView feedAdView, UMTFeedExtraInfo extraInfo) {

    }
}
