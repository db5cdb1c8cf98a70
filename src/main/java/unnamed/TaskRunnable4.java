package unnamed;

import android.app.Activity;

/**
 * A task posted to the main thread, chosen by kind. 7: the carrier login screen a
 * LoginActivityWatcher tracked is finally gone; the watcher's listener gets that screen once (its
 * callback ignores the call when the SDK's own result came first). 4: an image tapped in an
 * article page (ArticleJsBridge hands only its url; nothing in the page acts on it).
 */
public final class TaskRunnable4 implements Runnable {
    public final Object target;
    public final int kind;

    public TaskRunnable4(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 4:
                // The tapped image's url: the article page has no image viewer to hand it to.
                return;
            case 7: {
                LoginActivityWatcher watcher = (LoginActivityWatcher) this.target;
                Activity loginActivity = watcher.loginActivityRef != null
                        ? (Activity) watcher.loginActivityRef.get() : null;
                watcher.loginActivityRef = null;
                if (loginActivity != null) {
                    watcher.listener.invoke(loginActivity);
                }
                return;
            }
            default:
                // kind 8 (MultiCaseFunction 22's follow-up on a web page): MultiCaseFunction 22 is
                // created nowhere; left out
                throw new IllegalStateException("TaskRunnable4 kind " + this.kind);
        }
    }
}
