/*
 * Handles a view click by first reporting it through FTAutoTrack.trackViewOnClick and then acting
 * on target. The target's type must match kind, or the cast throws ClassCastException. Kind 4
 * releases the provider's owner when tracking is disallowed, and kind 3 flips a toggle between
 * states. Kind 2 cancels a loading dialog on touch, kind 1 forwards the click to a check button,
 * and any other kind runs an ActionTarget.
 */
package unnamed;

import android.content.res.TypedArray;
import android.view.View;

import com.ft.sdk.FTAutoTrack;

public final class ClickActionListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public ClickActionListener(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        final int kind = this.kind;
        final Object target = this.target;
        FTAutoTrack.trackViewOnClick(view);
        switch (kind) {
            case 4: {
                final ScopedProvider scopedProvider = ((ItemAdapterDelegate)target).provider;
                // A null provider ends the click here. When tracking is allowed, nothing further
                // happens.
                if (scopedProvider == null) {
                    return;
                }
                if (!UrlParamParser.isTrackingAllowed()) {
                    scopedProvider.owner.release();
                    return;
                }
                break;
            }
            case 3: {
                final StateToggle stateToggle = (StateToggle)target;
                // Swap between states 1 and 2; other states are left as they are
                final int state = stateToggle.state;
                if (state == 2) {
                    stateToggle.setState(1);
                }
                else if (state == 1) {
                    stateToggle.setState(2);
                }
                // Applied on every click, even when the state was neither 1 nor 2.
                stateToggle.applyState(stateToggle.getView());
                break;
            }
            case 2: {
                final LoadingDialog2 loadingDialog2 = (LoadingDialog2)target;
                TypedArray obtainStyledAttributes;
                if (loadingDialog2.cancelableOnTouch && loadingDialog2.isShowing()) {
                    // The theme boolean is read once, defaulting to true, and then cached.
                    // touchFlagResolved keeps later clicks from reading the attributes again.
                    if (!loadingDialog2.touchFlagResolved) {
                        obtainStyledAttributes = loadingDialog2.getContext().obtainStyledAttributes(new int[] { 16843611 });
                        loadingDialog2.cancelOnTouch = obtainStyledAttributes.getBoolean(0, true);
                        obtainStyledAttributes.recycle();
                        loadingDialog2.touchFlagResolved = true;
                    }
                    if (loadingDialog2.cancelOnTouch) {
                        loadingDialog2.cancel();
                    }
                }
                break;
            }
            case 1: {
                ((PictureViewHolder)target).checkButton.performClick();
                return;
            }
            // kind 0: the picture selector's own popup lambda (DropdownPopup.dismiss), which no
            // project file creates; left out.
            default: {
                final ActionTarget actionTarget = (OwnerRef)target;
                // Throws NullPointerException when targetRef is null, before execute runs.
                actionTarget.targetRef.getClass();
                actionTarget.execute();
                return;
            }
        }
    }
}
