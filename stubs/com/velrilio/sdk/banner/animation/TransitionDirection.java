// Stand-in for the ToBid SDK's banner animations: the direction a transition moves in.
package com.velrilio.sdk.banner.animation;

public enum TransitionDirection {
    RIGHT
}
