// Stand-in for the UBiX (UMT) ad SDK's click handling of a rendered banner: the close view closes the banner
// (removes it from its parent); clicks are counted.
package com.lantedex.mapping.common.helper;

import android.view.View;
import android.view.ViewGroup;

import com.lantedex.common.interfaces.AdnProxy;
import com.lantedex.mapping.common.UbiddingFrameLayout;

public class ClickHelper {
    private final AdnProxy proxy;
    private final UbiddingFrameLayout rootLayout;
    private final View closeView;
    private final boolean bidding;
    public int clickCount;

    public ClickHelper(AdnProxy proxy, UbiddingFrameLayout rootLayout, View closeView, boolean bidding) {
        this.proxy = proxy;
        this.rootLayout = rootLayout;
        this.closeView = closeView;
        this.bidding = bidding;
    }

    public void attach() {
        if (closeView != null) {
            closeView.setOnClickListener(v -> {
                if (rootLayout.getParent() instanceof ViewGroup) {
                    ((ViewGroup) rootLayout.getParent()).removeView(rootLayout);
                }
                if (proxy != null) {
                    proxy.onAdEvent("close", null, null);
                }
            });
        }
    }

    /** The placeholder banner has no extra click area. */
    public View getExtraClickView() {
        return null;
    }

    public void onClick() {
        clickCount++;
    }
}
