// Stand-in for the Kuaishou ad SDK's self-rendered ad settings: whether shake and rotate interactions are on.
package com.kwad.sdk.api.model;

public final class NativeAdExtraData {
    public boolean enableShake = true;
    public boolean enableRotate = true;

    public NativeAdExtraData setEnableShake(boolean enable) {
        this.enableShake = enable;
        return this;
    }

    public NativeAdExtraData setEnableRotate(boolean enable) {
        this.enableRotate = enable;
        return this;
    }
}
