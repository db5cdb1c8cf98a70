/*
 * When run, the Runnable calls one of ContentLoadingProgressBar's static methods on the held bar.
 * Kinds 0, 1 and 2 each pick a method, and any other value picks the fourth.
 */
package unnamed;

import androidx.core.widget.ContentLoadingProgressBar;

public final class ProgressBarAction implements Runnable {
    public final int kind;
    public final ContentLoadingProgressBar row;

    public ProgressBarAction(ContentLoadingProgressBar contentLoadingProgressBar, int kind) {
        this.kind = kind;
        this.row = contentLoadingProgressBar;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ContentLoadingProgressBar.d(this.row);
                return;
            case 1:
                ContentLoadingProgressBar.c(this.row);
                return;
            case 2:
                ContentLoadingProgressBar.a(this.row);
                return;
            default:
                ContentLoadingProgressBar.b(this.row);
                return;
        }
    }
}
