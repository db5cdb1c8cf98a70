// Stand-in for the ToBid SDK's banner animations: a push moves the old view out and the new one in.
package com.velrilio.sdk.banner.animation;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public final class AnimationFactory {
    public static Transition create(TransitionType type, long durationMs, TransitionDirection direction) {
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 1f,
                Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f);
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, -1f, Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f);
        out.setDuration(durationMs);
        in.setDuration(durationMs);
        return new Transition(out, in);
    }
}
