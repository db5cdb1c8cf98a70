// Stand-in for the Kuaishou ad SDK's reward video: showing it plays the placeholder at once (start, reward,
// end, page closed); an ad plays once.
package com.kwad.sdk.api;

import android.app.Activity;

import com.kwad.sdk.api.model.KSAdInfoData;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class KsRewardVideoAd {
    public interface RewardAdInteractionListener {
        void onAdClicked();

        void onExtraRewardVerify(int extraRewardType);

        void onPageDismiss();

        void onRewardStepVerify(int taskType, int currentTaskStatus);

        void onRewardVerify();

        void onVideoPlayEnd();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayStart();

        void onVideoSkipToEnd(long playDuration);

        void onRewardVerify(Map<String, Object> extra);
    }

    private final int ecpm;
    private final KSAdInfoData infoData;
    private RewardAdInteractionListener listener;
    private boolean played;

    KsRewardVideoAd(int ecpm, KSAdInfoData infoData) {
        this.ecpm = ecpm;
        this.infoData = infoData;
    }

    public int getECPM() {
        return ecpm;
    }

    public List<KSAdInfoData> getKSAdInfoDatas() {
        return Collections.singletonList(infoData);
    }

    public boolean isAdEnable() {
        return !played;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * No player is shown and the activity and config are ignored: every callback fires at once, in
     * order. The Kuaishou SDK instead plays the video full screen first.
     */
    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        if (played) {
            if (listener != null) listener.onVideoPlayError(-1, 0);
            return;
        }
        played = true;
        if (listener != null) {
            listener.onVideoPlayStart();
            listener.onRewardVerify();
            listener.onVideoPlayEnd();
            listener.onPageDismiss();
        }
    }
}
