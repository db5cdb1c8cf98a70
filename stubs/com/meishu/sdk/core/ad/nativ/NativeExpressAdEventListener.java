// Stand-in for the Meishu ad SDK's express native callbacks.
package com.meishu.sdk.core.ad.nativ;

import com.meishu.sdk.core.loader.AdEventListener;

public interface NativeExpressAdEventListener extends AdEventListener<NativeExpressAd> {
}
