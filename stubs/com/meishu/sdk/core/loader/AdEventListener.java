// Stand-in for the Meishu ad SDK's callbacks shared by every ad type.
package com.meishu.sdk.core.loader;

import com.meishu.sdk.core.utils.AdErrorInfo;

public interface AdEventListener<A> {
    void onAdReady(A ad);

    void onAdExposure();

    void onAdClosed();

    void onAdError(AdErrorInfo error);
}
