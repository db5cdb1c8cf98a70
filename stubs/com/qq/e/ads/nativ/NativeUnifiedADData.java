// Stand-in for the GDT ad SDK's native ad data: the bidding notices it takes.
package com.qq.e.ads.nativ;

import java.util.Map;

public interface NativeUnifiedADData {
    void sendWinNotification(Map<String, Object> info);

    void sendLossNotification(Map<String, Object> info);
}
