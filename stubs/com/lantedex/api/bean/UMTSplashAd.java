// Stand-in for the UBiX (UMT) ad SDK's splash: a placeholder view in the container; its click and skip are reported.
package com.lantedex.api.bean;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class UMTSplashAd extends UMTBaseAd {
    /** 1 = closed by the countdown, 2 = skipped by the user. */
    private int dismissType;
    private final UMTSplashAdListener listener;

    public UMTSplashAd(long ecpm, UMTSplashAdListener listener) {
        super(ecpm);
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
        view.setBackgroundColor(Color.rgb(0x2E, 0x5E, 0xAA));
        view.setOnClickListener(v -> listener.onAdClick(this));
        TextView skip = new TextView(container.getContext());
        skip.setText("Skip");
        skip.setTag("ad_close");
        skip.setBackgroundColor(Color.rgb(0xEE, 0xEE, 0xEE));
        skip.setOnClickListener(v -> {
            dismissType = 2;
            container.removeView(view);
            listener.onAdDismiss(this);
        });
        view.addView(skip, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        container.addView(view, new ViewGroup.LayoutParams(-1, -1));
        listener.onAdShow(this);
    }
}
