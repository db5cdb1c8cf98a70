/*
 * Object exposed to page JavaScript: when the page reports a title, the activity's check decides
 * whether the title is posted to the UI thread as a DispatchRunnable5 of kind 5.
 */
package unnamed;

import android.webkit.JavascriptInterface;

import com.brivelix.web.ui.activity.BrivelixWebActivity;

public final class TitleJsBridge {
    public final BrivelixWebActivity activity;

    public TitleJsBridge(BrivelixWebActivity brivelixWebActivity) {
        this.activity = brivelixWebActivity;
    }

    @JavascriptInterface
    public final void onTitleChanged(String str) {
        long[] delays = BrivelixWebActivity.RETRY_DELAYS;
        BrivelixWebActivity brivelixWebActivity = this.activity;
        if (brivelixWebActivity.shouldAddTitleBridge()) {
            brivelixWebActivity.runOnUiThread(new DispatchRunnable5(5, brivelixWebActivity, str));
        }
    }
}
