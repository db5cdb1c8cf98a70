// Stand-in for the Kuaishou ad SDK's ad view: a plain placeholder creative (title and a close button) that
// reports when it is shown, clicked and closed.
package com.kwad.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

final class PlaceholderAdView extends FrameLayout {
    private final Runnable onShown;
    private boolean shown;

    PlaceholderAdView(Context context, String title, String closeText, Runnable onShown, Runnable onClicked, Runnable onClosed) {
        super(context);
        this.onShown = onShown;
        setBackgroundColor(Color.rgb(0xE8, 0x6A, 0x1C));
        TextView body = new TextView(context);
        body.setText(title);
        body.setTextColor(Color.WHITE);
        body.setGravity(Gravity.CENTER);
        body.setOnClickListener(v -> onClicked.run());
        addView(body, new LayoutParams(-1, -1));
        TextView close = new TextView(context);
        close.setText(closeText);
        close.setTextColor(Color.BLACK);
        close.setBackgroundColor(Color.rgb(0xEE, 0xEE, 0xEE));
        close.setOnClickListener(v -> onClosed.run());
        addView(close, new LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!shown) {
            shown = true;
            onShown.run();
        }
    }
}
