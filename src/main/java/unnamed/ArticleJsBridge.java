/*
 * Exposes four methods to page JavaScript through @JavascriptInterface, which the WebView calls
 * off the UI thread, so each one posts its work with ArticleDetailActivity.runOnUiThread.
 * Read-finish and layout-stable signals post a RunOnUiTask with modes 2 and 3, image clicks post a
 * TaskRunnable4 with mode 4, and recommendation clicks post an ArticleClickTask.
 */
package unnamed;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.brivelix.content.detail.impl.ui.article.ArticleDetailActivity;

public final class ArticleJsBridge {
    public final ArticleDetailActivity activity;

    public ArticleJsBridge(ArticleDetailActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public final void onArticleReadFinishSignal() {
        ArticleDetailActivity host = this.activity;
        host.runOnUiThread(new RunOnUiTask(host, 2));
    }

    @JavascriptInterface
    public final void onContentLayoutStable() {
        ArticleDetailActivity host = this.activity;
        host.runOnUiThread(new RunOnUiTask(host, 3));
    }

    @JavascriptInterface
    public final void onImageClick(final String url) {
        // Throws NullPointerException on a null url before anything is posted.
        url.getClass();
        TaskRunnable4 task = new TaskRunnable4(url, 4);
        this.activity.runOnUiThread(task);
    }

    @JavascriptInterface
    public final void onRecommendItemClick(String id) {
      id.getClass();

      // An id that does not parse as a long, such as "abc", is dropped with nothing posted; "42"
      // posts a task carrying 42.
      Long parsed = kotlin.text.StringsKt.toLongOrNull(id);
      if (parsed != null) {
        long articleId = parsed;

        Activity host = this.activity;
        host.runOnUiThread(new ArticleClickTask(host, articleId, 0));
      }
    }
}
