/*
 * Runs one of three view actions later, picked by the action code given to the constructor. Code 0
 * hides the view and clears its vertical translation, 1 asks the input method manager to show the
 * soft keyboard for it, and any other code passes the view to WMAdViewImpl.a.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;

import com.brivelix.content.detail.impl.ui.video.VideoFullscreenPlayActivity;
import com.velrilio.sdk.banner.WMAdViewImpl;

public final class DeferredViewAction implements Runnable {

    public final int action;

    public final View view;

    public DeferredViewAction(View view, int action) {
        this.action = action;
        this.view = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                int initialValue = VideoFullscreenPlayActivity.INITIAL_VALUE;
                View hiddenView = this.view;
                // 8 is View.GONE; resetting translationY means the view sits at its laid-out
                // position if it is made visible again.
                hiddenView.setVisibility(8);
                hiddenView.setTranslationY(0.0f);
                break;
            case 1:
                View inputView = this.view;
                // Flag 1 is InputMethodManager.SHOW_IMPLICIT.
                ContextCompat.getSystemService(inputView.getContext(), InputMethodManager.class).showSoftInput(inputView, 1);
                break;
            default:
                WMAdViewImpl.a(this.view);
                break;
        }
    }
}
