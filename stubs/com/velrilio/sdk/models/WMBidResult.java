// Stand-in for the ToBid mediation SDK's bid outcome, handed to adapters after an auction.
package com.velrilio.sdk.models;

public class WMBidResult {
    public enum LoseReason {
        BID_FAIL, TIMEOUT, LOW_FLOOR_PRICE, FILTER_MATERIAL, CACHE_EXPIRED, OTHER
    }

    public boolean isWin;
    public String winEcpm;
    public String lossEcpm;
    public int adn;
    public String adTitle;
    public String adUserName;
    public LoseReason loseReason = LoseReason.OTHER;
    public WMRecommendWinner winnerRecommendResult;
    public WMRecommendLoser loseRecommendResult;

    @Override
    public String toString() {
        return "WMBidResult{isWin=" + isWin + ", winEcpm=" + winEcpm + ", lossEcpm=" + lossEcpm + ", adn=" + adn
                + ", loseReason=" + loseReason + "}";
    }
}
