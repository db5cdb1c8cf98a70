// Stand-in for the UBiX (UMT) ad SDK's reward video: show puts a placeholder over the activity's content (show,
// start); when it has played (complete, reward) or earlier, its close button dismisses it.
package com.lantedex.api.bean;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class UMTRewardAd extends UMTBaseAd {
    /** How long the placeholder video plays before it completes and grants the reward. */
    public static long playMillis = 3000L;

    private final String slotId;
    private final UMTRewardAdListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());

    public UMTRewardAd(long ecpm, String slotId, UMTRewardAdListener listener) {
        super(ecpm);
        this.slotId = slotId;
        this.listener = listener;
    }

    public void show(Activity activity) {
        ViewGroup content = activity == null ? null : activity.findViewById(android.R.id.content);
        if (content == null || !markShown()) {
            listener.onVideoPlayError(new UMTErrorInfo("-2", "ad not ready", ""));
            return;
        }
        FrameLayout view = new FrameLayout(activity);
        view.setContentDescription("ad:" + slotId);
        fillPlaceholder(view, null, "Close", v -> listener.onAdClick(this), v -> {
            main.removeCallbacksAndMessages(null);
            content.removeView(view);
            listener.onAdDismiss(this);
        });
        content.addView(view, new ViewGroup.LayoutParams(-1, -1));
        listener.onAdShow(this);
        listener.onVideoPlayStart();
        main.postDelayed(() -> {
            listener.onVideoPlayComplete();
            listener.onRewardVerify();
        }, playMillis);
    }

    @Override
    public void destroy() {
        super.destroy();
        main.removeCallbacksAndMessages(null);
    }
}
