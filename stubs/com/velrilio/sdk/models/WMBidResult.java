// Stand-in for the ToBid mediation SDK's bid outcome, handed to adapters after an auction.
package com.velrilio.sdk.models;

public class WMBidResult {
    public enum LoseReason {
        BID_FAIL, NO_FILL, TIMEOUT, LOW_FLOOR_PRICE, FILTER_MATERIAL, CACHE_EXPIRED, OTHER
    }

    public boolean isWin;
    public String winEcpm;
    public String lossEcpm;
    public int adn;
    public String currency;
    /** The winner's bidding type, as the networks' loss reports name it. */
    public int bidType;
    public String adTitle;
    public String adUserName;
    public LoseReason loseReason = LoseReason.OTHER;
    public WMRecommendWinner winnerRecommendResult;
    public WMRecommendLoser loseRecommendResult;

    /**
     * The name a network's bidding report uses for the winning network: the winner's channel id
     * as text, or "other" when it is unknown (0). The network asking is given by its own id.
     */
    public static String getAdnName(int askingChannelId, int winnerChannelId) {
        return winnerChannelId == 0 ? "other" : String.valueOf(winnerChannelId);
    }

    /** The winner's bidding type as text for the network asking (by its own channel id). */
    public static String getBidType(int askingChannelId, int winnerBidType) {
        return String.valueOf(winnerBidType);
    }

    @Override
    public String toString() {
        return "WMBidResult{isWin=" + isWin + ", winEcpm=" + winEcpm + ", lossEcpm=" + lossEcpm + ", adn=" + adn
                + ", loseReason=" + loseReason + "}";
    }
}
