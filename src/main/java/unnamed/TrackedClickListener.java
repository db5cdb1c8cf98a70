/*
 * Click listener that records each click with FTAutoTrack and then runs the stored action.
 */
package unnamed;

import android.view.View;

import com.ft.sdk.FTAutoTrack;

import kotlin.jvm.functions.Function0;

public final class TrackedClickListener implements View.OnClickListener {
    public final int mode;
    public final Function0 action;

    public TrackedClickListener(Function0 function0, int i) {
        this.mode = i;
        this.action = function0;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        Function0 function0 = this.action;
        // Every branch tracks the view before invoking the action, so a click is recorded even
        // when the action throws.
        switch (i) {
            case 0:
                FTAutoTrack.trackViewOnClick(view);
                function0.invoke();
                return;
            case 1:
                FTAutoTrack.trackViewOnClick(view);
                function0.invoke();
                return;
            default:
                FTAutoTrack.trackViewOnClick(view);
                function0.invoke();
                return;
        }
    }
}
