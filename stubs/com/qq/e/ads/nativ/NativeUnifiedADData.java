// Stand-in for the GDT ad SDK's native ad data: its price, request extras and bidding notices.
package com.qq.e.ads.nativ;

import java.util.Map;

public interface NativeUnifiedADData {
    void sendWinNotification(Map<String, Object> info);

    void sendLossNotification(Map<String, Object> info);

    int getECPM();

    Map<String, Object> getExtraInfo();
}
