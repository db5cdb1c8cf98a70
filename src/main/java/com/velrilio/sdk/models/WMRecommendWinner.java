/*
 * Plain data holder that adds the second-ranked bid and waterfall eCPM and id strings to the
 * inherited winner and material fields.
 */
package com.velrilio.sdk.models;

public class WMRecommendWinner extends WMRecommendResult {

    public String bidSecondEcpm;

    public String bidSecondAdnId;

    public String waterfallSecondEcpm;

    public String waterfallSecondAdnId;

    /**
     * Every added field starts null and prints as null until assigned; the inherited fields follow
     * in the same order as the loser variant.
     */
    @Override
    public String toString() {
        return "WMRecommendWinner{" +
                "bidSecondEcpm='" + bidSecondEcpm + '\'' +
                ", bidSecondAdnId='" + bidSecondAdnId + '\'' +
                ", waterfallSecondEcpm='" + waterfallSecondEcpm + '\'' +
                ", waterfallSecondAdnId='" + waterfallSecondAdnId + '\'' +
                ", winnerEcpm='" + winnerEcpm + '\'' +
                ", winnerAdnId='" + winnerAdnId + '\'' +
                ", materialType=" + materialType +
                ", adUserName='" + adUserName + '\'' +
                ", adTitle='" + adTitle + '\'' +
                '}';
    }
}
