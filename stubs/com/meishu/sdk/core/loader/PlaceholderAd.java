// Stand-in for the Meishu ad SDK's loaded ad: a plain placeholder that, once shown, reports exposure then close.
package com.meishu.sdk.core.loader;

import android.app.Activity;

import com.meishu.sdk.core.utils.ResultBean;

public class PlaceholderAd {
    private final AdEventListener<?> events;
    private InteractionListener interactionListener;
    private boolean valid = true;

    protected PlaceholderAd(AdEventListener<?> events) {
        this.events = events;
    }

    public boolean isAdValid() {
        return valid;
    }

    public ResultBean getData() {
        return new ResultBean("0");
    }

    public void setInteractionListener(InteractionListener listener) {
        this.interactionListener = listener;
    }

    /** Shows the placeholder: exposure, then close; it can be shown once. */
    public void showAd(Activity activity) {
        if (!valid) return;
        valid = false;
        events.onAdExposure();
        events.onAdClosed();
    }

    /** A click on the shown ad. */
    public void click() {
        if (interactionListener != null) interactionListener.onAdClicked();
    }

    public void destroy() {
        valid = false;
        interactionListener = null;
    }
}
