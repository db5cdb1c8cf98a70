// Stand-in for the Meishu ad SDK's express native ad (a placeholder).
package com.meishu.sdk.core.ad.nativ;

import com.meishu.sdk.core.loader.AdEventListener;
import com.meishu.sdk.core.loader.PlaceholderAd;

public class NativeExpressAd extends PlaceholderAd {
    NativeExpressAd(AdEventListener<NativeExpressAd> events) {
        super(events);
    }
}
