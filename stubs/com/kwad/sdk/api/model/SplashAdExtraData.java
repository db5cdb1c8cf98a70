// Stand-in for the Kuaishou ad SDK's splash settings: whether shake and rotate interactions are off.
package com.kwad.sdk.api.model;

public final class SplashAdExtraData {
    public boolean disableShake;
    public boolean disableRotate;

    public void setDisableShakeStatus(boolean disable) {
        this.disableShake = disable;
    }

    public void setDisableRotateStatus(boolean disable) {
        this.disableRotate = disable;
    }
}
