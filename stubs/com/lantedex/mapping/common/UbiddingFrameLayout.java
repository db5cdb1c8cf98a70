// Stand-in for the UBiX (UMT) ad SDK's banner root layout: it tells whether it is visible on screen.
package com.lantedex.mapping.common;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class UbiddingFrameLayout extends FrameLayout {
    public interface VisibleChangeListener {
        void onVisibleChange(boolean isVisible);
    }

    private VisibleChangeListener visibleChangeListener;

    public UbiddingFrameLayout(Context context) {
        super(context);
    }

    public void setVisibleChangeListener(VisibleChangeListener listener) {
        this.visibleChangeListener = listener;
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibleChangeListener != null) {
            visibleChangeListener.onVisibleChange(visibility == View.VISIBLE);
        }
    }
}
