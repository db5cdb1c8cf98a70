package com.velrilio.csj;

/**
 * Receives a csj ad's bidding outcome once AdapterProxy.notifyBiddingResult has worked it out.
 */
public interface BidResultCallback {
    void loss(Double winPrice, String lossReason, String winBidder);

    void win(Double secondPrice);
}
