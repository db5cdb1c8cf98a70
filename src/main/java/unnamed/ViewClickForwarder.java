/*
 * Click listener that reports the click to FTAutoTrack and then clicks one of the binding's
 * buttons for the user, running that button's own listener.
 */
package unnamed;

import android.view.View;

import com.ft.sdk.FTAutoTrack;

public final class ViewClickForwarder implements View.OnClickListener {
    public final int mode;
    public final EarnBinding binding;

    public ViewClickForwarder(EarnBinding earnBinding, int i) {
        this.mode = i;
        this.binding = earnBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EarnBinding binding = this.binding;
        switch (this.mode) {
            case 0:
                FTAutoTrack.trackViewOnClick(view);
                // Mode 0 forwards to primaryButton and any other mode forwards to secondaryButton.
                // A disabled target is skipped, but the click is still tracked.
                if (binding.primaryButton.isEnabled()) {
                    binding.primaryButton.performClick();
                    break;
                }
                break;
            default:
                FTAutoTrack.trackViewOnClick(view);
                if (binding.secondaryButton.isEnabled()) {
                    binding.secondaryButton.performClick();
                    break;
                }
                break;
        }
    }
}
