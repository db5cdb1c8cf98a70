// Stand-in for the Pangle/CSJ mediation's default privacy switches: off unless the host allows them.
package com.bytedance.sdk.openadsdk.mediation.init;

public class MediationPrivacyConfig implements IMediationPrivacyConfig {
    @Override
    public boolean isProgrammaticRecommend() {
        return false;
    }

    /** Whether personalised ads are limited; by default they are. */
    public boolean isLimitPersonalAds() {
        return true;
    }

    @Override
    public boolean isCanUseOaid() {
        return false;
    }
}
