package unnamed;

import com.brivelix.content.detail.impl.ui.article.ArticleDetailActivity;

/**
 * The article page's checks run on the main thread: kinds 0 and 1 are its delayed scroll and
 * read-progress probes, 2 the page script's read-finish signal, 3 its layout-stable signal.
 */
public final class RunOnUiTask implements Runnable {
    public final ArticleDetailActivity activity;
    public final int kind;

    public RunOnUiTask(ArticleDetailActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.activity.queryScrollState("scroll_check");
                return;
            case 1:
                this.activity.queryScrollState("read_progress");
                return;
            case 2:
                this.activity.reportReadFinish();
                return;
            default:
                this.activity.queryScrollState("layout_stable");
        }
    }
}
