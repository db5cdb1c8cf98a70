package unnamed;

import android.app.Dialog;
import android.view.View;

import com.ft.sdk.FTAutoTrack;

/** The speed-up dialog's watch-video button: the waiting caller gets true and the dialog closes. */
public final class SpeedUpClickListener implements View.OnClickListener {
    public final CancellableContinuation continuation;
    public final Dialog dialog;

    public SpeedUpClickListener(CancellableContinuation continuation, Dialog dialog) {
        this.continuation = continuation;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        FTAutoTrack.trackViewOnClick(view);
        // Resumed before the dismiss, so the dismiss listener finds the continuation done.
        if (this.continuation.isActive()) {
            this.continuation.resumeWith(Boolean.TRUE);
        }
        this.dialog.dismiss();
    }
}
