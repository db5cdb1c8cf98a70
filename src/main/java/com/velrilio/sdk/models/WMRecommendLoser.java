/*
 * Plain data holder for a losing result that adds to the inherited winner and material fields the
 * top bid and waterfall eCPMs and ids, plus the loser's own eCPM and ids, all kept as strings.
 */
package com.velrilio.sdk.models;

public class WMRecommendLoser extends WMRecommendResult {

    /**
     * Starts as the string "0" rather than null, as does waterfallTopEcpm, so toString prints 0
     * when unset, while the id and loser fields print null.
     */
    public String bidTopEcpm = "0";

    public String bidTopAdnId;

    public String waterfallTopEcpm = "0";

    public String waterfallTopAdnId;

    public String loserEcpm;

    public String loserAdnId;

    @Override
    public String toString() {
        return "WMRecommendLoser{" +
                "bidTopEcpm='" + bidTopEcpm + '\'' +
                ", bidTopAdnId='" + bidTopAdnId + '\'' +
                ", waterfallTopEcpm='" + waterfallTopEcpm + '\'' +
                ", waterfallTopAdnId='" + waterfallTopAdnId + '\'' +
                ", loserEcpm='" + loserEcpm + '\'' +
                ", loserAdnId='" + loserAdnId + '\'' +
                ", winnerEcpm='" + winnerEcpm + '\'' +
                ", winnerAdnId='" + winnerAdnId + '\'' +
                ", materialType=" + materialType +
                ", adUserName='" + adUserName + '\'' +
                ", adTitle='" + adTitle + '\'' +
                '}';
    }
}
