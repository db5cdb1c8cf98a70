/*
 * Click listener that calls the handler's retry on each click, whichever view was clicked.
 */
package unnamed;

import android.view.View;

/** The retry button of a feed state row. */
public final class FeedRetryClickListener implements View.OnClickListener {
    public final FeedRetryHandler handler;
    public final int kind;

    public FeedRetryClickListener(FeedRetryHandler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // View click callbacks run on the main thread, so retry starts there.
        handler.retry();
    }
}
