// Stand-in for the ToBid mediation SDK's creative: a plain placeholder view that reports its click and close.
package com.velrilio.sdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class PlaceholderAd {
    private PlaceholderAd() {
    }

    /** A solid panel labelled "Ad" (click = ad click) with a "Skip" corner button (close). */
    public static FrameLayout create(Context context, String placementId, Runnable onClick, Runnable onClose) {
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.rgb(0x2E, 0x5E, 0xAA));
        root.setContentDescription("ad:" + placementId);
        TextView label = new TextView(context);
        label.setText("Ad");
        label.setTextColor(Color.WHITE);
        label.setGravity(Gravity.CENTER);
        root.addView(label, new FrameLayout.LayoutParams(-1, -1));
        label.setOnClickListener(v -> onClick.run());
        if (onClose != null) {
            TextView skip = new TextView(context);
            skip.setText("Skip");
            skip.setTextColor(Color.BLACK);
            skip.setBackgroundColor(Color.rgb(0xEE, 0xEE, 0xEE));
            skip.setPadding(24, 12, 24, 12);
            skip.setTag("ad_close");
            skip.setOnClickListener(v -> onClose.run());
            root.addView(skip, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        }
        return root;
    }
}
