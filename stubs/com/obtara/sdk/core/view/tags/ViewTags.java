// Stand-in for the obtara ad SDK core's view tags by which it finds its own views.
package com.obtara.sdk.core.view.tags;

public final class ViewTags {
    public static final String SHAKE_DETECTOR = "obtara_shake_detector";

    private ViewTags() {
    }
}
