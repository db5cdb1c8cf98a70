/*
 * A deferred call that passes the stored flag, x and y offsets and listener to one of two static b
 * methods. The kind value picks the method, and the FrameLayout is cast to that method's type.
 */
package unnamed;

import android.widget.FrameLayout;

public final class MraidLayoutRunnable implements Runnable {
    public final int kind;
    public final FrameLayout layout;
    public final boolean flag;
    public final int offsetX;
    public final int offsetY;
    public final com.sigmob.sdk.mraid2.c listener;

    public MraidLayoutRunnable(FrameLayout frameLayout, boolean flag, int offsetX, int offsetY, com.sigmob.sdk.mraid2.c listener, int kind) {
        this.kind = kind;
        this.layout = frameLayout;
        this.flag = flag;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.listener = listener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        com.sigmob.sdk.mraid2.c listener = this.listener;
        int offsetY = this.offsetY;
        int offsetX = this.offsetX;
        boolean flag = this.flag;
        FrameLayout frameLayout = this.layout;
        // Kind 0 uses the l variant and every other value uses r; the layout must be an instance
        // of the chosen class, or the cast throws ClassCastException.
        switch (kind) {
            case 0:
                com.sigmob.sdk.mraid2.l.b((com.sigmob.sdk.mraid2.l) frameLayout, flag, offsetX, offsetY, listener);
                return;
            default:
                com.sigmob.sdk.mraid2.r.b((com.sigmob.sdk.mraid2.r) frameLayout, flag, offsetX, offsetY, listener);
                return;
        }
    }
}
