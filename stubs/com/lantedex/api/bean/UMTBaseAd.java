// Stand-in for the UBiX (UMT) ad SDK's loaded ad: validity, price and the bidding feedback it heard.
package com.lantedex.api.bean;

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
}
