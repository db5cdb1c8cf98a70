// Stand-in for the UBiX (UMT) ad SDK's bidding feedback: the ad hears whether it won or lost and at what price.
package com.lantedex.api.bean;

import java.util.Map;

public interface UMTBiddingFeedBack {
    void notifyBiddingWin(Map<String, String> ext);

    void notifyBiddingLoss(Map<String, String> ext);
}
