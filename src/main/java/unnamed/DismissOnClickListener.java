/*
 * Click handler for one choice in a centered dialog. When the tracked view is enabled, it resumes
 * a waiting coroutine continuation with the choice number and then closes the dialog.
 */
package unnamed;

import android.view.View;

import com.ft.sdk.FTAutoTrack;

public final class DismissOnClickListener implements View.OnClickListener {
    public final View view;
    public final CancellableContinuation continuation;
    public final int choice;
    public final CenterDialog dialog;

    public DismissOnClickListener(View view, CancellableContinuation cancellableContinuation, int i, CenterDialog centerDialog) {
        this.view = view;
        this.continuation = cancellableContinuation;
        this.choice = i;
        this.dialog = centerDialog;
    }

    @Override
    public final void onClick(View it) {
        // The click is reported to the tracking SDK before the enabled check, so clicks on a
        // disabled view are still tracked.
        FTAutoTrack.trackViewOnClick(it);
        if (this.view.isEnabled()) {
            CancellableContinuation cancellableContinuation = this.continuation;
            // resume only while the continuation has not completed yet
            if (!cancellableContinuation.isCompleted()) {
                cancellableContinuation.resumeWith(Integer.valueOf(this.choice));
            }
            // The dialog is dismissed even when the continuation had already completed.
            this.dialog.dismiss();
        }
    }
}
