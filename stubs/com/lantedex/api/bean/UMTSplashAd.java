// Stand-in for the UBiX (UMT) ad SDK's splash: a placeholder view in the container that closes itself when its
// countdown ends; its click and skip are reported.
package com.lantedex.api.bean;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class UMTSplashAd extends UMTBaseAd {
    /** How long the placeholder stays on screen before its countdown closes it. */
    public static long displayMillis = 5000L;

    /** 1 = closed by the countdown, 2 = skipped by the user. */
    private int dismissType;
    private final String slotId;
    private final UMTSplashAdListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private View view;

    public UMTSplashAd(long ecpm, String slotId, UMTSplashAdListener listener) {
        super(ecpm);
        this.slotId = slotId;
        this.listener = listener;
    }

    public int getDismissType() {
        return dismissType;
    }

    public void show(ViewGroup container) {
        if (container == null || !markShown()) {
            listener.onShowError(new UMTErrorInfo("-2", "ad not ready", ""));
            return;
        }
        FrameLayout view = new FrameLayout(container.getContext());
        this.view = view;
        view.setContentDescription("ad:" + slotId);
        fillPlaceholder(view, null, "Skip", v -> listener.onAdClick(this), v -> dismiss(2));
        container.addView(view, new ViewGroup.LayoutParams(-1, -1));
        listener.onAdShow(this);
        main.postDelayed(() -> dismiss(1), displayMillis);
    }

    private void dismiss(int type) {
        if (view == null) return;
        dismissType = type;
        destroy();
        listener.onAdDismiss(this);
    }

    /** Stops the countdown and takes the view out of its container. */
    @Override
    public void destroy() {
        super.destroy();
        main.removeCallbacksAndMessages(null);
        if (view != null && view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        view = null;
    }
}
