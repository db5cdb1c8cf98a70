/*
 * Supplies TTAdSdk's mediation privacy answers. The programmatic-recommend switch comes from
 * WindMillAd only when the app has set it, and OAID access comes from the proxy's controller when
 * there is one.
 */
package com.velrilio.csj;

import com.bytedance.sdk.openadsdk.mediation.init.MediationPrivacyConfig;
import com.velrilio.sdk.WindMillAd;
import com.velrilio.sdk.common.logger.LogFactory;

class AdapterProxyMediationPrivacyConfig extends MediationPrivacyConfig {
    final AdapterProxyCustomController customController;

    public AdapterProxyMediationPrivacyConfig(AdapterProxyCustomController self) {
        this.customController = self;
    }

    public static String programmaticRecommendLogText() {
        return programmaticRecommendMessage();
    }

    private static String programmaticRecommendMessage() {
        return "isProgrammaticRecommend: " + WindMillAd.sharedAds().isProgrammaticRecommendOn();
    }

    @Override
    public boolean isProgrammaticRecommend() {
        // An unset switch leaves the SDK's own default in place instead of forcing on or off.
        if (WindMillAd.sharedAds().isProgrammaticRecommendSet()) {
            LogFactory.getDebugger().d("csj.AdapterProxy", new SwitchLazyValue(0));
            return WindMillAd.sharedAds().isProgrammaticRecommendOn();
        }
        return super.isProgrammaticRecommend();
    }

    @Override
    public boolean isCanUseOaid() {
        // Goes through the custom controller to the proxy's current controller; while that is
        // null, the base class answer is used.
        if (this.customController.proxy.controller != null) {
            return this.customController.proxy.controller.isCanUseOaid();
        }
        return super.isCanUseOaid();
    }
}
