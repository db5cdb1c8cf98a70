// Stand-in for the Pangle/CSJ ad SDK's client-bidding notices of a loaded ad.
package com.bytedance.sdk.openadsdk;

public interface TTClientBidding {
    void loss(Double winPrice, String lossReason, String winBidder);

    void win(Double secondPrice);

    void setPrice(Double price);
}
