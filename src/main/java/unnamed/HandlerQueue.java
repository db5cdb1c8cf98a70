/*
 * Groups a FrameCache with a Handler bound to the given Looper and an initially empty pending
 * list; it has no behaviour of its own.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public final class HandlerQueue {

    public final FrameCache source;

    public final Handler handler;

    public final ArrayList pending;

    public HandlerQueue(FrameCache frameCache, Looper looper) {
        this.source = frameCache;
        this.handler = new Handler(looper);
        this.pending = new ArrayList();
    }
}
