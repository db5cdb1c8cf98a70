// Stand-in for the UBiX (UMT) ad SDK's loaded ad: validity, price and the bidding feedback it heard.
package com.lantedex.api.bean;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Map;

public abstract class UMTBaseAd implements UMTBiddingFeedBack {
    private final UMTAdnInfo adnInfo;
    private boolean destroyed;
    private boolean shown;
    private Map<String, String> biddingWin;
    private Map<String, String> biddingLoss;

    protected UMTBaseAd(long ecpm) {
        this.adnInfo = new UMTAdnInfo(ecpm);
    }

    public UMTAdnInfo getAdnInfo() {
        return adnInfo;
    }

    public AdnReadyStatus isValid() {
        return destroyed || shown ? AdnReadyStatus.ADN_NOT_READY : AdnReadyStatus.ADN_READY;
    }

    protected final boolean markShown() {
        if (destroyed || shown) return false;
        shown = true;
        return true;
    }

    public void destroy() {
        destroyed = true;
    }

    @Override
    public void notifyBiddingWin(Map<String, String> ext) {
        biddingWin = ext;
    }

    @Override
    public void notifyBiddingLoss(Map<String, String> ext) {
        biddingLoss = ext;
    }

    public Map<String, String> getBiddingWin() {
        return biddingWin;
    }

    public Map<String, String> getBiddingLoss() {
        return biddingLoss;
    }

    /**
     * Fills a placeholder creative: a solid panel (its click is the ad click), a centred label when one is given,
     * and a close button (tag "ad_close") in its corner.
     */
    static void fillPlaceholder(FrameLayout panel, String label, String closeText, View.OnClickListener onClick,
            View.OnClickListener onClose) {
        panel.setBackgroundColor(Color.rgb(0x2E, 0x5E, 0xAA));
        if (label != null) {
            TextView text = new TextView(panel.getContext());
            text.setText(label);
            text.setTextColor(Color.WHITE);
            text.setGravity(Gravity.CENTER);
            panel.addView(text, new FrameLayout.LayoutParams(-1, -1));
        }
        panel.setOnClickListener(onClick);
        TextView close = new TextView(panel.getContext());
        close.setText(closeText);
        close.setTag("ad_close");
        close.setBackgroundColor(Color.rgb(0xEE, 0xEE, 0xEE));
        close.setOnClickListener(onClose);
        panel.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
    }
}
