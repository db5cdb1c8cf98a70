// Stand-in for the Kuaishou ad SDK's self-rendered ad: its text and picture, and the host's views registered
// for its show and clicks.
package com.kwad.sdk.api;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class KsNativeAd {
    public interface AdInteractionListener {
        void onAdClicked(View view, KsNativeAd ad);

        void onAdShow(KsNativeAd ad);
    }

    private final int ecpm;
    private final String description;
    private final String imageUrl;

    KsNativeAd(int ecpm, String description, String imageUrl) {
        this.ecpm = ecpm;
        this.description = description;
        this.imageUrl = imageUrl;
    }

    public int getECPM() {
        return ecpm;
    }

    public String getAdDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /** The ad counts as shown once the container is on screen; each click view reports a click. */
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, AdInteractionListener listener) {
        if (clickViews != null) {
            for (View view : clickViews) {
                view.setOnClickListener(v -> listener.onAdClicked(v, this));
            }
        }
        if (container.isAttachedToWindow()) {
            listener.onAdShow(this);
        } else {
            container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);
                    listener.onAdShow(KsNativeAd.this);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
    }
}
