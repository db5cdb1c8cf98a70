// Stand-in for the UBiX (UMT) ad SDK's loaded banner: a placeholder panel; shown once attached, its click and close are reported.
package com.lantedex.api.bean;

import android.content.Context;
import android.view.ViewGroup;

import java.util.Map;
import java.util.UUID;

public final class PlaceholderBannerView extends UMTBannerView {
    private final String requestId = UUID.randomUUID().toString();
    private final UMTAdnInfo adnInfo;
    private final UMTBannerAdListener listener;
    private boolean destroyed;
    private boolean shown;
    private Map<String, String> biddingWin;
    private Map<String, String> biddingLoss;

    public PlaceholderBannerView(Context context, long ecpm, UMTBannerAdListener listener) {
        super(context);
        this.adnInfo = new UMTAdnInfo(ecpm);
        this.listener = listener;
        UMTBaseAd.fillPlaceholder(this, "Ad", "Close", v -> listener.onAdClick(), v -> {
            if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
            listener.onAdDismiss();
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (destroyed) {
            listener.onShowError(new UMTErrorInfo("-2", "ad destroyed", ""));
        } else if (!shown) {
            shown = true;
            listener.onAdShow(this);
        }
    }

    @Override
    public String getRequestId() {
        return requestId;
    }

    @Override
    public UMTAdnInfo getAdnInfo() {
        return adnInfo;
    }

    @Override
    public AdnReadyStatus isValid() {
        return destroyed ? AdnReadyStatus.ADN_NOT_READY : AdnReadyStatus.ADN_READY;
    }

    @Override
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
}
