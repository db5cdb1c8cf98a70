// Stand-in for the ToBid SDK's banner animations: the kind of transition.
package com.velrilio.sdk.banner.animation;

public enum TransitionType {
    PUSH
}
