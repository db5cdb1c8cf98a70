// Stand-in for the GDT ad SDK's ad base: keeps the bidding notices it is sent.
package com.qq.e.ads;

import java.util.Map;

public abstract class LiteAbstractAD {
    public Map<String, Object> lastBiddingNotice;
    public Boolean lastBiddingWin;

    public void sendWinNotification(Map<String, Object> info) {
        lastBiddingWin = true;
        lastBiddingNotice = info;
    }

    public void sendLossNotification(Map<String, Object> info) {
        lastBiddingWin = false;
        lastBiddingNotice = info;
    }
}
