/*
 * Turns the bid outcome that the mediation SDK reports for one ad into a win or loss notice on the
 * ad's UMTBiddingFeedBack, with prices, the winning network and a numeric loss reason packed into
 * a string map. handleBiddingResult is the entry point; the two lookup tables and the two private
 * helpers only serve it when it builds a loss notice. The class keeps no state beyond those
 * read-only tables, so any adapter can call it from its bidding callback.
 */
package com.lantedex.network.custom.tobid;

import android.text.TextUtils;

import com.ft.sdk.garble.utils.TrackLog;
import com.lantedex.api.bean.UMTBiddingFeedBack;
import com.velrilio.sdk.models.WMBidResult;

import java.util.HashMap;
import java.util.Map;

public class BiddingUtils {
    private static final String TAG = "BiddingUtils";
    /**
     * Maps the numeric network id in WMBidResult.adn to a readable source name sent as
     * winnerAdSource; ids not listed here fall through to the result's own user name or a
     * generated label.
     */
    static final Map<Integer, String> TOBID_ADN_SOURCE_MAP = new HashMap<Integer, String>() {{
        put(1, "MOBVISTA(Mintegral)");
        put(4, "Vungle");
        put(5, "Applovin");
        put(6, "Unityads");
        put(7, "ironSource");
        put(9, "Sigmob");
        put(11, "Admob");
        put(13, "TOUTIAO");
        put(16, "GDT");
        put(19, "KUAISHOU");
        put(20, "KLEVIN");
        put(21, "BAIDU");
        put(22, "GROMORE");
        put(27, "ADSCOPE");
        put(28, "QUMENG");
        put(29, "TAPTAP");
        put(30, "PANGLE");
        put(31, "APPLOVIN_MAX");
        put(33, "REKLAMUP");
        put(35, "美数");
        put(36, "HONOR");
        put(37, "INMOBI");
        put(38, "VIVOADN");
        put(39, "BILLOWLINK");
        put(41, "章鱼");
        put(42, "倍业");
    }};
    /**
     * Holds the subset of network ids that have a counterpart id on the feedback side; any id not
     * present yields an empty winnerADNID string rather than null.
     */
    static final Map<Integer, String> TOBID_TO_UBIDDING_ADN_MAP = new HashMap<Integer, String>() {{
      put(16, "2");
      put(19, "3");
      put(21, "4");
      put(22, "5");
      put(13, "6");
      put(28, "7");
      put(35, "10");
    }};

    /**
     * Only acts when both arguments are non-null and biddingType is 1; otherwise it returns
     * without notifying. Every failure inside is caught and logged, so a bad result never reaches
     * the caller as an exception.
     */
    public static void handleBiddingResult(WMBidResult winResult, int biddingType,UMTBiddingFeedBack biddingFeedBack) {
        if (winResult != null && biddingFeedBack != null) {
            if (biddingType == 1) {
                try {
                    Map<String, String> ext = new HashMap<>();
                    // Starts from the reported win price, which stays in place when no recommend
                    // result is attached or its parsing throws.
                    String winnerEcpm=winResult.winEcpm;
                    if(winResult.isWin){
                        try {
                            if(null!=winResult.winnerRecommendResult){
                                // Picks the second price: if one of the two candidates is empty
                                // the other is used, and if both are set the larger wins, e.g. bid
                                // "120" and waterfall "150" give "150". A non-numeric value throws
                                // in parseLong and keeps the earlier price.
                                if(TextUtils.isEmpty(winResult.winnerRecommendResult.bidSecondEcpm)){
                                    winnerEcpm=winResult.winnerRecommendResult.waterfallSecondEcpm;
                                }else if(TextUtils.isEmpty(winResult.winnerRecommendResult.waterfallSecondEcpm)){
                                    winnerEcpm=winResult.winnerRecommendResult.bidSecondEcpm;
                                }else{
                                    winnerEcpm=String.valueOf(Math.max(Long.parseLong(winResult.winnerRecommendResult.bidSecondEcpm),Long.parseLong(winResult.winnerRecommendResult.waterfallSecondEcpm)));
                                }
                            }
                        }catch(Throwable t){
                            TrackLog.e(TAG, "parse winnerRecommendResult error: "+t.getMessage());
                        }
                        // When both second prices were empty the chosen value is empty too, so the
                        // loss price fills in; if that is also empty the empty value is sent as
                        // is.
                        winnerEcpm=TextUtils.isEmpty(winnerEcpm)&&!TextUtils.isEmpty(winResult.lossEcpm)?winResult.lossEcpm:winnerEcpm;
                        ext.put("secondPriceCent",winnerEcpm);
                        biddingFeedBack.notifyBiddingWin(ext);
                    }else{
                        try {
                            if(null!=winResult.loseRecommendResult){
                                // Same rule as the win side but on the top prices, giving the
                                // price that beat this ad. This branch has no fallback to
                                // lossEcpm.
                                if(TextUtils.isEmpty(winResult.loseRecommendResult.bidTopEcpm)){
                                    winnerEcpm=winResult.loseRecommendResult.waterfallTopEcpm;
                                }else if(TextUtils.isEmpty(winResult.loseRecommendResult.waterfallTopEcpm)){
                                    winnerEcpm=winResult.loseRecommendResult.bidTopEcpm;
                                }else{
                                    winnerEcpm=String.valueOf(Math.max(Long.parseLong(winResult.loseRecommendResult.bidTopEcpm),Long.parseLong(winResult.loseRecommendResult.waterfallTopEcpm)));
                                }
                            }
                        }catch(Throwable t){
                            TrackLog.e(TAG, "parse loseRecommendResult error: "+t.getMessage());
                        }
                        ext.put("winnerPriceCent",winnerEcpm);
                        String winnerADNID=TOBID_TO_UBIDDING_ADN_MAP.get(winResult.adn);
                        ext.put("winnerADNID",null==winnerADNID?"":winnerADNID);
                        ext.put("winnerAdSource",mapWinnerAdSource(winResult));
                        ext.put("winnerAdTitle",TextUtils.isEmpty(winResult.adTitle)?"":winResult.adTitle);
                        // Translates the SDK's lose reason into the feedback code: low floor 1,
                        // bid fail 2, timeout 3, material filtered 4, cache expired 5, anything
                        // else 6.
                        int lossReason = 6;
                        switch (winResult.loseReason){
                            case BID_FAIL:
                                lossReason=2;
                                break;
                            case TIMEOUT:
                                lossReason=3;
                                break;
                            case LOW_FLOOR_PRICE:
                                lossReason=1;
                                break;
                            case FILTER_MATERIAL:
                                lossReason=4;
                                break;
                            case CACHE_EXPIRED:
                                lossReason=5;
                                break;
                            default:
                                lossReason=6;
                                break;
                        }
                        ext.put("lossReason",String.valueOf(lossReason));
                        biddingFeedBack.notifyBiddingLoss(ext);
                    }
                } catch (Throwable t) {
                    TrackLog.e(TAG, "handleBiddingResult error: "+t.getMessage());
                }
            }
        }
    }

    /**
     * Prefers the table name; an id that is missing or mapped to an empty string moves on to
     * getWinnerAdSource.
     */
    private static String mapWinnerAdSource(WMBidResult winResult) {
        String adSource=TOBID_ADN_SOURCE_MAP.get(winResult.adn);
        if(!TextUtils.isEmpty(adSource)){
            return adSource;
        }
        return getWinnerAdSource(winResult);
    }
    /**
     * Falls back to the result's user name, and if that is empty builds a label from the raw id,
     * e.g. adn 99 gives "ToBid ADN ID:99".
     */
    private static String getWinnerAdSource(WMBidResult winResult) {
        if (!TextUtils.isEmpty(winResult.adUserName)) {
            return winResult.adUserName;
        }
        return "ToBid ADN ID:" + winResult.adn;
    }

}
