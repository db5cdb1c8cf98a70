package unnamed;

import android.view.View;

import com.ft.sdk.FTAutoTrack;

/**
 * A click listener whose kind picks the action. Kind 19: a measurement history row opens that
 * record's report through the history adapter's listener.
 */
public final class DispatchingClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DispatchingClickListener(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 19:
                FTAutoTrack.trackViewOnClick(view);
                ((MeasureHistoryAdapter) this.target).listener.invoke(this.argument);
                return;
            default:
                throw new IllegalStateException("DispatchingClickListener kind " + this.kind);
        }
    }
}
