// Stand-in for the Meishu ad SDK's full-screen video callbacks.
package com.meishu.sdk.core.ad.fullscreenvideo;

import com.meishu.sdk.core.loader.AdEventListener;

public interface FullScreenAdEventListener extends AdEventListener<IFullScreenVideoAd> {
}
