// Stand-in for the ToBid SDK's view helper.
package com.velrilio.sdk.common.util;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

public final class ViewUtil {
    public static void removeChildFromParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /** Shown, attached and with some part on screen. */
    public static boolean isVisible(View view) {
        return view != null && view.isShown() && view.getWindowToken() != null && view.getGlobalVisibleRect(new Rect());
    }
}
