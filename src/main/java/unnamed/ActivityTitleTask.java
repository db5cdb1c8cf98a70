/*
 * Runnable whose constructor picks a branch for run through the type tag. For type 0 it copies the
 * WebView's current title into the activity, but only while the load it was built for is still the
 * latest one. The type 1 constructor stores an owner, a completer and a load id, and run returns
 * straight away for it.
 */
package unnamed;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.brivelix.web.ui.activity.BrivelixWebActivity;
import com.tencent.smtt.sdk.WebView;

public final class ActivityTitleTask implements Runnable {
    public final int type;
    public final Object owner;
    public final long loadId;
    public final Object payload;

    public ActivityTitleTask(BrivelixWebActivity brivelixWebActivity, long loadId, WebView webView) {
        this.type = 0;
        this.owner = brivelixWebActivity;
        this.loadId = loadId;
        this.payload = webView;
    }

    public ActivityTitleTask(Object titleTarget, CallbackToFutureAdapter.Completer completer, long loadId) {
        this.type = 1;
        this.owner = titleTarget;
        this.payload = completer;
        this.loadId = loadId;
    }

    @Override
    public final void run() {
        long loadId = this.loadId;
        Object payload = this.payload;
        Object owner = this.owner;
        switch (this.type) {
            case 0: {
                BrivelixWebActivity brivelixWebActivity = (BrivelixWebActivity) owner;
                WebView webView = (WebView) payload;
                // A newer load bumps loadCounter past this task's loadId, so the task drops its
                // result. For example, a task made for load 3 does nothing once loadCounter is 4.
                // The task also does nothing if the activity is finishing or destroyed.
                if (brivelixWebActivity.loadCounter == loadId && !brivelixWebActivity.isFinishing() && !brivelixWebActivity.isDestroyed()) {
                    brivelixWebActivity.updateTitle(webView.getTitle());
                }
                return;
            }
            default:
                // type 1: CameraX's own surface-timeout lambda (DeferrableSurfaces), left out.
                return;
        }
    }
}
