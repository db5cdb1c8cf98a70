// Stand-in for the Pangle/CSJ mediation's per-ad manager.
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationBaseManager {
    /** Releases what the mediation keeps for the ad. */
    void destroy();

    /** The best price the mediation saw for the ad, or null when it has none. */
    MediationAdEcpmInfo getBestEcpm();
}
