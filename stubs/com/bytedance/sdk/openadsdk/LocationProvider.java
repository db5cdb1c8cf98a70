// Stand-in for the Pangle/CSJ ad SDK's location source.
package com.bytedance.sdk.openadsdk;

public interface LocationProvider {
    double getLatitude();

    double getLongitude();
}
