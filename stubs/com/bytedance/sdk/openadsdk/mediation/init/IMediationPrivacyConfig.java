// Stand-in for the Pangle/CSJ mediation's privacy switches.
package com.bytedance.sdk.openadsdk.mediation.init;

public interface IMediationPrivacyConfig {
    boolean isProgrammaticRecommend();

    boolean isCanUseOaid();
}
