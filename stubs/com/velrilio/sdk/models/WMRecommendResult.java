// Stand-in for the ToBid mediation SDK's auction recommendation: the winner and the ad's own details.
package com.velrilio.sdk.models;

public class WMRecommendResult {
    public String winnerEcpm;
    public String winnerAdnId;
    public int materialType;
    public String adUserName;
    public String adTitle;
}
