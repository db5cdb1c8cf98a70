package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The article page's web view and what its clients share: the page-finished callback, the
 * fullscreen custom view while one shows, and a main-thread handler for the page's delayed checks.
 */
public final class ArticleCallbacks {
    public final Activity activity;
    public final WebView webView;
    public final LinearLayout toolbar;
    public final ArticleJsBridge jsBridge;
    public final Function0 pageFinishedCallback;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public View customView;
    public IX5WebChromeClient.CustomViewCallback customViewCallback;
    public FrameLayout fullscreenLayout;
    public Object clickListener;
    public Object finishListener;

    public ArticleCallbacks(Activity activity, WebView webView, LinearLayout toolbar, ArticleJsBridge jsBridge, Function0 pageFinishedCallback) {
        this.activity = activity;
        this.webView = webView;
        this.toolbar = toolbar;
        this.jsBridge = jsBridge;
        this.pageFinishedCallback = pageFinishedCallback;
    }

    public final void removeCallbacks(Runnable task) {
        this.handler.removeCallbacks(task);
    }

    /** Runs the script in the page; the callback gets its result as text. */
    public final void evaluateJavascript(String script, Function1 callback) {
        this.webView.evaluateJavascript(script, callback::invoke);
    }

    public final void setClickListener(Object listener) {
        this.clickListener = listener;
    }

    public final void setFinishListener(Object listener) {
        this.finishListener = listener;
    }
}
