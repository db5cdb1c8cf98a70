/*
 * Shows and hides a web page's fullscreen view for the host: onShowCustomView places the page's
 * view in a black full-size layout over the activity's content and hides the system bars and the
 * web view, and onHideCustomView reverses each step. The host's customView, customViewCallback and
 * fullscreenLayout fields carry the state between the two calls.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.WebChromeClient;

public final class FullscreenChromeClient extends WebChromeClient {
    public final ArticleCallbacks host;

    public FullscreenChromeClient(final ArticleCallbacks host) {
        this.host = host;
    }

    @Override
    public final void onHideCustomView() {
        final ArticleCallbacks host = this.host;
        final Activity activity = host.activity;
        final FrameLayout layout = host.fullscreenLayout;
        // No layout means nothing is shown, so a hide without a prior show does nothing.
        if (layout == null) {
            return;
        }
        host.webView.setVisibility(0);
        // Flag value 0 clears the flags set when showing and brings the system bars back.
        activity.getWindow().getDecorView().setSystemUiVisibility(0);
        ((ViewGroup)activity.getWindow().getDecorView().findViewById(android.R.id.content)).removeView(layout);
        host.customView = null;
        final IX5WebChromeClient.CustomViewCallback f = host.customViewCallback;
        if (f != null) {
            f.onCustomViewHidden();
        }
        // Clearing these fields lets the next onShowCustomView be accepted.
        host.customViewCallback = null;
        host.fullscreenLayout = null;
    }

    @Override
    public final void onShowCustomView(final View e, final IX5WebChromeClient.CustomViewCallback f) {
        final ArticleCallbacks host = this.host;
        final Activity a = host.activity;
        // Only one custom view at a time: a second request is refused by telling the page its view
        // was hidden.
        if (host.customView != null) {
            if (f != null) {
                f.onCustomViewHidden();
                return;
            }
        }
        else {
            host.customView = e;
            host.customViewCallback = f;
            final FrameLayout g = new FrameLayout(a);
            g.setBackgroundColor(-16777216);
            g.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
            g.addView(host.customView, new ViewGroup.LayoutParams(-1, -1));
            host.fullscreenLayout = g;
            ((ViewGroup)a.getWindow().getDecorView().findViewById(android.R.id.content)).addView(host.fullscreenLayout);
            // 4102 combines the hide-navigation, fullscreen and immersive-sticky flags.
            a.getWindow().getDecorView().setSystemUiVisibility(4102);
            host.webView.setVisibility(8);
        }
    }
}
