// Stand-in for the Sigmob SDK's resized MRAID container: places itself at the given offset and tells the listener.
package com.sigmob.sdk.mraid2;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class r extends FrameLayout {
    public r(Context context) {
        super(context);
    }

    public static void b(r container, boolean shown, int x, int y, c listener) {
        container.setVisibility(shown ? View.VISIBLE : View.GONE);
        container.setTranslationX(x);
        container.setTranslationY(y);
        if (listener != null) {
            listener.a(shown, x, y);
        }
    }
}
