/*
 * Pairs an Activity with a BrivelixWebView as two final references fixed at construction, with no
 * behavior of its own.
 */
package unnamed;

import android.app.Activity;

import com.brivelix.web.view.BrivelixWebView;

public final class ActivityWebViewPair {

    public final Activity activity;

    public final BrivelixWebView webView;

    public ActivityWebViewPair(Activity activity, BrivelixWebView webView) {
        this.activity = activity;
        this.webView = webView;
    }
}
