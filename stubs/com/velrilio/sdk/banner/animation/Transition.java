// Stand-in for the ToBid SDK's banner animations: the animations of the outgoing and the incoming view.
package com.velrilio.sdk.banner.animation;

import android.view.animation.Animation;

public final class Transition {
    private final Animation out;
    private final Animation in;

    public Transition(Animation out, Animation in) {
        this.out = out;
        this.in = in;
    }

    public Animation getOutAnimation() {
        return out;
    }

    public Animation getInAnimation() {
        return in;
    }
}
